/*
 * Holds every view of one outpatient card: fourteen text views, content, bottom, footer and two
 * extra layouts, a nested NestListView, a CustomDigitalClock, a head view and a progress bar, all
 * filled by an adapter when binding.
 */
package com.jalrovex.ecm.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.CustomDigitalClock;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class OutpatientAllCardViewHolder {
	TextView nameText;
	TextView deptText;
	TextView timeText;
	TextView priceText;
	TextView statusText;
	TextView countText;
	TextView noteText;
	TextView moreText;
	TextView addressText;
	TextView tagText;
	TextView typeText;
	TextView dateText;
	TextView feeText;
	TextView amountText;

	LinearLayout bottomLayout;
	RelativeLayout contentLayout;
	NestListView listView;
	CustomDigitalClock clockView;
	LinearLayout footerLayout;
	LinearLayout extraLayout;
	LinearLayout extraLayout2;

	MyHeadView headView;
	ProgressBar progressBar;
}
