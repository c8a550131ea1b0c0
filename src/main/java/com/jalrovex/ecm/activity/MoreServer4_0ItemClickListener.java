/*
 * Opens ServerDetaileActivity for a tapped row of the more-services list, passing that row's info
 * URL and a flag of 0.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.MoreServerBean;

class MoreServer4_0ItemClickListener implements AdapterView.OnItemClickListener{
	final MoreServer4_0Activity activity;

	MoreServer4_0ItemClickListener(MoreServer4_0Activity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, ServerDetaileActivity.class);
		// Adapter positions run one ahead of servers, so position 1 reads servers.get(0); the
		// empty-string concatenation turns a null URL into the text "null".
		intent.putExtra("url", "" + activity.servers.get(position -1).getInfoUrl());
		intent.putExtra("flag", 0);
		activity.startActivity(intent);
	}

}
