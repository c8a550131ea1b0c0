/*
 * Reads the name, phone and description fields at the moment of the tap and passes them, untrimmed
 * and unchecked, to the callback along with the owner's dialog. The listener does not dismiss the
 * dialog, so closing it is left to the callback.
 */
package com.jalrovex.ecm.view;

import android.view.View;
import android.widget.EditText;

/**
 * The submit button of a HospitalApplyDialog: hands the three fields to the ApplyCallback.
 */
class ConfirmClickListener implements View.OnClickListener {
	final HospitalApplyDialog owner;
	private final EditText nameText;
	private final EditText phoneText;
	private final EditText descText;
	private final ApplyCallback callback;

	ConfirmClickListener(HospitalApplyDialog owner, EditText nameText, EditText phoneText,
			EditText descText, ApplyCallback callback) {
		this.owner = owner;
		this.nameText = nameText;
		this.phoneText = phoneText;
		this.descText = descText;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// With no callback set, the tap does nothing.
		if (callback != null) {
			callback.onSubmit(owner.applyDialog, nameText.getText().toString(),
					phoneText.getText().toString(), descText.getText().toString());
		}
	}
}
