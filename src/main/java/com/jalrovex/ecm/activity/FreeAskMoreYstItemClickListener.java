/*
 * Opens YSTArticleActivity for a tapped article and passes its title, summary, image URL and id as
 * extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FreeAskMoreYstItemClickListener implements AdapterView.OnItemClickListener {
	final FreeAskMoreYstActivity activity;
	FreeAskMoreYstItemClickListener(FreeAskMoreYstActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, YSTArticleActivity.class);
		// List positions run one ahead of article indices, so position 1 reads articles.get(0);
		// the id becomes a string by concatenation with "".
		intent.putExtra("title", activity.articles.get(position - 1).getTitle());
		intent.putExtra("summary", activity.articles.get(position - 1).getSummary());
		intent.putExtra("icon", activity.articles.get(position - 1).getImageUrl());
		intent.putExtra("id", "" + activity.articles.get(position - 1).getSid());
		activity.startActivity(intent); 
	}
}
