/*
 * One tick of the code-button countdown on RegisterActivity, rescheduling itself every second
 * through countDownHandler until countDown reaches zero.
 */
package com.jalrovex.ecm.activity;

class RegisterCountdownTask implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: starting from 60, the first tick shows 59; the tick that reaches 0 re-enables
        // the button and resets the count to 60 for the next request.
        activity.countDown = activity.countDown - 1;
        if (activity.countDown <= 0) {
            activity.getCodeButton.setText("点击重试");
            activity.getCodeButton.setClickable(true);
            activity.countDown = 60;
            activity.countDownHandler.removeCallbacks(activity.countDownRb);
        } else {
            activity.getCodeButton.setText("获取中(" + activity.countDown + ")");
            activity.countDownHandler.postDelayed(activity.countDownRb, 1000);
        }
    }
}
