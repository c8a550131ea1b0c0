package com.jalrovex.ecm.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

/**
 * Holds the views of one doctor list row, including a nested list. It has no logic.
 */
public class DoctorListViewHolder {
	RelativeLayout rootLayout;
	MyHeadView headIcon;
	TextView nameText;
	TextView stateText;
	TextView timeText;
	LinearLayout contentLayout;
	LinearLayout bottomLayout;
	NestListView nestList;
	TextView countText;
	TextView priceText;
}
