/*
 * Holds one row's views: icon, title, subtitle, time and arrow, plus avatar, name and content.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class ConsultItemHolder {

	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView time;
	ImageView arrow;
	
	MyHeadView avatar;
	TextView name;
	TextView content;
	
}
