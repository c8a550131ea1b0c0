/*
 * Fills each row of a user list with a name, a gender icon and an age from UserRelationBean
 * objects. A view holder stored in the row's tag means findViewById runs only when a row is first
 * inflated, and every bind resets all three views for the current user.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.UserRelationBean;

import java.util.ArrayList;
import java.util.List;

public class MangerUserListAdapter extends BaseAdapter {
	private Context context;
	private List<UserRelationBean> users = new ArrayList<>();

	public MangerUserListAdapter(Context context, List<UserRelationBean> users) {
		super();
		this.context = context;
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageCaptionHolder holder = null;
		// A recycled row already carries its ImageCaptionHolder in the tag, so only new rows are
		// inflated and searched.
		if (convertView == null) {
			holder = new ImageCaptionHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.imagecaption_item_edit, null);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.item_manger_tv_title);
			holder.ivIcon = (ImageView) convertView
					.findViewById(R.id.item_manger_iv_icon);
			holder.tvContent = (TextView) convertView
					.findViewById(R.id.item_manger_tv_content);
			convertView.setTag(holder);
		} else {
			holder = (ImageCaptionHolder) convertView.getTag();
		}
		holder.tvTitle.setText(users.get(position).getName());
		// getSex must not be null; only the exact string 男 picks the boy icon, and every other
		// value picks the girl icon.
		if(users.get(position).getSex().equals("男")){
			holder.ivIcon.setImageResource(R.drawable.userlist_boy_icon);
		}else{
			holder.ivIcon.setImageResource(R.drawable.userlist_girl_icon);
		}
		// Age is shown with the suffix 岁, e.g. an age of 30 becomes 30岁.
		holder.tvContent.setText(users.get(position).getAge()+"岁");
		return convertView;
	}

}
