/*
 * On tap, looks up the video at the captured position in the owner's current list, so the list is
 * read at tap time rather than when the page was built. All three extras are strings: the sid and
 * summary are turned into text by concatenation.
 */
package com.jalrovex.ecm.view;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.VideoPlayActivity;
import com.jalrovex.ecm.bean.YSTVideoBean;

/**
 * Plays the tapped video card's video in VideoPlayActivity, passing its URL, sid and summary
 * (as the title).
 */
class VideoItemClickListener implements View.OnClickListener {
	final MyImageViewPageViewForVideo owner;
	private final int position;

	VideoItemClickListener(MyImageViewPageViewForVideo owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A null list, or a position past the end of the list, makes the tap do nothing.
		if (owner.videos == null || position >= owner.videos.size()) {
			return;
		}
		YSTVideoBean video = owner.videos.get(position);
		Intent intent = new Intent();
		intent.setClass(owner.context, VideoPlayActivity.class);
		intent.putExtra("videoUrl", video.getVideoUrl());
		intent.putExtra("videoSid", video.getSid() + "");
		intent.putExtra("title", video.getSummary() + "");
		owner.context.startActivity(intent);
	}
}
