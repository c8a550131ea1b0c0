/*
 * Sets a finished bitmap on the ScaleImageView captured in the constructor. The start, failure and
 * cancel callbacks do nothing, so after a failed download the view keeps its previous content.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalrovex.ecm.view.imagescan.ScaleImageView;

class ScaleImageLoadListenerB implements ImageLoadingListener {
    final PhotoActivity activity;
    private final ScaleImageView imageView;

    ScaleImageLoadListenerB(PhotoActivity context, ScaleImageView scalimg) {
        this.activity = context;
        imageView = scalimg;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The stored ScaleImageView is targeted rather than the loader's view parameter.
        this.imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        
    }
}
