/*
 * Receives the result of compressing a chosen picture for OnPoneReferActivity. It adds the
 * compressed file's path to the image group picked by picType. Success and failure both close the
 * progress dialog, and a failure adds nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * 图片压缩
 */
class OnPoneReferCompressCallback implements OnCompressListener {

    final OnPoneReferActivity activity;
    private final int picType;

    OnPoneReferCompressCallback(OnPoneReferActivity onPoneReferActivity, int i) {
        activity = onPoneReferActivity;
        picType = i;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        // picType 1 goes to tongueImageScan, 2 to prescriptionImageScan and 3 to reportImageScan.
        // Any other value adds no image.
        if (picType == 1) {
            activity.tongueImageScan.addImage(file.getPath());
        } else if (picType == 2) {
            activity.prescriptionImageScan.addImage(file.getPath());
        } else if (picType == 3) {
            activity.reportImageScan.addImage(file.getPath());
        }
        activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        activity.progressDialog.closeDialog();
    }
}
