/*
 * Scrolls a message list to its last item once an image finishes loading, through the universal
 * image loader's ImageLoadingListener callbacks. The cancel, failure and start callbacks do
 * nothing. On completion the adapter's context is first used as a ChatActivity. If that cast or
 * call throws, the context is used as a LookMessageActivity instead.
 */
package com.jalrovex.ecm.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.LookMessageActivity;

class MessageImageLoadingListener implements ImageLoadingListener{
	
	final MessageAdapter adapter;
	
	MessageImageLoadingListener(MessageAdapter adapter){
		this.adapter=adapter;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// the adapter is shown either in ChatActivity or in LookMessageActivity
        try{
        	((ChatActivity) adapter.context).setListViewLast();
        }catch(Exception e1){
        	((LookMessageActivity) adapter.context).scrollToBottom();
        }

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}
	
	
	
}
