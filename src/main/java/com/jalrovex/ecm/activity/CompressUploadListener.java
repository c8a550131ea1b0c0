/*
 * Routes compressed files the same way as CompressDeleteListener but never deletes the source. On
 * success the path goes to the case (1), drug (2) or exam (3) strip, and any other target adds
 * nothing. Both success and error close the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class CompressUploadListener implements OnCompressListener {
    final PrescriptionUpdateActivity activity;
    private final int target;

    CompressUploadListener(PrescriptionUpdateActivity context, int position) {
        this.activity = context;
        this.target = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        if (this.target == 1) {
            this.activity.caseImageView.addImage(file.getPath());
        } else if (this.target == 2) {
            this.activity.drugImageView.addImage(file.getPath());
        } else if (this.target == 3) {
            this.activity.examImageView.addImage(file.getPath());
        }
        this.activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        this.activity.progressDialog.closeDialog();
    }
}
