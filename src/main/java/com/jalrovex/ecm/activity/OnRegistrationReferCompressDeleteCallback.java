/*
 * Adds a compressed photo to OnRegistrationReferActivity's imageScan and deletes the captured
 * original at currentImagePath. Unlike the other delete callbacks, the progress dialog is closed
 * before the delete. This holds on failure too, where no image is added.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * 图片压缩并删除原图监听
 */
class OnRegistrationReferCompressDeleteCallback implements OnCompressListener {

    final OnRegistrationReferActivity activity;

    OnRegistrationReferCompressDeleteCallback(OnRegistrationReferActivity onRegistrationReferActivity) {
        activity = onRegistrationReferActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        activity.imageScan.addImage(file.getPath());
        activity.progressDialog.closeDialog();
        MyCommonUtils.deleteFile(activity.currentImagePath);
    }

    @Override
    public void onError(Throwable throwable) {
        activity.progressDialog.closeDialog();
        MyCommonUtils.deleteFile(activity.currentImagePath);
    }
}
