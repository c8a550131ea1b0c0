/*
 * Fills the order screen's doctor header from the doctor info reply and then starts the coupon
 * request, so the two requests run one after the other. The success path does not close the
 * progress dialog itself. On a failed code or a network error, the dialog is closed here and a
 * toast is shown.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

class DoctorInfoCallback implements ResultCallback {

	final SendOrderActivity activity;

	DoctorInfoCallback(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		if (activity.progressDialog != null)
			activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String json) {

		Gson gson = new Gson();
		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);

		if (upLoadBean.getCode().equals("")) {

			DoctorInfoBeanOld doctorInfoBean = gson.fromJson(upLoadBean.getData().toString(), DoctorInfoBeanOld.class);

			activity.doctorText.setText(doctorInfoBean.getName());
			activity.titleText.setText(doctorInfoBean.getJob_position());
			activity.hospitalText.setText(doctorInfoBean.getOffice_hospital());
			// The icon field is a path that is appended to the SendConfig image base.
			activity.headView.setImageUrl(SendConfig.IMAGE_OSS + doctorInfoBean.getDoctor_icon());
			activity.loadCoupons();
		} else {
			if (activity.progressDialog != null)
				activity.progressDialog.closeDialog();
			Toast.makeText(activity, upLoadBean.getMsg(), Toast.LENGTH_SHORT).show();
		}

	}

}
