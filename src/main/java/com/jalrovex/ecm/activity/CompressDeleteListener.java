/*
 * Handles the result of compressing a picture for the prescription editor. On success the
 * compressed file joins one of three image strips, picked by the target code. Success and error
 * both delete the file at the activity's currentImagePath and close its progress dialog, so that
 * file is removed even when compression fails.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class CompressDeleteListener implements OnCompressListener {
    final PrescriptionUpdateActivity activity;
    private final int target;

    CompressDeleteListener(PrescriptionUpdateActivity context, int position) {
        this.activity = context;
        this.target = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        // Target 1 is the case strip, 2 the drug strip and 3 the exam strip; any other value adds
        // nothing but still deletes the source file.
        if (this.target == 1) {
            this.activity.caseImageView.addImage(file.getPath());
        } else if (this.target == 2) {
            this.activity.drugImageView.addImage(file.getPath());
        } else if (this.target == 3) {
            this.activity.examImageView.addImage(file.getPath());
        }
        MyCommonUtils.deleteFile(this.activity.currentImagePath);
        this.activity.progressDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        MyCommonUtils.deleteFile(this.activity.currentImagePath);
        this.activity.progressDialog.closeDialog();
    }
}
