/*
 * Parses the store-list reply into activity.stores and binds a fresh OurDrugStoreListAdapter. The
 * progress dialog is closed first, on both the reply path and the error path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.adapter.OurDrugStoreListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OurDrugStoreInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/** GETOURDRUGSHOPLIST: the pickup stores fill the list. */
class DrugStoreListCallback implements ResultCallback {

	final SelectOurDrugStoreActivity activity;

	DrugStoreListCallback(SelectOurDrugStoreActivity activity) {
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
			List<OurDrugStoreInfoBean> list = null;
			// Null or empty data becomes an empty list, so stores is never null after a good
			// reply.
			if (bean.getData() != null && bean.getData().toString().length() > 0) {
				list = gson.fromJson(bean.getData().toString(), new TypeToken<List<OurDrugStoreInfoBean>>() {
				}.getType());
			}
			activity.stores = list == null ? new ArrayList<OurDrugStoreInfoBean>() : list;
			activity.adapter = new OurDrugStoreListAdapter(activity, activity.stores);
			activity.listView.setAdapter(activity.adapter);
		} else if (bean != null) {
			Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
