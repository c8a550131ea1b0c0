/*
 * Holds the single text view of one list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class SingleTextHolder {

	TextView text;
	
}
