/*
 * Holds the views of one doctor row, from its tag text and head icon to its root layout. It has no
 * behavior, and only code in this package can set its fields.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.MyTagTextView;
import com.jalrovex.ecm.view.headicon.MyHeadView;

public class DoctorTagViewHolder {
    MyTagTextView tagText;
    View divider;
    MyHeadView headIcon;
    TextView nameText;
    TextView titleText;
    TextView hospitalText;
    TextView departmentText;
    TextView introText;
    TextView priceText;
    TextView countText;
    RelativeLayout rootLayout;
}
