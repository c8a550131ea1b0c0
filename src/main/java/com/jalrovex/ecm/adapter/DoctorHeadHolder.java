/*
 * Holds a doctor row's head view and four text views for binding.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

class DoctorHeadHolder {
	MyHeadView headView;
	TextView nameText;
	TextView deptText;
	TextView hospitalText;
	TextView titleText;
}
