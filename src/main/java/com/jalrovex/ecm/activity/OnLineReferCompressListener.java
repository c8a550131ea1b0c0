/*
 * Receives a compression result for OnLineReferActivity and adds the compressed path to the scan
 * view for type 1, 2 or 3. It deletes no file; on error it prints the stack trace. Both outcomes
 * close the progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

//压缩成功监听类
class OnLineReferCompressListener implements OnCompressListener{
	final OnLineReferActivity activity;
	private final int type;
	
	OnLineReferCompressListener(OnLineReferActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onStart() {

	}
	
	@Override
	public void onSuccess(File file) {
		if(type==1)
			activity.tongueImageScanView.addImage(file.getPath());
		else if(type==2)
			activity.drugImageScanView.addImage(file.getPath());
		else if(type==3)
			activity.checkImageScanView.addImage(file.getPath());
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.progressDialog.closeDialog();
	}
}
