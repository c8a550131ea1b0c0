/*
 * Holds the single image view of a picture row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;

public class PictureViewHolder {
	ImageView imageView;
}
