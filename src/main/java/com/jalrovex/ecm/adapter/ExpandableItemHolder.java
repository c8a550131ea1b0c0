/*
 * Holds the views of one list item: header and footer layouts, a content area with a nested
 * NestListView, three bottom layouts, dividers, and the image and text views an adapter fills when
 * binding that item.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

class ExpandableItemHolder {
	LinearLayout contentLayout;
	RelativeLayout headerLayout;
	ImageView avatarImage;
	TextView titleText;
	TextView timeText;
	TextView priceText;
	TextView nameText;
	TextView countText;
	ImageView expandImage;
	RelativeLayout footerLayout;
	NestListView listView;
	View divider;
	LinearLayout bottomLayout;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView iconImage;
	ImageView arrowImage;
	TextView statusText;
	MyHeadView headView;
	ImageView badgeImage;
	ImageView stateImage;
	View bottomDivider;
}
