package com.jalrovex.ecm.view;

import android.view.View;

/**
 * The close button of a HospitalApplyDialog: dismisses the shown form.
 */
class DismissClickListener implements View.OnClickListener {
	final HospitalApplyDialog owner;

	DismissClickListener(HospitalApplyDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.applyDialog.dismiss();
	}
}
