/*
 * Fills SureTimeActivity's header from a doctor lookup. A code "1" reply has its data parsed into
 * a DoctorInfoBeanOld: the name, job position and hospital go into three text views, and the icon
 * becomes an image URL. Other codes and network errors only show a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

//查询医生信息回调
class SureTimeDoctorCallback implements ResultCallback {
	final SureTimeActivity activity;

	SureTimeDoctorCallback(SureTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String err) {
		Toast.makeText(activity, "网络出现问题，请重试！",
				Toast.LENGTH_SHORT).show();
		// This callback checks progressDialog for null on both paths, so a lookup that was started
		// without the dialog still completes.
		if (activity.progressDialog != null) {
			activity.progressDialog.closeDialog();
		}
	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(result, BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			DoctorInfoBeanOld doctor = gson.fromJson(bean.getData()
					.toString(),
					DoctorInfoBeanOld.class);
			activity.headNameText.setText(doctor.getName());	
			activity.headDetailText.setText(doctor.getJob_position());
			
			activity.headTitleText.setText(doctor.getOffice_hospital());
			// The stored icon value is prefixed with SendConfig.IMAGE_OSS to build the URL that
			// headView loads.
			activity.headView.setImageUrl(SendConfig.IMAGE_OSS + doctor.getDoctor_icon());
		} else {
			Toast.makeText(activity, bean.getMsg().toString(),
					Toast.LENGTH_SHORT).show();
		}
		if (activity.progressDialog != null) {
			activity.progressDialog.closeDialog();
		}
	}

}
