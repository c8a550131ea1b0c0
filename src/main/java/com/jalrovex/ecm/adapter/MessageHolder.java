/*
 * Holds the views of one message row and has no behavior of its own. Besides text and image views,
 * it carries a NestListView for nested items and separate bottom layouts and a bottom divider.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

class MessageHolder {
	LinearLayout llContainer;
	ImageView ivAvatar;
	TextView tvName;
	TextView tvTag;
	TextView tvDate;
	MyHeadView headView;
	TextView tvContent;
	RelativeLayout rlContent;
	View divider;
	ImageView ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5;

	TextView tvCount;
	TextView tvTime;
	LinearLayout llLeft, llRight;
	NestListView nestListView;
	LinearLayout llBottom;
	RelativeLayout rlBottom;
	View dividerBottom;
}
