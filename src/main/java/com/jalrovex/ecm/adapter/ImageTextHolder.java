/*
 * Caches the icon, content and title views of one image-text message row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息列表image-text-image布局item的ViewHolder
 * 
 */
public class ImageTextHolder
{
	ImageView ivIcon;
	TextView tvContent;
	TextView tvTitle;
}
