/*
 * Receives the result of compressing one picked image for UploadBaoXiaoActivity and adds the
 * compressed file to one of two image collections, chosen by type. Both success and error close
 * the progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class UploadBaoXiaoCompressCallback implements OnCompressListener {
	final UploadBaoXiaoActivity activity;
	private final int type;
	
	UploadBaoXiaoCompressCallback(UploadBaoXiaoActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onStart() {
		
	}
	@Override
	public void onSuccess(File file) {
		// Type 10 targets prescriptionScan and type 11 targets moneyProofScan. Any other value
		// adds nothing but still closes the dialog.
		if (type == 10) {//处理图片
			activity.prescriptionScan.addImagePath(file.getPath());
		} else if (type == 11) {
			activity.moneyProofScan.addImagePath(file.getPath());
		} 
		activity.progressDialog.closeDialog();
	}

	@Override
	public void onError(Throwable e) {
		activity.progressDialog.closeDialog();
	}
}
