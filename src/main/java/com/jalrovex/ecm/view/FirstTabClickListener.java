/*
 * On tap, shows the owner's description as a long toast, using the owner's context. A null or
 * empty description makes the tap do nothing.
 */
package com.jalrovex.ecm.view;

import android.view.View;
import android.widget.Toast;

/**
 * The title tab of a DoctorHomeOutpatientTimeView: shows the service description.
 */
class FirstTabClickListener implements View.OnClickListener {
	final DoctorHomeOutpatientTimeView owner;

	FirstTabClickListener(DoctorHomeOutpatientTimeView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.description != null && !owner.description.equals("")) {
			Toast.makeText(owner.context, owner.description, Toast.LENGTH_LONG).show();
		}
	}
}
