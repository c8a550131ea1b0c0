/*
 * Caches one order row's views: avatar, icon, name, title, hospital, department, time, price,
 * status, amount, the pay, cancel and evaluate buttons, and two notes.
 */
package com.jalrovex.ecm.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class OrderDetailHolder {
	
	MyHeadView avatar;
	ImageView icon;
	TextView name;
	TextView title;
	TextView hospital;
	TextView department;
	TextView time;
	TextView price;
	TextView status;
	TextView amount;
	Button payButton;
	Button cancelButton;
	Button evaluateButton;
	TextView remark;
	TextView note;

}
