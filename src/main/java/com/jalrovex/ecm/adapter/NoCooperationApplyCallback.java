/*
 * Receives the form filled in a HospitalApplyDialog and forwards it to
 * NoCooperationAdapter.submitHospitalApply. It adds the address, longitude and latitude of the
 * hospital at the captured position, and the user id read from shared preferences.
 */
package com.jalrovex.ecm.adapter;

import android.app.Dialog;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.ApplyCallback;

class NoCooperationApplyCallback implements ApplyCallback {

	final NoCooperationApplyClickListener listener;

	private final int position;

	NoCooperationApplyCallback(NoCooperationApplyClickListener listener,
			int position) {
		this.listener=listener;
		this.position=position;
	}

	@Override
	public void onSubmit(Dialog dialog, String name, String number, String introduce) {
		// When no user id is stored, an empty string is passed on.
		String doctorId = SharedPreferencesUtil.getPrefString(listener.adapter.context, Config.SP_USERID, "");
		listener.adapter.submitHospitalApply(dialog, name, number,listener.adapter.hospitals.get(position).getAdddress(),
                introduce, listener.adapter.hospitals.get(position).getLongitude(),
                listener.adapter.hospitals.get(position).getLatitude(), doctorId);
	}

}
