/*
 * Receives one compressed image for UploadCaseForOutActivity and appends its path to the image
 * collection chosen by type. The progress dialog is closed whether compression succeeded or
 * failed.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class UploadCaseCompressCallback implements OnCompressListener {
	final UploadCaseForOutActivity activity;
	private final int type;
	
	UploadCaseCompressCallback(UploadCaseForOutActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onSuccess(File file) {
		// Types 1, 2 and 3 select infoImageScan, drugImageScan and checkImageScan. Other values
		// add nothing.
		if (type == 1) {
			activity.infoImageScan.addImagePath(file.getPath());
		} else if (type == 2) {
			activity.drugImageScan.addImagePath(file.getPath());
		} else if (type == 3) {
			activity.checkImageScan.addImagePath(file.getPath());
		}
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void onError(Throwable e) {
		activity.progressDialog.closeDialog();
	}
}
