/*
 * Handles the result of the tea-list request. On success it parses the response envelope, turns
 * its data into the activity's teas list and binds a new MoreYSTeaAdapter to listView; a code
 * other than "1" shows the envelope's message instead. Both a failed request and a parsed response
 * close the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.MoreYSTeaAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class MoreYSTeaCallback implements ResultCallback{
	final MoreYSTeaActivity activity;

	MoreYSTeaCallback(MoreYSTeaActivity activity){
		this.activity=activity;
	}

	@Override
	public void Error(String result) {
		Toast.makeText(activity, "请求失败请重试", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();

	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean info = gson.fromJson(result, BackInfoBean.class);
		if (info.getCode().equals("1")) {
			// The data is turned back into a string and parsed again with the token, so the
			// elements become YSTeaBean objects.
			activity.teas = gson.fromJson(info.getData().toString(),
					new MoreYSTeaTypeToken(this).getType());
			activity.adapter = new MoreYSTeaAdapter(activity,activity.teas);
			activity.listView.setAdapter(activity.adapter);
		} else {
			Toast.makeText(activity, info.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

}
