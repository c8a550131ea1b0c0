/*
 * Shows system messages in a list, one row per SystemMessageBean with title, date, text and an
 * unread marker. Rows are recycled through a SystemMessageHolder stored in the view's tag. Each
 * bind first sets the texts and visibility, then starts an ExpandLineCountTask with the adapter,
 * the holder and the position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.SystemMessageBean;
import com.jalrovex.ecm.db.DatabaseHelper;

import java.util.List;

public class NotificationMessageAdapter extends BaseAdapter{
	List<SystemMessageBean> messages;
	private Context context;
	DatabaseHelper dbHelper;
	int count;
	/**
	 * The message list is kept by reference, and each adapter instance creates its own
	 * DatabaseHelper.
	 */
	public NotificationMessageAdapter(Context context, List<SystemMessageBean> messages){
		this.context = context;
		this.messages = messages;
		dbHelper = new DatabaseHelper(context);
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMessageHolder holder;
		// Views are looked up only when a row is first inflated; later binds reuse the holder
		// stored in the tag.
		if(convertView == null){
			holder = new SystemMessageHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_container);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.expandText = (TextView) convertView.findViewById(R.id.tv_more);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_icon_up);
			holder.expandLayout = (LinearLayout) convertView.findViewById(R.id.ll_expand);
			convertView.setTag(holder);
		}
		else{
			holder = (SystemMessageHolder) convertView.getTag();
		}
		holder.title.setText(messages.get(position).getTitle());
		holder.time.setText(messages.get(position).getDate());
		holder.content.setText(messages.get(position).getMessage());
		// The expand area is made visible on every bind, so a recycled row starts from the same
		// state before the task runs.
		holder.expandLayout.setVisibility(View.VISIBLE);
		// Tags the content view with its row position; that view is reachable from the holder
		// handed to the task below.
		holder.content.setTag(position);
		
		// The read flag must be non-null, since equals is called on it; only the exact string 0
		// shows the icon.
		if(messages.get(position).getIsread().equals("0")){//未读
			holder.icon.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE rather than GONE keeps the icon's space, so read and unread rows keep the
			// same layout.
			holder.icon.setVisibility(View.INVISIBLE);
		}
		// A new task is started on every bind, including when a recycled row is bound to a
		// different position.
		new ExpandLineCountTask(this, holder, position).execute();
		
		return convertView;
	}

}
