/*
 * Shows a loaded bitmap in the ScaleImageView passed to the constructor when Universal Image
 * Loader reports completion. The other loader callbacks are empty, so failures and cancellations
 * leave the view unchanged.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalrovex.ecm.view.imagescan.ScaleImageView;

class ScaleImageLoadListenerC implements ImageLoadingListener {
    final PhotoActivity activity;
    private final ScaleImageView imageView;

    ScaleImageLoadListenerC(PhotoActivity context, ScaleImageView scalimg) {
        this.activity = context;
        imageView = scalimg;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The image is placed on the captured view, ignoring the view argument supplied by the
        // loader.
        this.imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        
    }
}
