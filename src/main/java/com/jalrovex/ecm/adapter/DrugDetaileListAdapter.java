/*
 * Shows drug detail sections as an expandable list whose pinned header tracks the group at the
 * top. Each group is one title string from groups and has exactly one child row. That row hosts a
 * nested ListView, filled from the matching entry of childLists through
 * DrugDetaileChildListAdapter and sized so every entry shows at once. The
 * PinnedHeaderExpandableListView calls configureHeader, getHeaderState and the click-status pair
 * on this adapter, and the adapter asks that view back whether a group is expanded. groups and
 * childLists are read by the same index, so childLists needs an entry for every group position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView.HeaderAdapter;

import java.util.List;

public class DrugDetaileListAdapter extends BaseExpandableListAdapter implements HeaderAdapter{
    private List<String> groups;
    private List<List<CureSchemeChildInfo>> childLists;
    private Context context;
    /**
     * Status per group position, written and read by the pinned header view; a position never set
     * reads as 0.
     */
    private SparseIntArray groupClickStatus;
    /**
     * Kept only so getHeaderState can ask whether a group is currently expanded.
     */
    private PinnedHeaderExpandableListView listView;

    public DrugDetaileListAdapter(List<String> groups, List<List<CureSchemeChildInfo>> childLists,
            Context context, PinnedHeaderExpandableListView listView) {
        this.groups = groups;
        this.childLists = childLists;
        this.context = context;
        this.listView = listView;
        this.groupClickStatus = new SparseIntArray();
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition,
            int alpha) {
        // The pinned header shows the same title text as the group row; childPosition and alpha
        // are not used here.
        String groupData = (String) this.getGroup(groupPosition);
        ((TextView) header.findViewById(R.id.groupname)).setText(groupData);
    }
    
    @Override
    public void setGroupClickStatus(int groupPosition, int status){
        groupClickStatus.put(groupPosition, status);
    }
    
    @Override
    public int getGroupClickStatus(int groupPosition){
        // Checking indexOfKey first makes an unset position return 0.
        if (groupClickStatus.indexOfKey(groupPosition) >= 0){
            return groupClickStatus.get(groupPosition);
        }else{
            return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater miniInflater = LayoutInflater.from(context);
            convertView = miniInflater.inflate(R.layout.drugdetaile_listitem,
                    null);
        }
        ListView lv = (ListView) convertView.findViewById(R.id.listv);
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new child adapter is built on every call, even for a reused convertView, so the nested
        // list always shows this group's entries.
        DrugDetaileChildListAdapter adapter = new DrugDetaileChildListAdapter(context, childLists.get(groupPosition));
        lv.setAdapter(adapter);
        // measure every row so the nested list shows at full height
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {  
            View listItem = adapter.getView(i, null, lv);  
            // A measure spec of 0 means UNSPECIFIED with size 0, so each row reports its natural
            // height with no parent limit.
            listItem.measure(0, 0);    
            totalHeight += listItem.getMeasuredHeight();  
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();  
        // The height is the rows' total plus one divider per row plus 20 px; for example, three 50
        // px rows with a 2 px divider give 150 + 6 + 20 = 176.
        params.height = totalHeight + (lv.getDividerHeight() * (lv.getCount() ))+20;  
        lv.setLayoutParams(params); 
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the row holding the nested list, however many entries
        // its childLists element has.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater miniInflater = LayoutInflater.from(context);
            convertView = miniInflater.inflate(R.layout.drugdetaile_header,
                    null);
        }
        TextView groupText = (TextView) convertView.findViewById(R.id.groupname);
        // Both states use the same dimension-based padding, and it is set again on each bind
        // because a reused view may come from either state.
        int param_p = context.getResources().getDimensionPixelSize(R.dimen.collaps_drug_header_tb_p);
        int param_lr = context.getResources().getDimensionPixelSize(R.dimen.collaps_drug_header_lr_p);
        // An expanded group gets a transparent background and grey text; a collapsed one uses the
        // header drawable and darker text.
        if (isExpanded) {
        	groupText.setBackgroundColor(0x00ffffff);
        	groupText.setTextColor(0xff999999);
            groupText.setPadding(param_lr, param_p, param_lr, param_p);
        } else {
        	groupText.setBackgroundResource(R.drawable.drugdetaile_header_item_bg);
        	groupText.setTextColor(0xff333333);
        	groupText.setPadding(param_lr, param_p, param_lr, param_p);
        }
        String groupData = (String) this.getGroup(groupPosition);
        groupText.setText(groupData);
        return convertView;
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
    public int getHeaderState(int groupPosition, int childPosition) {
        // 2 for the group's last child, 0 for a collapsed group's header, otherwise 1
        final int childCount = getChildrenCount(groupPosition);
        // Since getChildrenCount is always 1, childCount - 1 is 0. The only child (position 0)
        // therefore gives 2, and an expanded group's own row (position -1) falls through to 1.
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            // 当前面板没有展开的时候
            return 0;
        } else {
            return 1;
        }
    }
}
