/*
 * Receives the reply to a look-count request for one video row. When the parsed BackInfoBean has
 * code "1", it stores the count in the adapter's videoList entry. If the row's text view still
 * carries this position as its tag, it also hides the progress bar and shows the count. Error
 * replies are ignored.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class YSTVideoLookCallback implements ResultCallback {
	final YSTVideoListAdapter adapter;
	private final ProgressBar progressBar;
	private final TextView lookNumText;
	private final int position;

	YSTVideoLookCallback(YSTVideoListAdapter YSTVideoListAdapter, ProgressBar progressBar, TextView lookNumText, int position) {
		adapter = YSTVideoListAdapter;
		this.progressBar = progressBar;
		this.lookNumText = lookNumText;
		this.position = position;
	}

	@Override
	public void Success(String Json) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean lookBackInfoBean = gson.fromJson(Json, BackInfoBean.class);
		if (lookBackInfoBean.getCode().equals("1")) {
			// Row views can be reused for another position before the reply arrives. The tag
			// check, which compares an Integer with the tag by value, stops a late reply from
			// writing into a row that now shows another video.
			if (Integer.valueOf(position).equals(lookNumText.getTag())) {
				progressBar.setVisibility(View.GONE);
				lookNumText.setVisibility(View.VISIBLE);
				lookNumText.setText("已有" + lookBackInfoBean.getData() + "人看过");
			}
			// The count is cached in the list even when the view was not updated, so the entry
			// keeps the value. getData() must be non-null here, or toString throws.
			adapter.videoList.get(position).setLookNum(lookBackInfoBean.getData().toString());
		}
	}

	@Override
	public void Error(String e) {
	}
}
