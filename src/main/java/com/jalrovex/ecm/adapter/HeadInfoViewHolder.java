/*
 * Holds a row's head view, icon, trailing arrow image and six text views, such as name, level,
 * department and hospital.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class HeadInfoViewHolder {
	MyHeadView headView;
	ImageView iconImage;
	TextView nameText;
	TextView tagText;
	TextView levelText;
	TextView deptText;
	TextView hospitalText;
	TextView infoText;
	ImageView arrowImage;

	public HeadInfoViewHolder() {
	}
}
