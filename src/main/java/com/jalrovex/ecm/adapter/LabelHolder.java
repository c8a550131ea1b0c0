/*
 * Caches the single label view of a label-style message row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/**
 * 消息列表label布局item的ViewHolder
 *
 */
public class LabelHolder
{
	TextView tvLabel;
}
