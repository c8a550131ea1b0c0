/*
 * Works like OnPoneRefer2CompressCallback: the compressed picture goes to the group chosen by
 * picType (1 case, 2 prescription, 3 report). It also deletes the photo at currentImagePath. On
 * both success and failure the delete runs before the progress dialog is closed.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * 图片压缩并删除拍照原图
 */
class OnPoneRefer2CompressDeleteCallback implements OnCompressListener {

    final OnPoneRefer2Activity activity;
    private final int picType;

    OnPoneRefer2CompressDeleteCallback(OnPoneRefer2Activity onPoneRefer2Activity, int i) {
        activity = onPoneRefer2Activity;
        picType = i;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        if (picType == 1) {
            activity.caseImages.addImage(file.getPath());
        } else if (picType == 2) {
            activity.prescriptionImages.addImage(file.getPath());
        } else if (picType == 3) {
            activity.reportImages.addImage(file.getPath());
        }
        //删除拍照的原图
        MyCommonUtils.deleteFile(activity.currentImagePath);
        activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        // The capture is removed even when compression fails, so no path leaves it behind.
        MyCommonUtils.deleteFile(activity.currentImagePath);
        activity.progressDialog.closeDialog();
    }
}
