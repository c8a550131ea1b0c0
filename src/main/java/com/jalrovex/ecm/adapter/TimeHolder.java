/*
 * Caches the single text view of a time-style message row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/**
 * 消息列表time布局item的ViewHolder
 * 
 */
class TimeHolder
{
	TextView tvTitle;
}
