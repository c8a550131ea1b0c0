/*
 * Binds a list of OutpatientLabelInfo items to list rows, one label per row. Each row's layout is
 * inflated only when no recycled view is given, and its TextView is cached in an
 * OutpatientLabelHolder kept as the view's tag. The label's text color depends on whether its name
 * contains a fixed phrase, and its background comes from the item's color string.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutpatientLabelInfo;

import java.util.List;

public class OutpatientLabelAdapter extends BaseAdapter {
	private Context context;
	private List<OutpatientLabelInfo> labelList;

	public OutpatientLabelAdapter(Context context,List<OutpatientLabelInfo> labelList){
		this.context=context;
		this.labelList=labelList;
	}
	@Override
	public int getCount() {
		return labelList.size();
	}

	@Override
	public Object getItem(int position) {
		return labelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutpatientLabelHolder labelHolder;
		if(convertView==null){
			labelHolder=new OutpatientLabelHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.outpatient_label_list, null);
			
			labelHolder.labelText=(TextView)convertView.findViewById(R.id.tv_labelName);
			
			convertView.setTag(labelHolder);
		}else{
			labelHolder=(OutpatientLabelHolder)convertView.getTag();
		}
		// A name containing the phrase gets one fixed text color and every other name gets the
		// other. Both branches set the color so a recycled row never keeps the previous row's
		// color.
		if (labelList.get(position).getLabelName()
				.contains("国务院津贴")) {
			labelHolder.labelText.setTextColor(0xFFFDD912);
		} else {
			labelHolder.labelText.setTextColor(0xFF662F06);
		}
		labelHolder.labelText.setText(labelList.get(position).getLabelName());
		// The stored color is expected without a leading '#', which is added here, e.g. "FF0000"
		// becomes "#FF0000". Color.parseColor throws IllegalArgumentException if the result is not
		// a color string it accepts.
		labelHolder.labelText.setBackgroundColor(Color.parseColor("#"+labelList.get(position).getLabelColor()));
		
		
		return convertView;
	}

}
