/*
 * Confirmation handler for deleting one row of the user list. It keeps the row position from the
 * swipe menu. On confirm it asks the activity to delete that row's relation for userSid and then
 * reloads the list. Cancel only dismisses the dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class UserManagerDeleteDialogListener implements DialogClickListener {
	final UserManagerMenuListener menuListener;
	private final int position;
	
	UserManagerDeleteDialogListener(UserManagerMenuListener menuListener,int position) {
		this.menuListener = menuListener;
		this.position = position;
	}
	
	@Override
	public void cancleListener(Dialog dialog) {
		dialog.dismiss();
	}

	@Override
	public void sureListener(Dialog dialog) {
		// position indexes activity.users as it was when the menu was tapped, so the list must not
		// be replaced before the user confirms.
		menuListener.activity.deleteUserRelation(
				menuListener.activity.userSid,
				menuListener.activity.users.get(position).getUser_relation_id());
		dialog.dismiss();
		menuListener.activity.loadUserList(menuListener.activity.userSid);
	}
}
