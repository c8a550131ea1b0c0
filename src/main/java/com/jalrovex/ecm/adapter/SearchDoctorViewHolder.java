/*
 * Holds the views of a SearchDoctorAdapter row: a layout, a head icon, five image views, six text
 * views, a divider and a nested list, plus a reference back to the adapter.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

class SearchDoctorViewHolder {
	final SearchDoctorAdapter adapter;
	LinearLayout layout;
	MyHeadView headIcon;
	ImageView avatarImage, levelImage, badgeImage, onlineImage, chatImage;
	TextView nameText, titleText, departmentText, hospitalText, descText, priceText;
	View divider;
	NestListView nestList;

	SearchDoctorViewHolder(SearchDoctorAdapter SearchDoctorAdapter) {
		adapter = SearchDoctorAdapter;
	}
}
