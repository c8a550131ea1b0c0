/*
 * Keeps the two payment boxes of SendOrderActivity exclusive from the WeChat side; unchecking
 * WeChat Pay leaves Alipay as it is.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/** WeChat Pay chosen: Alipay is unchosen. */
class WechatCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SendOrderActivity activity;

	WechatCheckedChangeListener(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.aliPayCheck.setChecked(false);
		}
	}
}
