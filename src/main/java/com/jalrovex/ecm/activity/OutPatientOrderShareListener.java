/*
 * Reports the result of a share started from the order detail screen. Each of the three platform
 * callbacks shows a toast naming the outcome and then closes the static OnekeyShare.dialog, so no
 * path leaves the share dialog open.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrovex.ecm.onekeyshare.OnekeyShare;

import java.util.HashMap;

class OutPatientOrderShareListener implements PlatformActionListener{
	
	final OutPatientOrderDetailedActivity activity;

	OutPatientOrderShareListener(OutPatientOrderDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
		OnekeyShare.dialog.closeDialog();
	}

	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		Toast.makeText(activity, "成功", Toast.LENGTH_SHORT).show();
		OnekeyShare.dialog.closeDialog();
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		Toast.makeText(activity, "失败", Toast.LENGTH_SHORT).show();
		OnekeyShare.dialog.closeDialog();
	}
}
