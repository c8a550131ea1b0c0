/*
 * Holds three text views, first to third, for one list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class TripleTextHolder {

	TextView first;
	TextView second;
	TextView third;
}
