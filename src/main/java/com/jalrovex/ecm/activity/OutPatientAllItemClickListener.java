/*
 * Opens the detail screen for a tapped doctor row. It maps the list position onto
 * activity.groupedDoctors, remembers that index in activity.scrollPosition, and passes the chosen
 * doctor as a serializable extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;

class OutPatientAllItemClickListener implements AdapterView.OnItemClickListener {
	final OutPatientAllActivity activity;

	OutPatientAllItemClickListener(OutPatientAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		MyLog.i("TAG", "position=" + position + ";id=" + id);
		// Clicks that report id -1 are ignored; for the rest, list position 1 maps to
		// groupedDoctors index 0.
		if (id != -1) {
			if (MyCommonUtils.isNetworkAvailable(activity)) {
				// A doctor whose id is null or empty is not opened, and the tap does nothing and
				// shows no message.
				if (activity.groupedDoctors.get(position - 1).getDoctorId() != null
						&& !activity.groupedDoctors.get(position - 1)
								.getDoctorId().equals("")) {
					// OutPatientAllLocationListener passes this value to setSelection when it
					// rebuilds the list, so the list comes back near this row.
					activity.scrollPosition = position - 1;
					OutPatientInfo2_0 outPatientInfo2_0 = activity.groupedDoctors
							.get(position - 1);
					Intent intent = new Intent(activity,
							OutpatientDetailedActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("doctor_data", outPatientInfo2_0);
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			} else {
				Toast.makeText(activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
