/*
 * Holds the views of one outpatient row, split into top, middle and bottom layouts: twelve text
 * views, seven image views, a head view, a nested NestListView and a divider, all set by an
 * adapter when binding.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

class OutpatientViewHolder2 {
	LinearLayout topLayout;
	LinearLayout middleLayout;
	LinearLayout bottomLayout;
	TextView titleText;
	ImageView iconImage;
	TextView statusText;
	TextView timeText;
	TextView priceText;
	TextView nameText;
	TextView deptText;
	TextView countText;
	ImageView arrowImage;
	NestListView listView;
	View divider;

	TextView feeText;
	TextView amountText;
	ImageView badgeImage;
	ImageView flagImage;
	MyHeadView headView;
	TextView dateText;
	TextView tagText;
	TextView noteText;
	ImageView stateImage;
	ImageView secondIconImage;
	ImageView thumbImage;
}
