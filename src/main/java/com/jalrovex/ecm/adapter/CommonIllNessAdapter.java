/*
 * Shows a list of strings, one per cell, with each cell sized to a sixth of the screen width and
 * smaller text for longer strings. The context must be an Activity, because the screen width is
 * read through it; any other Context fails the cast when the first cell is inflated.
 */
package com.jalrovex.ecm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonIllNessAdapter extends BaseAdapter {

    private Context context;
    private List<String> items  = new ArrayList<String>();

    public CommonIllNessAdapter(Context context, List<String> items) {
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
        RowViewHolder holder;
        if(convertView == null){
            holder = new RowViewHolder();
            convertView = LayoutInflater.from(context).inflate(2130903055, null);
            holder.layout = (RelativeLayout)convertView.findViewById(2131361889);
            holder.textView = (TextView)convertView.findViewById(2131361890);
            // Width is read once per inflated cell and divided with integer division. For example,
            // a width of 1080 gives cells 180 wide, and so does 1085, since the remainder is
            // dropped.
            int width = MyCommonUtils.getScreenWidth((Activity)context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.layout.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        }else{
            holder = (RowViewHolder)convertView.getTag();
        }

        holder.textView.setText(items.get(position));
        // Strings longer than four characters, such as five, use size 10, and four or fewer use
        // 14. Both branches set a size so a recycled cell does not keep the other one.
        if(items.get(position).length() >4){
            holder.textView.setTextSize(10f);
        }else {
            holder.textView.setTextSize(14f);
        }
        return convertView;
    }
}
