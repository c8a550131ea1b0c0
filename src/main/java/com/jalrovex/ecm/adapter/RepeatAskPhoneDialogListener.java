/*
 * Finishes the phone consult launch prepared by RepeatAskPhoneClickListener after its sync dialog
 * is answered. Both answers open SelectPhoneTimeActivity with the prepared intent. sureListener
 * sets "issyn" to "0". cancleListener sets "issyn" to "1" and adds the group's first ask id as
 * "orderId". The dialog is dismissed after the launch.
 */
package com.jalrovex.ecm.adapter;

import android.app.Dialog;
import android.content.Intent;

import com.jalrovex.ecm.activity.SelectPhoneTimeActivity;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.view.DialogClickListener;

import java.util.List;

class RepeatAskPhoneDialogListener implements DialogClickListener {
	private final Intent intent;
	private final int position;
	final RepeatAskPhoneClickListener clickListener;

	RepeatAskPhoneDialogListener(RepeatAskPhoneClickListener clickListener, Intent intent,
								 int position) {
		this.clickListener = clickListener;
		this.intent = intent;
		this.position = position;
	}

	@Override
	public void sureListener(Dialog dialog) {
		// The click listener does not put "issyn" on the intent for types "4" and "5", which are
		// the only path into this dialog, so it is set here.
		this.intent.putExtra("issyn", "0");
		this.intent.setClass(this.clickListener.adapter.context, SelectPhoneTimeActivity.class);
		this.clickListener.adapter.context.startActivity(this.intent);
		dialog.dismiss();
	}

	@Override
	public void cancleListener(Dialog dialog) {
		// The ask id is read when the dialog is answered, so it comes from the adapter's list at
		// that moment.
		this.intent.putExtra("orderId", ((RepeatAskBean) ((List) this.clickListener.adapter.groupList.get(this.position)).get(0)).getAskId());
		this.intent.putExtra("issyn", "1");
		this.intent.setClass(this.clickListener.adapter.context, SelectPhoneTimeActivity.class);
		this.clickListener.adapter.context.startActivity(this.intent);
		dialog.dismiss();
	}
}
