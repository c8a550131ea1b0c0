/*
 * Routes a compressed image to prescriptionScan (type 10) or moneyProofScan (type 11). On both
 * success and error it also deletes the file at the activity's currentImagePath before closing the
 * progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class UploadBaoXiaoImageCallback implements OnCompressListener {
	final UploadBaoXiaoActivity activity;
	private final int type;

	UploadBaoXiaoImageCallback(UploadBaoXiaoActivity activity,
			int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(File file) {
		if (type == 10) {// 处理图片
			activity.prescriptionScan.addImagePath(file.getPath());
		} else if (type == 11) {
			activity.moneyProofScan.addImagePath(file.getPath());
		}
		// currentImagePath is deleted only after the compressed file's path has been recorded, so
		// the collection keeps the new file's path, not this one.
		MyCommonUtils
				.deleteFile(activity.currentImagePath);
		activity.progressDialog.closeDialog();
	}

	@Override
	public void onError(Throwable e) {
		MyCommonUtils.deleteFile(activity.currentImagePath);
		activity.progressDialog.closeDialog();
	}
}
