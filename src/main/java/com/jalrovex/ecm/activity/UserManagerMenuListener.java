/*
 * Handles taps on swipe-menu items in the user list. Index 0, the delete item, opens a reminder
 * dialog whose confirm button is wired to a UserManagerDeleteDialogListener for the tapped row,
 * and it also toasts that row's name.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.jalrovex.ecm.smlistview.SwipeMenu;
import com.jalrovex.ecm.smlistview.SwipeMenuListener;
import com.jalrovex.ecm.view.MyRemindDialog;

class UserManagerMenuListener implements SwipeMenuListener {
	final UserManagerActivity activity;
	
	UserManagerMenuListener(UserManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// index is the item's position within the menu, and position is the row's position in
		// activity.users. Indices other than 0 do nothing.
		switch (index) {
			case 0:
				MyRemindDialog remindDialog = new MyRemindDialog(activity);
				remindDialog.showDialog(
						"删除联系人之后，当前联系人数据将一同删除，确认删除吗？",
						"取消", "删除", new UserManagerDeleteDialogListener(this, position));
				Toast.makeText(activity, (activity.users.get(position)).getName(), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
}
