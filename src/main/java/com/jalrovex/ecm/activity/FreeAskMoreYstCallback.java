/*
 * Loads the article list for FreeAskMoreYstActivity. A code "1" reply is decoded into articles,
 * wrapped in a new HomeYangSTAdapter and set on listView; any other code toasts the server
 * message. The progress dialog closes after any reply or error.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.HomeYangSTAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.YSTArticleBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.ArrayList;

class FreeAskMoreYstCallback implements ResultCallback {
	final FreeAskMoreYstActivity activity;
	FreeAskMoreYstCallback(FreeAskMoreYstActivity activity){
		this.activity = activity;
	}
	@Override
	public void Success(String json) {
		Gson gBuilder = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backBean = gBuilder.fromJson(json, BackInfoBean.class);

		if (backBean.getCode().equals("1")) {
			// The decoded list is cast to ArrayList and stored on the activity, where
			// FreeAskMoreYstItemClickListener reads it on each tap; a fresh adapter replaces any
			// earlier one.
			activity.articles = (ArrayList<YSTArticleBean>) gBuilder.fromJson(backBean
					.getData().toString(), new YstArticleListType(this).getType());
			
			activity.adapter = new HomeYangSTAdapter(activity.articles);
			activity.listView.setAdapter(activity.adapter);
		} else {
			Toast.makeText(activity, backBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		// On network failure a toast is shown and the dialog is closed.
		ToastUtil.getShortToastByString(activity, "网络请求失败！请重试！");
		activity.progressDialog.closeDialog();
	}

}
