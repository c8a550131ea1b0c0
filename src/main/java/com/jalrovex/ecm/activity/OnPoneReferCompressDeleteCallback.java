/*
 * Adds a compressed photo to the OnPoneReferActivity group chosen by picType (1 tongue, 2
 * prescription, 3 report). It also deletes the captured original at currentImagePath. The delete
 * runs on success and on failure, each time before the progress dialog is closed.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * 图片压缩并删除拍照原图
 */
class OnPoneReferCompressDeleteCallback implements OnCompressListener {

    final OnPoneReferActivity activity;
    private final int picType;

    OnPoneReferCompressDeleteCallback(OnPoneReferActivity onPoneReferActivity, int i) {
        activity = onPoneReferActivity;
        picType = i;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        if (picType == 1) {
            activity.tongueImageScan.addImage(file.getPath());
        } else if (picType == 2) {
            activity.prescriptionImageScan.addImage(file.getPath());
        } else if (picType == 3) {
            activity.reportImageScan.addImage(file.getPath());
        }
        MyCommonUtils.deleteFile(activity.currentImagePath);
        activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        // The capture is deleted even when compression fails, so neither outcome keeps it.
        MyCommonUtils.deleteFile(activity.currentImagePath);
        activity.progressDialog.closeDialog();
    }
}
