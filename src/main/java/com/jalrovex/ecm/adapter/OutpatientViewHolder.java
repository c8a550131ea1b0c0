package com.jalrovex.ecm.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

/**
 * Caches the views of one row of my outpatient bookings.
 */
class OutpatientViewHolder {
	MyHeadView avatar;
	TextView name;
	TextView jobTitle;
	TextView distance;
	TextView hospital;
	TextView specialty;
	TextView visitTime;
	TextView priceText;
	TextView amountText;
	TextView timeText;
	TextView remarkText;
	ProgressBar progressBar;
	TextView location;
	TextView status;
}
