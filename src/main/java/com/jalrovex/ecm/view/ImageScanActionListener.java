/*
 * Handles actions on a single image tile in the scan view. A click opens PhotoActivity showing
 * only that image. A delete removes this tile and its path, then refreshes the add button and the
 * reminder.
 */
package com.jalrovex.ecm.view;

import android.app.Activity;
import android.content.Intent;

import com.jalrovex.ecm.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

class ImageScanActionListener implements ImageActionListener {
	final MyImageScanView owner;
	private final MyImageDeleteView deleteView;

	ImageScanActionListener(MyImageScanView view,MyImageDeleteView deleteView) {
		this.owner = view;
		this.deleteView =  deleteView;
	}

	@Override
	public void onImageClick(String path) {
		List<String> urlList = new ArrayList<String>();
		urlList.add(path);
		// PhotoActivity takes its list from this static field, so the field is set before the
		// activity starts.
		PhotoActivity.UrlList = urlList;
		Intent intentPhoto = new Intent(owner.context, PhotoActivity.class);
		intentPhoto.putExtra("ID", 0);
		intentPhoto.putExtra("whereFrom", 1);
		intentPhoto.putExtra("islocality", 0);
		((Activity) owner.context).startActivity(intentPhoto);
	}
	@Override
	public void onImageDelete(String path) {
		owner.imageContainer.removeView(deleteView);
		// Removes only the first matching path if the same path appears twice.
		owner.allPaths.remove(path);
		owner.updateAddButton();
		owner.updateRemindVisibility();
	}
}
