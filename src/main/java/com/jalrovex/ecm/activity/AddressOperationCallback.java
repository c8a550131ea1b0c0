/*
 * Handles the delete reply: success reloads the address list for activity.userId, and failure
 * closes the progress dialog and shows the server message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/** DELETEMYADDRESS: on success the list is loaded again. */
class AddressOperationCallback implements ResultCallback {

	final SelectMyAddressActivity activity;

	AddressOperationCallback(SelectMyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		BackInfoBean bean = new Gson().fromJson(json, BackInfoBean.class);
		if (bean != null && "1".equals(bean.getCode())) {
			// The progress dialog is not closed on this path; it is still showing while the reload
			// runs.
			activity.loadAddressList(activity.userId);
		} else {
			activity.progressDialog.closeDialog();
			if (bean != null) {
				Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
