/*
 * Handles the search request for MoreSearchResultActivity. With a "1" code, the data string is
 * passed to activity.handleResponse. On a failed request or any other code, it shows a toast,
 * closes the progress dialog and stops both the load-more and refresh indicators on listView.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class SearchResultCallback implements ResultCallback{
	final MoreSearchResultActivity activity;

	SearchResultCallback(MoreSearchResultActivity activity){
		this.activity=activity;
	}

	@Override
	public void Error(String result) {
		Toast.makeText(activity, "网络请求失败，请重试！", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();

	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean info = gson.fromJson(result, BackInfoBean.class);
		if (info.getCode().equals("1")) {
			// Nothing in this branch closes the dialog or stops the list indicators, so that is
			// left to handleResponse.
			activity.handleResponse(info.getData().toString());
		} else {
			Toast.makeText(activity, info.getMsg(), Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}

	}

}
