/*
 * Lists question entries, one row per MyDoctorInteractBean. Each row shows the doctor's avatar and
 * name, the question text, the ask time, an ask-type label and icon, a progress label, and an
 * optional count taken from replyMap. replyMap is keyed by the string form of getAskInfoId and is
 * supplied separately through setReplyMap. The count is read on each bind, so a new map takes
 * effect on the next redraw.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.bean.MyDoctorInteractBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class MyDoctorInteractAdapter extends BaseAdapter {
	List<MyDoctorInteractBean> interacts;
	Context context;
	/**
	 * Starts empty, so rows show no count until setReplyMap supplies one. Passing null makes
	 * getView skip the status update altogether.
	 */
	private HashMap<String, String> replyMap = new HashMap<String, String>();

	public MyDoctorInteractAdapter(List<MyDoctorInteractBean> interacts,
			Context context) {
		this.interacts = interacts;
		this.context = context;
	}

	public void setReplyMap(HashMap<String, String> replyMap) {
		this.replyMap = replyMap;
	}

	@Override
	public int getCount() {
		return interacts.size();
	}

	@Override
	public Object getItem(int position) {
		return interacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DoctorItemHolder holder;
		// Only a new row inflates the layout and looks up its nine views; recycled rows reuse them
		// from the tag.
		if (view == null) {
			holder = new DoctorItemHolder();
			view = LayoutInflater.from(context).inflate(
					2130903180, null);
			holder.avatar = (MyHeadView) view.findViewById(2131099848);
			holder.name = (TextView) view.findViewById(2131100320);
			holder.title = (TextView) view.findViewById(2131100321);
			holder.icon = (ImageView) view.findViewById(2131100322);
			holder.hospital = (TextView) view.findViewById(2131100323);
			holder.department = (TextView) view.findViewById(2131100324);
			holder.arrow = (ImageView) view.findViewById(2131100325);
			holder.price = (TextView) view.findViewById(2131100326);
			holder.status = (TextView) view.findViewById(2131099826);
			view.setTag(holder);
		} else {
			holder = (DoctorItemHolder) view.getTag();
		}
		holder.avatar.setOutColor(0xFFffffff);
		holder.avatar.setTag(position);
		if (holder.avatar.getTag().equals(position)) {
			// The image and the click listener are set only for a non-null, non-empty icon path.
			// The listener receives this adapter and the row position.
			if (interacts.get(position).getDoctorIcon() != null
					&& !interacts.get(position).getDoctorIcon().equals("")) {
				holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
						+ interacts.get(position).getDoctorIcon());
				holder.avatar
						.setOnClickListener(new InteractDoctorClickListener(
								this, position));
			}
		}
		holder.name.setText(interacts.get(position).getDoctorName());
		holder.title.setText(interacts.get(position).getAskContent());
		// The ask date is formatted with a four-digit year, two-digit month and day, and 24-hour
		// time down to seconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		holder.department.setText(sdf.format(interacts.get(position)
				.getAskDate()));
		// Ask types 0 and 1 each choose a label and an arrow icon; other values set neither.
		if (interacts.get(position).getAskType() == 0) {
			holder.price.setText("快速咨询");
			holder.arrow.setImageResource(2130837856);
		} else if (interacts.get(position).getAskType() == 1) {
			holder.price.setText("在线咨询");
			holder.arrow.setImageResource(2130837855);
		}
		// 评价
		holder.icon.setVisibility(View.GONE);
		// The evaluation icon is hidden first and shown again only for state 1 with evaluate state
		// 0. State -1 reads as waiting and state 0 as in progress, each with its own color.
		if (interacts.get(position).getAskState() == -1) {
			holder.hospital.setText("等待中...");
			holder.hospital.setTextColor(0xFFD5BDA1);
		} else if (interacts.get(position).getAskState() == 0) {
			holder.hospital.setText("进行中...");
			holder.hospital.setTextColor(0xFF4FC66A);
		} else if (interacts.get(position).getAskState() == 1) {
			if (interacts.get(position).getEvaluateState() == 0) {
				holder.hospital.setText("待评价...");
				holder.hospital.setTextColor(0xFFFF6766);
				holder.icon.setVisibility(View.VISIBLE);
			} else if (interacts.get(position).getEvaluateState() == 1) {
				holder.hospital.setText("已评价");
				holder.hospital.setTextColor(0xFFBEBEBE);
			}
		}
		if (replyMap != null) {
			// The count shows only when the map has an entry for this id that is not "0". For
			// example, an entry of "3" makes status visible with "3", while a missing entry or "0"
			// hides it.
			if (replyMap.get(interacts.get(position).getAskInfoId().toString()) != null
					&& !replyMap
							.get(interacts.get(position).getAskInfoId()
									.toString()).equals("0")) {
				holder.status.setVisibility(View.VISIBLE);
				holder.status.setText(replyMap.get(interacts.get(position)
						.getAskInfoId().toString()));
			} else {
				holder.status.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
