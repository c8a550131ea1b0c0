/*
 * Finishes the online consult launch prepared by RepeatAskOnlineClickListener after its sync
 * dialog is answered. sureListener opens OnLineReferActivity with the intent unchanged.
 * cancleListener adds the group's first ask id as "orderId" and opens OnLineRefer2Activity. In
 * both cases the dialog is dismissed after the launch.
 */
package com.jalrovex.ecm.adapter;

import android.app.Dialog;
import android.content.Intent;

import com.jalrovex.ecm.activity.OnLineRefer2Activity;
import com.jalrovex.ecm.activity.OnLineReferActivity;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.view.DialogClickListener;

import java.util.List;

class RepeatAskOnlineDialogListener implements DialogClickListener {
	private final Intent intent;
	private final int position;
	final RepeatAskOnlineClickListener clickListener;

	RepeatAskOnlineDialogListener(RepeatAskOnlineClickListener clickListener, Intent intent,
								  int position) {
		this.clickListener = clickListener;
		this.intent = intent;
		this.position = position;
	}

	@Override
	public void sureListener(Dialog dialog) {
		this.intent.setClass(this.clickListener.adapter.context, OnLineReferActivity.class);
		this.clickListener.adapter.context.startActivity(this.intent);
		dialog.dismiss();
	}

	@Override
	public void cancleListener(Dialog dialog) {
		// The ask id is read when the dialog is answered, so it comes from the adapter's list at
		// that moment.
		this.intent.putExtra("orderId", ((RepeatAskBean) ((List) this.clickListener.adapter.groupList.get(this.position)).get(0)).getAskId());
		this.intent.setClass(this.clickListener.adapter.context, OnLineRefer2Activity.class);
		this.clickListener.adapter.context.startActivity(this.intent);
		dialog.dismiss();
	}
}
