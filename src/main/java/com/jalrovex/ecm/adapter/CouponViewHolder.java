/*
 * Holds one coupon row's container layout, round avatar and ten text views, plus the
 * MyCouponsAdapter passed in at construction.
 */
package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.CircleImageView;

class CouponViewHolder {
	RelativeLayout boxLayout;
	CircleImageView avatarView;
	TextView nameText;
	TextView countText;
	TextView tagText;
	TextView typeText;
	TextView timeText;
	TextView statusText;
	TextView dateText;
	TextView amountText;
	TextView contentText;
	TextView priceText;

	/**
	 * Set once in the constructor, so a holder stays tied to a single adapter.
	 */
	final MyCouponsAdapter couponsAdapter;

	CouponViewHolder(MyCouponsAdapter couponsAdapter) {
		this.couponsAdapter = couponsAdapter;
	}
}
