/*
 * Opens MoreSearchResultActivity with a fixed Chinese title, the type "2" and the keywords of the
 * askList entry at the captured position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.MoreSearchResultActivity;

class SearchResultClickListener implements View.OnClickListener {
	final FreeAskItemAdapter adapter;
	private final int position;

	SearchResultClickListener(FreeAskItemAdapter FreeAskItemAdapter, int position) {
		adapter = FreeAskItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, MoreSearchResultActivity.class);
		intent.putExtra("title", "相关中医");
		// type is sent as the String "2", not as an int, so the receiver must read it with the
		// string getter.
		intent.putExtra("type", "2");
		intent.putExtra("key", adapter.askList.get(position).getRcKeywords());
		adapter.context.startActivity(intent);
	}

}
