/*
 * Runs a one-second countdown on ForgetPasswordActivity's code button. Each run decrements
 * countDownSeconds, relabels the button and reposts itself through countDownHandler, until the
 * count reaches zero.
 */
package com.jalrovex.ecm.activity;

class CountDownRunnable implements Runnable{
	final ForgetPasswordActivity activity;
	CountDownRunnable(ForgetPasswordActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.countDownSeconds--;
		if(activity.countDownSeconds<=0){
			activity.getCodeButton.setText("点击重试");
			activity.getCodeButton.setClickable(true);
			// Resetting to 60 gives the next request a full countdown: starting from 60, the runs
			// show 59 down to 1, then the retry label.
			activity.countDownSeconds = 60;
			activity.countDownHandler.removeCallbacks(activity.countDownRunnable);
		}else{
			activity.getCodeButton.setText("获取中("+activity.countDownSeconds+")");
			activity.countDownHandler.postDelayed(activity.countDownRunnable, 1000);
		}
	}
}
