/*
 * Starts OnAddNumDoctorListActivity from the activity hosting the given AddTimeFragment whenever
 * the attached view is clicked, passing false as createIntent's third argument.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;

import com.jalrovex.ecm.activity.OnAddNumDoctorListActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

class AddNumDoctorClickListener implements View.OnClickListener{
	final AddTimeFragment addTimeFragment;
	AddNumDoctorClickListener(AddTimeFragment addTimeFragment) {
		this.addTimeFragment=addTimeFragment;
	}

	@Override
	public void onClick(View v) {
		MyCommonUtils.createIntent(addTimeFragment.getActivity(), OnAddNumDoctorListActivity.class, false);
	}

}
