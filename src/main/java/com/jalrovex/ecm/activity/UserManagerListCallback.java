/*
 * Turns the user-relation list reply into UserManagerActivity's list state. Code "1" with at least
 * one entry builds a new MangerUserListAdapter and shows listView. An empty or null list, another
 * code, or a network error hides the list and shows emptyView with a toast. The dialog is closed
 * on every path.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.MangerUserListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class UserManagerListCallback implements ResultCallback {
	final UserManagerActivity activity;

	UserManagerListCallback(UserManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String err) {
		activity.emptyView.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		Toast.makeText(activity,
				"网络出现问题，请重试！",
				Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(result, BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			// UserRelationListTypeToken supplies the List<UserRelationBean> type so that Gson
			// builds typed entries. The result replaces activity.users, which
			// UserManagerMenuListener and the delete dialog index by row position.
			activity.users = gson.fromJson(
					(bean.getData()).toString(), new UserRelationListTypeToken(this).getType());
			// Each successful non-empty reply gets a new adapter, so the list shows exactly this
			// reply's entries.
			if (activity.users != null && activity.users.size() > 0) {
				activity.adapter = new MangerUserListAdapter( activity,
						activity.users);
				activity.listView.setAdapter(activity.adapter);
				activity.emptyView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
				Toast.makeText(activity, "当前没有添加关系人，请点击添加！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			Toast.makeText(activity, bean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}
}
