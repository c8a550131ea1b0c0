/*
 * Shows a single local image in PhotoActivity when tapped. The image list goes through a static
 * field on PhotoActivity rather than the intent, so that field must be set before startActivity.
 */
package com.jalrovex.ecm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片点击事件监听器
 *
 */
class LocalPhotoClickListener implements View.OnClickListener
{

	private final String imageUrl;
	final MessageAdapter messageAdapter;

	LocalPhotoClickListener(MessageAdapter messageAdapter, String imageUrl)
	{
		this.messageAdapter = messageAdapter;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v)
	{
		
		List<String> UrlList = new ArrayList<String>();
		UrlList.add(imageUrl);
		// Replaces whatever list an earlier click left in the static field.
		PhotoActivity.UrlList = UrlList;
		Intent intent = new Intent(messageAdapter.context, PhotoActivity.class);
		// ID 0 points at the only URL in the list; islocality 1 marks the image as local.
		intent.putExtra("ID", 0);
		intent.putExtra("whereFrom", 1);
		intent.putExtra("islocality", 1);
		((Activity)messageAdapter.context).startActivity(intent);
	
	}

}
