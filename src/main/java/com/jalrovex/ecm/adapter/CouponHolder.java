/*
 * Caches the views of one MyCouponsAdapter coupon row: title, validity, status, amount, source,
 * rule, a doctor name with avatar, hospital and department, and a bottom layout with a remark.
 */
package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.CircleImageView;

class CouponHolder {
	
	final MyCouponsAdapter adapter;
	
	CouponHolder(MyCouponsAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView title;
	TextView validity;
	TextView status;
	TextView amount;
	TextView source;
	TextView rule;
	TextView doctorName;
	CircleImageView avatar;
	TextView hospital;
	TextView department;
	RelativeLayout bottomLayout;
	TextView remark;

}
