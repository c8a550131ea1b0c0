/*
 * Lists user relations by name and shows an image beside entries whose remind value is "1". There
 * is no view holder, so both child views are looked up on every bind.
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
import com.jalrovex.ecm.bean.UserRelationListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectUserRelationAdapter extends BaseAdapter{

	private Context context;
	private List<UserRelationListBean> relations = new ArrayList<UserRelationListBean>();

	public SelectUserRelationAdapter(Context context,
			List<UserRelationListBean> relations) {
		super();
		this.context = context;
		this.relations = relations;
	}

	@Override
	public int getCount() {
		return relations.size();
	}

	@Override
	public Object getItem(int position) {
		return relations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.user_relation_choice_item, null);
		}

		TextView nameText = (TextView) convertView
				.findViewById(R.id.user_relation_choice_item_text);
		ImageView image = (ImageView) convertView
				.findViewById(R.id.user_relation_choice_item_image);

		nameText.setText(relations.get(position).getName());
		// equals is called on getRemind(), so each entry needs a non-null value. Any value other
		// than "1" hides the image, and visibility is set both ways because rows are recycled.
		if(relations.get(position).getRemind().equals("1")) {
			image.setVisibility(View.VISIBLE);
		}else {
			image.setVisibility(View.GONE);
		}
		return convertView;
	}

}
