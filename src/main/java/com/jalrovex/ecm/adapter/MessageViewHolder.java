/*
 * Caches the views of one chat message row. The row has a left side and a right side, each with
 * its own avatar, name, layout, text and image, plus voice and play icons and a time label.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.CircleImageView;

public class MessageViewHolder {

	RelativeLayout contentLayout;
	CircleImageView leftAvatar;
	CircleImageView rightAvatar;
	TextView leftName;
	TextView rightName;
	RelativeLayout leftLayout;
	TextView leftContent; 
	ImageView leftImage;
	ImageView voiceIcon;
	ImageView playIcon;
	RelativeLayout rightLayout;
	TextView rightContent;
	ImageView rightImage;
	TextView timeText;
	
}
