/*
 * Supplies a pinned-header expandable list with group titles and, for each group, a list of child
 * strings at the same index. Group rows show the title and swap two icons by expanded state, while
 * child rows show one string. The pinned header is driven by getHeaderState, which asks the list
 * view whether a group is open, and by configureHeader, which writes the group title into the
 * header view. A per-group click status is kept in a sparse map that is read and written through
 * the overridden get and set methods.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView.AnimatedExpandableListAdapter;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView.HeaderAdapter;

import java.util.List;

public class IllNessDetailesAdapter extends
		AnimatedExpandableListAdapter implements
		HeaderAdapter {

	private Context context;
	private List<String> groupNames;
	/**
	 * Must hold one inner list per group name, because getRealChildrenCount, getRealChildView and
	 * getChild all index it by group position.
	 */
	private List<List<String>> childNames;
	private LayoutInflater inflater;
	/**
	 * Kept only so that getHeaderState can ask whether a group is expanded.
	 */
	private PinnedHeaderExpandableListView listView;

	public IllNessDetailesAdapter(List<String> groupName,
								  List<List<String>> childName, Context context,PinnedHeaderExpandableListView listView) {
		this.groupNames = groupName;
		this.childNames = childName;
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Maps a group position to the last status stored through setGroupClickStatus; positions that
	 * were never set read back as 0.
	 */
	private SparseIntArray groupClickStatuses = new SparseIntArray();

	private View createGroupView() {
		return inflater.inflate(R.layout.listview_item_illness_header, null);
	}
	private View createChildView() {
		return inflater.inflate(R.layout.listview_item_illness_text, null);
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		return childNames.get(groupPosition).size();
	}
	@Override
	public View getRealChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// No holder is used here, so the text view is looked up on every bind, whether the row is
		// fresh or recycled.
		View childView = null;
		TextView textView = null;
		if (convertView == null) {
			childView = createChildView();
		} else {
			childView = convertView;
		}
		textView = (TextView) childView.findViewById(R.id.tv_child);
		textView.setText(childNames.get(groupPosition).get(childPosition));
		return childView;
	}

	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		String groupData = groupNames.get(groupPosition);
		// Logs the title each time the header is reconfigured.
		MyLog.i("TAG", "groupData--->"+groupData);
		// The header view must contain a view with id tv_content, the same id the group rows use
		// for their title.
		TextView textView = (TextView) header.findViewById(R.id.tv_content);
		textView.setText(groupData);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childNames.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}


	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}


	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (groupClickStatuses.indexOfKey(groupPosition) >= 0) {
			return groupClickStatuses.get(groupPosition);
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
		return 0;
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View groupView = null;
		if (convertView == null) {
			groupView = createGroupView();
		} else {
			groupView = convertView;
		}
		ImageView image = (ImageView) groupView.findViewById(R.id.iv_icon);
		ImageView image1 = (ImageView) groupView.findViewById(R.id.iv_up);
		// Both icons are reset on every bind, so a recycled row never keeps the icons of the other
		// state.
		if (isExpanded) {
			image.setImageResource(R.drawable.arrow_down_green_down);
			image1.setImageResource(R.drawable.move_up);
		}else{
			image.setImageResource(R.drawable.arrow_down_green);
			image1.setImageResource(R.drawable.move_down);
		}
		((TextView) groupView.findViewById(R.id.tv_content)).setText(groupNames.get(groupPosition));
		return groupView;
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// The child count comes from the inherited getChildrenCount, not from getRealChildrenCount
		// directly.
		final int childCount = getChildrenCount(groupPosition);
		// Returns 2 for the last child of a group, 0 for the group row itself (-1) when that group
		// is collapsed, and 1 otherwise. With 3 children, position 2 gives 2 and position 0 gives
		// 1. An empty group checked at -1 matches this first test and gives 2, even when it is
		// collapsed.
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
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupClickStatuses.put(groupPosition, status);
	}



}
