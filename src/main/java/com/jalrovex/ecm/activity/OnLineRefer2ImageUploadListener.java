/*
 * Receives a compression result for OnLineRefer2Activity and adds the compressed file's path to
 * the view chosen by type 1, 2 or 3. Unlike the compress listener that deletes, it leaves
 * currentImagePath on disk. On error, only the dialog is closed.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

//压缩成功监听类
class OnLineRefer2ImageUploadListener implements OnCompressListener{
	final OnLineRefer2Activity activity;
	private final int type;
	
	OnLineRefer2ImageUploadListener(OnLineRefer2Activity activity, int type) {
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
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void onError(Throwable e) {
		activity.progressDialog.closeDialog();
	}
}
