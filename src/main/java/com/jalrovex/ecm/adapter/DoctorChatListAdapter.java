/*
 * Binds a list of doctor chat records to rows that all inflate one layout, where row 0 shows a
 * different part of that layout from every other row. getView inflates a row the first time and
 * caches its child views in a holder stored as the view's tag, so recycled rows skip the lookups.
 * It then fills the avatar, the texts, a status icon and an unread count. The reply-count map
 * given to setReplyMap is read on every getView and keyed by each record's ask id, so a new map
 * shows once rows are bound again.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorChatListBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorChatListAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list itself rather than this initial empty list, so the count and the
	 * rows follow any changes the caller makes to it.
	 */
	private List<DoctorChatListBean> chatList = new ArrayList<DoctorChatListBean>();
	private Context context;
	/**
	 * Maps an ask id string to the count text shown on a row. It starts empty, so before
	 * setReplyMap every lookup finds nothing and the count is hidden.
	 */
	private HashMap<String, String> replyMap=new HashMap<String, String>();
	public DoctorChatListAdapter(Context context,List<DoctorChatListBean> chatList) {
		super();
		this.context=context;
		this.chatList=chatList;
	}
	/**
	 * A null map is accepted; getView then skips the count step and leaves the count view as the
	 * row last had it.
	 */
	public void setReplyMap(HashMap<String, String> replyMap) {
		this.replyMap = replyMap;
	}
	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DoctorCardViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.chat_list_layout, null);
			holder = new DoctorCardViewHolder();
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar);
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.icon_background);
			holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_layout);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info_layout);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.hospitalView = (TextView) convertView.findViewById(R.id.hospital);
			holder.departmentView = (TextView) convertView.findViewById(R.id.department);
			holder.nameView = (TextView) convertView.findViewById(R.id.unread_count);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.consultView = (TextView) convertView.findViewById(R.id.consulting_volume);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (DoctorCardViewHolder) convertView.getTag();
		}
		// Row 0 gets no status icon. On other rows the values "-1", "0" and "1" each pick a
		// drawable, and any other value leaves the icon a recycled view already showed.
		if (position!=0) {
			if (chatList.get(position).getInfo_isfinish().equals("-1")) {
				holder.arrowView.setImageResource(R.drawable.ic_unfinished_task);
			}else if (chatList.get(position).getInfo_isfinish().equals("0")) {
				holder.arrowView.setImageResource(R.drawable.ic_unreplied_task);
			}else if (chatList.get(position).getInfo_isfinish().equals("1")) {
				holder.arrowView.setImageResource(R.drawable.ic_replied_task);
			}
			
		}

		if (position!=0&&replyMap!=null) {
			// A missing entry and the value "0" both hide the count. For example, the map
			// {"42":"3"} shows "3" on the row whose ask id is 42.
			if (replyMap.get(chatList.get(position).getAsk_info_id().toString())==null||replyMap.get(chatList.get(position).getAsk_info_id().toString()).equals("0")) {
				holder.nameView.setVisibility(View.GONE);
			}else {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(replyMap.get(chatList.get(position).getAsk_info_id().toString()));
			}
		}
		
		// Both branches set all four views, so a view recycled from row 0 to another row, or the
		// other way, is switched to the right part of the layout.
		if (position == 0) {
			holder.photoView.setVisibility(View.VISIBLE);
			holder.badgeView.setVisibility(View.VISIBLE);

			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.headerLayout.setVisibility(View.GONE);

		} else {

			holder.photoView.setVisibility(View.GONE);
			holder.badgeView.setVisibility(View.GONE);

			holder.infoLayout.setVisibility(View.GONE);
			holder.headerLayout.setVisibility(View.VISIBLE);
		}
		holder.avatarView.setBorderWidth(context.getResources().getDimensionPixelSize(R.dimen.boder_width_small));
		holder.avatarView.setBorderColor(Color.WHITE);
		// The tag is read back in the next condition and matches the position just stored, so
		// loading depends on the icon path being non-null and non-empty.
		holder.avatarView.setTag(position);
		if (chatList.get(position).getDoctor_icon()!=null && !chatList.get(position).getDoctor_icon().equals("")&&holder.avatarView.getTag().toString().equals(String.valueOf(position))) {
			// The image address is SendConfig.IMAGE_OSS followed directly by the record's icon
			// path.
			ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+chatList.get(position).getDoctor_icon(), holder.avatarView);
		}
		
		
		holder.titleView.setText(chatList.get(position).getDoctor_name());
		holder.hospitalView.setText(chatList.get(position).getDoctor_job_position());
		holder.departmentView.setText(chatList.get(position).getInfo_content());
		holder.priceView.setText(chatList.get(position).getInfo_date());
		return convertView;
	}
}
