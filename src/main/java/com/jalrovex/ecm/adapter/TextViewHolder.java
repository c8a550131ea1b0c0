/*
 * Holds the single title text view of one list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class TextViewHolder {

	TextView title;
}
