package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

/**
 * Holds the head icon and five text views of one doctor row. DoctorListAdapter fills the second
 * set of fields (head view and nine text views) for its own row layout.
 */
public class DoctorInfoViewHolder {
	MyHeadView headIcon;
	TextView nameText;
	TextView levelText;
	TextView departmentText;
	TextView hospitalText;
	TextView priceText;

	MyHeadView headView;
	TextView nameView;
	TextView titleView;
	TextView departmentView;
	TextView hospitalView;
	TextView feeView;
	TextView scoreView;
	TextView introView;
	TextView timeView;
}
