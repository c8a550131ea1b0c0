/*
 * Acts on a tapped item of ChatActivity's top-right popup, picking the action by the item's text.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;

import com.jalrovex.ecm.utils.PopupWindowUtil;

/**
 * 右上角弹出层的监听
 */
class ChatPopupItemListener implements PopupWindowUtil.chatRightItemListener {

	final ChatActivity activity;

	ChatPopupItemListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightItemClick(String text) {
		if (text.equals("")) {
			activity.updatePublicState("");
		} else if (text.equals("")) {
			activity.updatePublicState("");
		} else if (text.equals("")) {
			// Opens MyDrugListByAskIDactivity with the current askInfoId passed as an extra.
			Intent intent = new Intent();
			intent.setClass(activity, MyDrugListByAskIDactivity.class);
			intent.putExtra("", activity.askInfoId);
			activity.startActivity(intent);
		}
	}
}
