/*
 * Opens FreeAskMoreYstActivity, passing the keywords of the askList entry at the captured
 * position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.FreeAskMoreYstActivity;

class FreeAskMoreClickListener implements View.OnClickListener {
	final FreeAskItemAdapter adapter;
	private final int position;

	FreeAskMoreClickListener(FreeAskItemAdapter FreeAskItemAdapter, int position) {
		adapter = FreeAskItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, FreeAskMoreYstActivity.class);
		// The keywords are passed exactly as read, with no check for null or empty.
		intent.putExtra("keyWord", adapter.askList.get(position).getRcKeywords());
		adapter.context.startActivity(intent);
	}

}
