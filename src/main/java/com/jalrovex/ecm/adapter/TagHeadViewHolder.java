package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.MyTagTextView;
import com.jalrovex.ecm.view.headicon.MyHeadView;

/**
 * Holds a tag text view, a head icon, seven text views, a root layout and a divider for one doctor
 * row.
 */
public class TagHeadViewHolder {
	MyTagTextView tagTextView;
	MyHeadView headIcon;
	TextView nameText;
	TextView titleText;
	TextView hospitalText;
	TextView contentText;
	TextView timeText;
	TextView priceText;
	TextView countText;
	RelativeLayout rootLayout;
	View divider;
}
