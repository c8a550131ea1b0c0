/*
 * Holds a free-ask row: info layout, round avatar, name, time, content, three image slots, count,
 * title, state text and root layout.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.CircleImageView;

public class FreeAskViewHolder {
	
	LinearLayout infoLayout;
	CircleImageView avatarView;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	ImageView imageA;
	ImageView imageB;
	ImageView imageC;
	TextView countText;
	TextView titleText;
	TextView stateText;
	RelativeLayout rootLayout;
}
