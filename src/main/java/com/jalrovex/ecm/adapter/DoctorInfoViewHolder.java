package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

/**
 * Holds the head icon and five text views of one doctor row.
 */
public class DoctorInfoViewHolder {
	MyHeadView headIcon;
	TextView nameText;
	TextView levelText;
	TextView departmentText;
	TextView hospitalText;
	TextView priceText;

}
