/*
 * Caches the icon, title and content views of one image-caption message row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息列表image-caption布局item的ViewHolder
 *
 */
public class ImageCaptionHolder
{
	ImageView ivIcon;
	TextView tvTitle;
	TextView tvContent;
}
