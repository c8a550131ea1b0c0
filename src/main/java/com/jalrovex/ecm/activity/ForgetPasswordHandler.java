/*
 * A plain Handler subclass that holds its ForgetPasswordActivity and overrides no message
 * handling.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;

class ForgetPasswordHandler extends Handler{
	final ForgetPasswordActivity activity;
	ForgetPasswordHandler(ForgetPasswordActivity activity){
		this.activity = activity;
	}
}
