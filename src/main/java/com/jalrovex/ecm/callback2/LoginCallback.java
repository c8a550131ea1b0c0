/*
 * Login outcome listener with separate no-argument methods for success and error.
 */
package com.jalrovex.ecm.callback2;

public interface LoginCallback {
	void LoginCallBackSuccess();
	
	void LoginCallBackError();
}
