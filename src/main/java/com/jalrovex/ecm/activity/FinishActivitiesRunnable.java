/*
 * Runs on the UI thread after the user-info chat message is sent: closes the dialog, starts the
 * timed location service, then finishes the user-info, register and login pages.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.ServiceUtil;

/**
 * 发送成功后关闭相关页面
 */
class FinishActivitiesRunnable implements Runnable {

	final CompleteUserInfoSendCallback callback;

	FinishActivitiesRunnable(CompleteUserInfoSendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.activity.progressDialog != null)
			callback.activity.progressDialog.closeDialog();

		// 开启后台定时定位服务
		ServiceUtil.invokeTimerPOIService(callback.activity);
		callback.activity.finish();

		CompleteUserInfoActivity.thisActivity.finish();
		// The register and login pages are finished only when their static references are set.
		if (RegisterActivity.thisActivity != null)
			RegisterActivity.thisActivity.finish();
		if (LoginActivity.thisActivity != null)
			LoginActivity.thisActivity.finish();
	}
}
