/*
 * Holds the avatar, name, title and detail views for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class DoctorCardHolder {
	
	MyHeadView avatar;
	TextView name;
	TextView title;
	TextView detail;

}
