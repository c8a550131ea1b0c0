/*
 * Caches one row's views: container, avatar, name, a MyTagTextView tag, title, hospital,
 * department, price, summary, time, status and a divider.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.MyTagTextView;
import com.jalrovex.ecm.view.headicon.MyHeadView;

public class TaggedItemHolder {

	RelativeLayout container;
	MyHeadView avatar;
	TextView name;
	MyTagTextView tagText;
	TextView title;
	TextView hospital;
	TextView department;
	TextView price;
	TextView summary;
	TextView time;
	TextView status;
	View divider;
}
