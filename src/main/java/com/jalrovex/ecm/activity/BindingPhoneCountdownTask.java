/*
 * Drives the get-code button of BindingPhoneActivity. Each run decrements the shared
 * countDownSeconds, labels the button with the remaining count and reposts the activity's
 * countDownRb one second later.
 */
package com.jalrovex.ecm.activity;

/**
 * Ticks the verification code countdown once per second until it runs out.
 */
class BindingPhoneCountdownTask implements Runnable {

    final BindingPhoneActivity bindingPhoneActivity;

    BindingPhoneCountdownTask(BindingPhoneActivity bindingPhoneActivity) {
        this.bindingPhoneActivity = bindingPhoneActivity;
    }

    @Override
    public void run() {
        bindingPhoneActivity.countDownSeconds--;
        if (bindingPhoneActivity.countDownSeconds <= 0) {
            bindingPhoneActivity.getCodeButton.setText("点击重试");
            bindingPhoneActivity.getCodeButton.setClickable(true);
            // On reaching zero the counter is reset to 300 and the button is made clickable again,
            // so the next request starts a fresh 300-second count.
            bindingPhoneActivity.countDownSeconds = 300;
            bindingPhoneActivity.handler.removeCallbacks(bindingPhoneActivity.countDownRb);
        } else {
            bindingPhoneActivity.getCodeButton.setText("获取中(" + bindingPhoneActivity.countDownSeconds + ")");
            bindingPhoneActivity.handler.postDelayed(bindingPhoneActivity.countDownRb, 1000);
        }
    }
}
