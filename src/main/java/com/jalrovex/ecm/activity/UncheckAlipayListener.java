/*
 * Clears the Alipay checkbox whenever the button it listens to becomes checked, so that the
 * listened button and the Alipay option are not left checked together.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

class UncheckAlipayListener implements CompoundButton.OnCheckedChangeListener {
	
	final SendOrderActivity activity;
	
	UncheckAlipayListener(SendOrderActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
		{
			activity.alipayCheck.setChecked(false);
		}
	}

}
