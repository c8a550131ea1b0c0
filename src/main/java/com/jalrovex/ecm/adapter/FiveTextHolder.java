/*
 * Holds the name, title, hospital, time and price text views for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class FiveTextHolder {

	TextView name;
    TextView title;
    TextView hospital;
    TextView time;
    TextView price;
}
