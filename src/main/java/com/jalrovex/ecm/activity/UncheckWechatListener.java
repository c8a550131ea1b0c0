/*
 * Clears the WeChat checkbox whenever the button it listens to becomes checked, so that the
 * listened button and the WeChat option are not left checked together.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

class UncheckWechatListener implements CompoundButton.OnCheckedChangeListener {
	
	final SendOrderActivity activity;
	
	UncheckWechatListener(SendOrderActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
		{
			activity.wechatCheck.setChecked(false);
		}
	}

}
