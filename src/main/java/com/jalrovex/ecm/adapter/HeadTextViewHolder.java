/*
 * Holds a head icon and eight text views for a doctor row, including the ask, reply and time
 * texts.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class HeadTextViewHolder {
	MyHeadView headIcon;
	TextView nameText;
	TextView levelText;
	TextView departmentText;
	TextView hospitalText;
	TextView priceText;
	TextView askText;
	TextView replyText;
	TextView timeText;
}
