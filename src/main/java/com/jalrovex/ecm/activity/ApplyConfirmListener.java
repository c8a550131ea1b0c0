/*
 * Links the hospital apply dialog to the nearby-hospital screen. On confirm it reads the stored
 * user id, with "" as the default. It then passes the typed fields, plus the chosen clinic's
 * stored address and coordinates, to submitHospitalApply.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.ApplyCallback;

class ApplyConfirmListener implements ApplyCallback {

	final NearHospitalItemClickListener owner;
	final private int position;

	ApplyConfirmListener(NearHospitalItemClickListener owner,int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onApply(Dialog dialog, String hospoitalName, String adress,
			String phoneNum) {
		String userId = SharedPreferencesUtil.getPrefString(
				owner.activity, Config.SP_USERID, "");

		// position runs one ahead of noCooperationBeans, so position 1 reads element 0; the typed
		// address and the clinic's stored address are both sent.
		owner.activity.submitHospitalApply(dialog, hospoitalName, adress,
				owner.activity.noCooperationBeans.get(position-1).getAdddress(), phoneNum,
				owner.activity.noCooperationBeans.get(position-1).getLongitude(),
				owner.activity.noCooperationBeans.get(position-1).getLatitude(), userId);
	}

}
