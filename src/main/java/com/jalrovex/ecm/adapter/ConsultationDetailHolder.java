/*
 * Caches every view of one detailed consultation row, so an adapter can fill them without looking
 * each one up again. The row has header and info layouts, name, title, price, hospital, department
 * and time text, an avatar, a nested list, status, count, fee and amount labels, and a set of
 * icons.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

class ConsultationDetailHolder{
	
	LinearLayout headerLayout;
	TextView name;
	TextView title;
	ImageView icon;
	TextView price;
	TextView hospital;
	TextView department;
	TextView time;
	MyHeadView avatar;
	LinearLayout infoLayout;
	NestListView nestList;
	TextView status;
	TextView count;
	TextView fee;
	TextView amount;
	LinearLayout bottomLayout;
	TextView label;
	TextView remark;
	View divider;
	ImageView statusIcon;
	ImageView phoneIcon;
	ImageView videoIcon;
	ImageView arrowIcon;
	ImageView moreIcon;
	ImageView badgeIcon;

	ConsultationDetailHolder(){
		
	}
}
