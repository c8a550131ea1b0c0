package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * Works like the upload listener, but also deletes the file at imagePath.
 */
class IllnessCompressDeleteListener implements OnCompressListener {
    final IllnessInfoActivity activity;

    IllnessCompressDeleteListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        activity.imageScanView.addImage(file.getPath());
        // The original at imagePath is removed once its compressed copy has been added to the
        // image view, or when compression fails.
        MyCommonUtils.deleteFile(activity.imagePath);
        activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        MyCommonUtils.deleteFile(activity.imagePath);
        activity.progressDialog.closeDialog();
    }
}
