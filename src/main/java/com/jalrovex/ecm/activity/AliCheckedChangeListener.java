/*
 * Keeps the two payment choices exclusive from the Alipay side.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/** Alipay chosen: WeChat Pay is unchosen. */
class AliCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SendOrderActivity activity;

	AliCheckedChangeListener(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only checking acts; unchecking Alipay leaves WeChat Pay as it is.
		if (isChecked) {
			activity.wechatCheck.setChecked(false);
		}
	}
}
