/*
 * Holds the views of one outpatient card: a head view, a CustomDigitalClock, a progress bar, a
 * nested NestListView, content, bottom and footer layouts, and fourteen text views for name,
 * department, timing, fees, address and notes.
 */
package com.jalrovex.ecm.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.CustomDigitalClock;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class OutpatientCardViewHolder {
	MyHeadView headView;
	TextView nameText;
	TextView deptText;
	TextView timeText;
	TextView priceText;
	TextView statusText;
	TextView countText;
	CustomDigitalClock clockView;

	RelativeLayout contentLayout;
	LinearLayout bottomLayout;
	NestListView listView;
	TextView noteText;
	TextView feeText;
	TextView amountText;
	LinearLayout footerLayout;
	TextView moreText;
	ProgressBar progressBar;
	
	TextView addressText;
	TextView tagText;
	TextView typeText;
	TextView dateText;
}
