/*
 * Puts a bitmap into the ScaleImageView given at construction once Universal Image Loader finishes
 * loading it. Start, failure and cancellation are ignored, so a failed load leaves the view
 * showing whatever it had.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalrovex.ecm.view.imagescan.ScaleImageView;

class ScaleImageLoadListenerA implements ImageLoadingListener {
    final PhotoActivity activity;
    private final ScaleImageView imageView;

    ScaleImageLoadListenerA(PhotoActivity context, ScaleImageView scalimg) {
        this.activity = context;
        imageView = scalimg;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap goes to the stored view, not to the view argument the loader passes in.
        this.imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
