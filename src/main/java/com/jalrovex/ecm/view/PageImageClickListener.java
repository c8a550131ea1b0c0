/*
 * On click, opens PhotoActivity over the view's whole URL list, starting at this image's index.
 */
package com.jalrovex.ecm.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.PhotoActivity;

class PageImageClickListener implements View.OnClickListener {
	final MyImageViewPageView owner;
	private final int index;
	
	PageImageClickListener(MyImageViewPageView view, int index) {
		this.owner = view;
		this.index = index;
	}

	public void onClick(View v) {
		// PhotoActivity reads its list from this static field, so the field must be set before the
		// activity starts.
		PhotoActivity.UrlList = this.owner.imageUrls;
		Intent intentPhoto = new Intent(this.owner.context, PhotoActivity.class);
		intentPhoto.putExtra("ID", index);
		intentPhoto.putExtra("whereFrom", 1);
		intentPhoto.putExtra("islocality", 1);
		((Activity) this.owner.context).startActivity(intentPhoto);
	}
}
