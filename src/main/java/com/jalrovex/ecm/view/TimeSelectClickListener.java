package com.jalrovex.ecm.view;

import android.view.View;

/**
 * A tap on an OutpatientTimeSelectView: hands its outpatient time to the view's listener.
 */
class TimeSelectClickListener implements View.OnClickListener {
	final OutpatientTimeSelectView owner;

	TimeSelectClickListener(OutpatientTimeSelectView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.selectItemListener != null) {
			owner.selectItemListener.onTimeSelected(owner.outpatientInfo);
		}
	}
}
