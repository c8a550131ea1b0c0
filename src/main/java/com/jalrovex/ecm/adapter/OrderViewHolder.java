/*
 * Holds an order row's head view, icon and ten text views for doctor, timing, status and amounts,
 * plus left, middle and right action buttons for an adapter to bind.
 */
package com.jalrovex.ecm.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

public class OrderViewHolder {
	MyHeadView headView;
	ImageView iconImage;
	TextView nameText;
	TextView deptText;
	TextView hospitalText;
	TextView remarkText;
	TextView timeText;
	TextView statusText;
	TextView priceText;
	TextView typeText;
	TextView countText;
	TextView amountText;
	Button leftButton;
	Button middleButton;
	Button rightButton;

	public OrderViewHolder() {
	}
}
