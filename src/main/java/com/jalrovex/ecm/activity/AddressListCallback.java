/*
 * Turns the address-list reply into activity.addresses and binds a fresh MyAddressListAdapter to
 * the list view. The progress dialog is closed before parsing, so it goes away whatever the reply
 * holds.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.adapter.MyAddressListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.MyAddressBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/** GETALLMYADDRESSLIST: the user's addresses fill the list. */
class AddressListCallback implements ResultCallback {

	final SelectMyAddressActivity activity;

	AddressListCallback(SelectMyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		activity.progressDialog.closeDialog();
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(json, BackInfoBean.class);
		if (bean != null && "1".equals(bean.getCode())) {
			List<MyAddressBean> list = null;
			// Null or empty data counts as no addresses rather than as an error.
			if (bean.getData() != null && bean.getData().toString().length() > 0) {
				list = gson.fromJson(bean.getData().toString(), new TypeToken<List<MyAddressBean>>() {
				}.getType());
			}
			// addresses is never left null after a good reply, because the swipe-delete listener
			// reads its size.
			activity.addresses = list == null ? new ArrayList<MyAddressBean>() : list;
			activity.adapter = new MyAddressListAdapter(activity, activity.addresses);
			activity.listView.setAdapter(activity.adapter);
		} else if (bean != null) {
			Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
