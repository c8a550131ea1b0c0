/*
 * Holds a doctor list row: its head layout and view, name text, online and phone labels with their
 * layouts and prices, and a nested NestListView.
 */
package com.jalrovex.ecm.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class DoctorListViewHolder {
	RelativeLayout headLayout;
	MyHeadView headView;
	TextView nameText;
	TextView onlineLabel;
	TextView phoneLabel;
	LinearLayout onlineLayout;
	LinearLayout phoneLayout;
	NestListView askListView;
	TextView phonePriceText;
	TextView onlinePriceText;
}
