/*
 * Holds the views of one outpatient row with no logic of its own. Alongside the title, status,
 * hospital and doctor texts, it carries a countdown clock, a progress bar with a count text, phone
 * and ask layouts, a nested list and a drug layout.
 */
package com.jalrovex.ecm.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.CustomDigitalClock;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class OutpatientAllViewHolder {
	MyHeadView headIcon;

	TextView titleText;
	TextView dateText;
	TextView statusText;
	TextView tagText;

	// 倒计时相关
	CustomDigitalClock countdownClock;

	TextView hospitalText;
	TextView departmentText;

	TextView nameText;
	TextView levelText;

	TextView priceText;

	ProgressBar progressBar;
	TextView countText;

	LinearLayout phoneLayout;
	LinearLayout askLayout;
	TextView replyText;
	TextView timeText;
	LinearLayout infoLayout;
	TextView moreText;

	NestListView nestListView;
	LinearLayout drugLayout;

	TextView contentText;
	RelativeLayout rootLayout;
}
