/*
 * Holds a doctor summary row's head view and its name, department and hospital text views.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class DoctorSummaryHolder {
	MyHeadView headView;
	TextView nameText;
	TextView deptText;
	TextView hospitalText;

	public DoctorSummaryHolder() {
	}
}
