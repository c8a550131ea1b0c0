/*
 * Handles the server reply that carries an event's timing and configures the detail screen's clock
 * from it. It then attaches an ActivityClockListener so that later clock events update the
 * screen's state. Every path through Error and Success closes the loading dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

import java.text.SimpleDateFormat;

class ActivityTimeResponseCallback implements ResultCallback {
	
	final OutpatientDetailedActivity activity;

	ActivityTimeResponseCallback(OutpatientDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.loadingDialog.closeDialog();
	}
	
	@Override
	public void Success(String success) {
		BackInfoBean backInfoBean = new Gson().fromJson(success, BackInfoBean.class);
		// Only code "1" counts as success. The data must hold two comma-separated integers,
		// startTime then endTime, and both are kept as strings on the activity.
		if(backInfoBean.getCode().equals("1")){
			activity.backStr=backInfoBean.getData().toString();
			activity.timeParts=activity.backStr.split(",");
			activity.startTime=activity.timeParts[0];
			activity.endTime=activity.timeParts[1];
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// A positive startTime selects mode 1, with endTime plus startTime as the second value
			// and endTime as the third. For example, "30,3600" gives 3630 and 3600. Otherwise both
			// values are endTime and the mode is 0.
			if(Long.valueOf(activity.startTime)>0){
				Long l=Long.valueOf(activity.endTime)+Long.valueOf(activity.startTime);
				activity.clockView.setTimeInfo(sdf.format(activity.doctorInfo.getStartDate()), Long
						.valueOf(l), Long.valueOf(activity.endTime), 1);
			}else{
				activity.clockView.setTimeInfo(sdf.format(activity.doctorInfo.getStartDate()), Long
						.valueOf(activity.endTime), Long.valueOf(activity.endTime), 0);
			}
			activity.clockView.setClockListener(new ActivityClockListener(this));
			MyLog.i("TAG", "backStr=="+activity.backStr+";startTime="+activity.startTime+";endTime="+activity.endTime);
			activity.loadingDialog.closeDialog();
		}else{
			Toast.makeText(activity, "请求失败，请重试！", Toast.LENGTH_SHORT).show();
			activity.loadingDialog.closeDialog();
		}
	}
	
}
