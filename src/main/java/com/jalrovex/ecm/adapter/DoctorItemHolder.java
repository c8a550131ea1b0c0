/*
 * Caches the views of one list row: avatar, name, icon, title, hospital, department, status, price
 * and arrow.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

class DoctorItemHolder {
	
	MyHeadView avatar;
	TextView name;
	ImageView icon;
	TextView title;
	TextView hospital;
	TextView department;
	TextView status;
	TextView price;
	ImageView arrow;
	
	DoctorItemHolder(){
		
	}
}
