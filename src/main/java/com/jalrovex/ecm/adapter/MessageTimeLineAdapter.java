/*
 * Drives a pinned-header expandable list of time-line groups: group rows show a name and an arrow
 * whose style follows expansion, and every group has exactly one child row inflated from
 * item_msg_timeline with no data bound to it. The pinned header gets the group name, and its state
 * comes from getHeaderState, which reads expansion from the list view given to the constructor.
 * Click status per group is kept in a SparseIntArray written by setGroupClickStatus and read by
 * getGroupClickStatus.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MessageBean;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView;

import java.util.List;

@Deprecated
public class MessageTimeLineAdapter extends BaseExpandableListAdapter implements
		PinnedHeaderExpandableListView.HeaderAdapter {

	private Context context;

	private List<String> groupNames;
	/**
	 * Indexed by group and then child; only getChild reads it.
	 */
	private List<List<MessageBean>> childItems;// 列表项内容
	private PinnedHeaderExpandableListView listView;
	/**
	 * Maps group position to click status; groups never set report 0.
	 */
	private SparseIntArray groupStatuses;

	public MessageTimeLineAdapter(Context context, List<String> groupNames,
			List<List<MessageBean>> childItems, PinnedHeaderExpandableListView listView) {
		this.context = context;
		this.groupNames = groupNames;
		this.childItems = childItems;
		this.listView = listView;
		this.groupStatuses = new SparseIntArray();
	}

	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		// Only the group name is applied; childPosition and alpha have no effect here.
		String groupName = groupNames.get(groupPosition);
		((TextView) header.findViewById(R.id.timeline_tv_name)).setText(groupName);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childItems.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The child layout is inflated once per new view and returned unchanged, so new and
		// recycled child rows look the same.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_msg_timeline, null);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at one child per group whatever childItems holds, which also makes getHeaderState
		// treat child 0 as the last child.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		// The key check returns 0 for groups never set, e.g. a group at position 4 with no stored
		// status gives 0.
		if (groupStatuses.indexOfKey(groupPosition) >= 0) {
			return groupStatuses.get(groupPosition);
		} else {
			return 0;
		}
	}

	@Override
	public int getGroupCount() {
		return groupNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_timeline_group, null);
		}
		TextView group = (TextView) convertView
				.findViewById(R.id.timeline_tv_name);
		ImageView groupIcon = (ImageView) convertView
				.findViewById(R.id.timeline_iv_arrow);
		// Both states use the same padding from dimen resources; only background, text colour and
		// arrow differ: expanded is transparent with grey 0xFF999999 text and a down arrow,
		// collapsed uses the highlighted background, darker 0xFF333333 text and a right arrow.
		int padding = context.getResources().getDimensionPixelSize(
				R.dimen.timeline_space_tb);
		int lapadding = context.getResources().getDimensionPixelSize(
				R.dimen.timeline_space_lr);
		if (isExpanded) {
			group.setBackgroundColor(0x00FFFFFF);
			group.setTextColor(0xFF999999);
			group.setPadding(lapadding, padding, lapadding, padding);
			groupIcon.setImageResource(R.drawable.icon_arrow_down);
		} else {
			group.setBackgroundResource(R.drawable.group_background_highlighted);
			group.setTextColor(0xFF333333);
			group.setPadding(lapadding, padding, lapadding, padding);
			groupIcon.setImageResource(R.drawable.icon_arrow_right);
		}
		group.setText(groupNames.get(groupPosition));
		return convertView;
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// With one child per group, childPosition 0 returns 2, -1 on a collapsed group returns 0,
		// and any other case, such as -1 on an expanded group, returns 1.
		final int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupStatuses.put(groupPosition, status);
	}
}
