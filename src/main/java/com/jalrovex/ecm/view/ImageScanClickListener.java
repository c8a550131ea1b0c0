/*
 * On click, shows a dialog titled "please choose" over the view's adapter, passing the user's
 * choice to ImageSourceChoiceListener.
 */
package com.jalrovex.ecm.view;

import android.view.View;

class ImageScanClickListener implements View.OnClickListener {
	final MyImageScanView owner;

	ImageScanClickListener(MyImageScanView view) {
		this.owner = view;
	}

	public void onClick(View v) {
		MySelectDialog t = new MySelectDialog(this.owner.context);
		t.show("请选择", this.owner.adapter,
				new ImageSourceChoiceListener(this));
	}
}
