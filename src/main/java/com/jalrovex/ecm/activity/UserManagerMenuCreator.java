/*
 * Builds the swipe menu for each user-list row. The menu has a single delete item with a solid
 * coloured background and the ic_delete icon. Because it is the only item, UserManagerMenuListener
 * sees it as index 0.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.smlistview.SwipeMenu;
import com.jalrovex.ecm.smlistview.SwipeMenuCreator;
import com.jalrovex.ecm.smlistview.SwipeMenuItem;
import com.jalrovex.ecm.utils.MyCommonUtils;

class UserManagerMenuCreator implements SwipeMenuCreator {
	final UserManagerActivity activity;
	
	UserManagerMenuCreator(UserManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFB, 0x53, 0x46)));
		// 60 is a dp value, converted by MyCommonUtils.dip2px into the pixel width that setWidth
		// takes.
		deleteItem.setWidth(MyCommonUtils.dip2px(activity, 60.0F));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}
