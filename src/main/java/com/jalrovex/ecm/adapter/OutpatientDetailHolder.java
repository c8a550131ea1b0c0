/*
 * Caches the views of one outpatient row: a container, avatar and text details, an action layout,
 * a CustomDigitalClock countdown, a footer with label and tip, a nested list, a count, a progress
 * bar and a more label.
 */
package com.jalrovex.ecm.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.CustomDigitalClock;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class OutpatientDetailHolder {
	
	RelativeLayout container;
	MyHeadView avatar;
	TextView name;
	TextView title;
	TextView hospital;
	TextView department;
	TextView time;
	TextView price;
	TextView status;
	LinearLayout actionLayout;
	TextView fee;
	TextView summary;
	TextView remark;
	CustomDigitalClock countdown;
	LinearLayout footer;
	TextView label;
	TextView tip;
	NestListView nestList;
	TextView count;
	ProgressBar progress;
	TextView more;

}
