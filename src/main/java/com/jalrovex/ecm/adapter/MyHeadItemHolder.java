/*
 * Holds one row's views: avatar with a badge image, name, hospital, title, count, time, summary
 * and arrow.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class MyHeadItemHolder {

	MyHeadView avatar;
	ImageView badge;
	TextView name;
	TextView hospital;
	TextView title;
	TextView count;
	TextView time;
	TextView summary;
	ImageView arrow;
}
