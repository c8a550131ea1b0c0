/*
 * Receives a compressed picture for OnRegistrationReferActivity, adds its path to the single
 * imageScan group, then closes the progress dialog. A failed compression only closes the dialog
 * and adds nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * 图片压缩回调
 */
class OnRegistrationReferCompressCallback implements OnCompressListener {

    final OnRegistrationReferActivity activity;

    OnRegistrationReferCompressCallback(OnRegistrationReferActivity onRegistrationReferActivity) {
        activity = onRegistrationReferActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        activity.imageScan.addImage(file.getPath());
        activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        activity.progressDialog.closeDialog();
    }
}
