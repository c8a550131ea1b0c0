/*
 * Holds the same set of views as the SearchDoctorAdapter holder, but is owned by
 * SearchNoSignDoctorAdapter.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

class SearchNoSignDoctorViewHolder {
	final SearchNoSignDoctorAdapter adapter;
	LinearLayout layout;
	MyHeadView headIcon;
	ImageView avatarImage, levelImage, badgeImage, onlineImage, chatImage;
	TextView nameText, titleText, departmentText, hospitalText, descText, priceText;
	View divider;
	NestListView nestList;

	/**
	 * Despite the parameter's name, the argument is a SearchNoSignDoctorAdapter.
	 */
	SearchNoSignDoctorViewHolder(SearchNoSignDoctorAdapter SearchDoctorAdapter) {
		adapter = SearchDoctorAdapter;
	}
}
