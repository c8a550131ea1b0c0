/*
 * Receives the outcome of compressing a picture for OnLineRefer2Activity. On success, the
 * compressed file's path goes to the image view picked by type: 1 tongue, 2 drug, 3 check; other
 * type values add nothing. Success and error both delete the file at currentImagePath and close
 * the progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

//压缩成功回调类
class OnLineRefer2ImageCompressListener implements OnCompressListener{
	final OnLineRefer2Activity activity;
	private final int type;
	
	OnLineRefer2ImageCompressListener(OnLineRefer2Activity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onStart() {

	}
	
	@Override
	public void onSuccess(File file) {
		if(type==1)
			activity.tongueImageView.addImage(file.getPath());
		else if(type==2)
			activity.drugImageView.addImage(file.getPath());
		else if(type==3)
			activity.checkImageView.addImage(file.getPath());
		MyCommonUtils.deleteFile(activity.currentImagePath);
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void onError(Throwable e) {
		MyCommonUtils.deleteFile(activity.currentImagePath);
		activity.progressDialog.closeDialog();
	}
}
