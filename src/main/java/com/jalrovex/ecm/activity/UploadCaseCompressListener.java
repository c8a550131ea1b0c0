/*
 * Routes a compressed image the same way as UploadCaseCompressCallback: types 1 to 3 go to the
 * info, drug and check image collections. It also deletes the file at the activity's
 * currentImagePath once compression ends, whether it succeeded or failed, and then closes the
 * progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class UploadCaseCompressListener implements OnCompressListener {
	final UploadCaseForOutActivity activity;
	private final int type;
	
	UploadCaseCompressListener(UploadCaseForOutActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onSuccess(File file) {
		if (type == 1) {
			activity.infoImageScan.addImagePath(file.getPath());
		} else if (type == 2) {
			activity.drugImageScan.addImagePath(file.getPath());
		}  else if (type == 3) {
			activity.checkImageScan.addImagePath(file.getPath());
		}
		// Deletion comes after addImagePath, so the collection holds the compressed file's path
		// rather than currentImagePath.
		MyCommonUtils.deleteFile(activity.currentImagePath);
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void onError(Throwable e) {
		MyCommonUtils.deleteFile(activity.currentImagePath);
		activity.progressDialog.closeDialog();
	}
}
