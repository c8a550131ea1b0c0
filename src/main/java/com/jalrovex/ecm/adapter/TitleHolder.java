/*
 * Caches the single text view of a title-style message row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/**
 * 消息列表title布局item的ViewHolder
 * 
 */
class TitleHolder
{
	TextView tvTitle;
}
