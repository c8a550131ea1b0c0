/*
 * Turns a tap on a row of OutpatientDoctorListActivity's list into a visit to
 * OutpatientDetailedActivity, carrying that row's OutPatientInfo2_0; with no network it shows a
 * toast and stays put.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;

class OutpatientDoctorItemClickListener implements AdapterView.OnItemClickListener {
	
final OutpatientDoctorListActivity activity;

OutpatientDoctorItemClickListener(OutpatientDoctorListActivity activity) {
	this.activity = activity;
}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Logs position and id on every tap, header rows included.
		MyLog.i("TAG", "position=" + arg2 + ";id=" + arg3);
		// Header and footer rows report id -1 and are ignored.
		if (arg3 != -1) {
			// Position 3 opens doctorList index 2, because the header takes position 0.
			if (MyCommonUtils.isNetworkAvailable(activity)) {
				// 列表带有头部，位置需减一
				OutPatientInfo2_0 mPatientInfo = activity.doctorList.get(arg2 - 1);
				Intent mIntent = new Intent(activity,
						OutpatientDetailedActivity.class);
				// putExtra has no overload for a plain Object, so OutPatientInfo2_0 must be
				// Serializable or Parcelable to travel this way.
				mIntent.putExtra("doctor_data", mPatientInfo);
				activity.startActivity(mIntent);
			} else {
				Toast.makeText(activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
