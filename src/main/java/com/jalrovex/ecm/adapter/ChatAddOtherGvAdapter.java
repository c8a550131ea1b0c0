/*
 * Feeds grid cells from ChatAddOtherUiBean items, each cell showing the item's image resource and
 * info text, with a ThumbTextViewHolder cached as the view tag so recycled cells skip the view
 * lookups.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.bean.ChatAddOtherUiBean;

import java.util.ArrayList;
import java.util.List;

public class ChatAddOtherGvAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the list passed to the constructor by reference; the adapter only reads it, so its
     * size and order set the grid's cells.
     */
    private List<ChatAddOtherUiBean> items = new ArrayList<ChatAddOtherUiBean>();
    public ChatAddOtherGvAdapter(Context context, List<ChatAddOtherUiBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbTextViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(2130903053, null);
            holder = new ThumbTextViewHolder();
            holder.thumbView = (ImageView)convertView.findViewById(2131361886);
            holder.textView = (TextView)convertView.findViewById(2131361887);
            convertView.setTag(holder);
        }else{
            holder = (ThumbTextViewHolder)convertView.getTag();
        }
        // Image and text are both set on every call, so a recycled cell never keeps the previous
        // item's content.
        holder.thumbView.setImageResource(items.get(position).getImageRes());
        holder.textView.setText(items.get(position).getInfo());
        return convertView;
    }
}
