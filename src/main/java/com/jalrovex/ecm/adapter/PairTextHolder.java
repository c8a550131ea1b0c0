/*
 * Holds a left and a right text view for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class PairTextHolder {

	TextView left;
	TextView right;
}
