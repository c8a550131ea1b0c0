/*
 * Holds the views of a doctor card row: a head icon, a root layout, three sub-layouts, status and
 * tag texts, an image, an action text and two dividers.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.CircleImageView;
import com.jalrovex.ecm.view.headicon.MyHeadView;

public class DoctorCardViewHolder {
	MyHeadView headIcon;
	RelativeLayout rootLayout;
	RelativeLayout phoneLayout;
	RelativeLayout drugLayout;
	RelativeLayout askLayout;
	TextView nameText;
	TextView contentText;
	TextView timeText;
	TextView priceText;
	TextView countText;
	TextView statusText;
	LinearLayout infoLayout;
	TextView tagText1;
	TextView tagText2;
	TextView tagText3;
	TextView tagText4;
	ImageView imageView;
	TextView actionText;
	View divider1;
	View divider2;
	// the chat list row (DoctorChatListAdapter)
	CircleImageView avatarView;
	/**
	 * Fields that are never assigned stay null, so code that fills only one of the two groups here
	 * must read only from that group.
	 */
	ImageView photoView;
	ImageView badgeView;
	ImageView arrowView;
	RelativeLayout headerLayout;
	TextView titleView;
	TextView hospitalView;
	TextView departmentView;
	TextView nameView;
	TextView priceView;
	TextView consultView;
}
