/*
 * Holds one banner row's image view and text view.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BannerViewHolder {
	ImageView imageView;
	TextView textView;
}
