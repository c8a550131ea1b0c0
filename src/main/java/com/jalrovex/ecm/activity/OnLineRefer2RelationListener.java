/*
 * Once user relations are loaded, opens a single-choice popup of them below userRelationLayout on
 * OnLineRefer2Activity. The popup takes the layout's width and the height50 dimension, and
 * OnLineRefer2RelationSelectListener handles the selection.
 */
package com.jalrovex.ecm.activity;

import android.widget.PopupWindow;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.utils.PopupWindowUtils;

import java.util.List;

//关系选择回调类
class OnLineRefer2RelationListener implements RelationListCallback{
	final OnLineRefer2Activity activity;
	
	OnLineRefer2RelationListener(OnLineRefer2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRelationsLoaded(List<String> list, List<UserRelationBean> usersRelations) {
		// Stored before the popup opens, because the selection listener reads entries from this
		// list by index.
		activity.userRelations = usersRelations;
		int width = activity.userRelationLayout.getWidth();
		int height = activity.getResources().getDimensionPixelSize(R.dimen.height50);
		PopupWindow pw = PopupWindowUtils.getSingleSelectPopupWindowAdd(activity,
						width, height, list, new OnLineRefer2RelationSelectListener(this));
		pw.showAsDropDown(activity.userRelationLayout);
	}
}
