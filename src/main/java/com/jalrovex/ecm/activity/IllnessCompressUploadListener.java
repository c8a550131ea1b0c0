package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class IllnessCompressUploadListener implements OnCompressListener {
    final IllnessInfoActivity activity;

    IllnessCompressUploadListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        // Adds the compressed file's path to the image view. Success and error both close the
        // progress dialog.
        activity.imageScanView.addImage(file.getPath());
        activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.closeDialog();
    }
}
