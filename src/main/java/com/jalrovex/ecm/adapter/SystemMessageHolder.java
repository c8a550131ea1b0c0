/*
 * Holds one system message row's views, including the content text and the expand controls that
 * ExpandLineCountTask and ExpandToggleClickListener size and toggle.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SystemMessageHolder {
	
	ImageView icon;
	TextView title;
	TextView time;
	LinearLayout container;
	TextView content;
	LinearLayout expandLayout;
	TextView expandText;
	ImageView expandIcon;

}
