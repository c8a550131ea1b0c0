/*
 * Shows outpatient time slots (date, weekday, time, booked count) and tracks the selected slot in
 * a map keyed by position. The constructor fills the map with false for every position of the list
 * it receives. Each row gets a TimeItemClickListener that calls back into the adapter. selectItem
 * clears the other positions, redraws the list and asks the hosting OutPatientDetaileNewActivity
 * to refresh its button state. getView colors a row by one of three states: selected, fully booked
 * (orderNum equals maxNum) or open.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.OutPatientDetaileNewActivity;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutpatientTimeAdapter extends BaseAdapter {
	List<OutPatientInfo2_0> outPatientList=new ArrayList<OutPatientInfo2_0>();
	/**
	 * Keys are the positions 0..size-1 filled by the constructor. getView unboxes the value for
	 * each position it draws, so every drawn position needs an entry.
	 */
	HashMap<Integer, Boolean> selectedMap=new HashMap<Integer, Boolean>();//选中状态
	private Context context;
	public OutpatientTimeAdapter(Context context,List<OutPatientInfo2_0> outPatientList){
		this.context=context;
		this.outPatientList=outPatientList;
		for (int i = 0; i < outPatientList.size(); i++) {
			selectedMap.put(i, false);
		}

	}
	
	//点击
	final void selectItem(int index){
        // Only entries other than index are reset to false; the value stored at index itself is
        // not changed here. Looping up to the map size relies on the keys being exactly 0..size-1.
        for(int i=0; i<selectedMap.size(); i++){
            if(index!=i){
                selectedMap.put(i, false);
            }
        }
        notifyDataSetChanged();
        ((OutPatientDetaileNewActivity)context).refreshBtnState();
	}
	//get selectedMap
	public HashMap<Integer, Boolean> getSelectedMap(){
        // Returns the live map rather than a copy. Changes a caller makes show up on the next
        // redraw.
        return selectedMap;
    }
	@Override
	public int getCount() {
		return outPatientList.size();
	}

	@Override
	public Object getItem(int position) {
		return outPatientList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutpatientTimeHolder timeHolder;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.alldoc_list2, null);
			timeHolder=new OutpatientTimeHolder();
			
			timeHolder.timeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_time);
			timeHolder.dateText=(TextView)convertView.findViewById(R.id.tv_date);
			timeHolder.weekText=(TextView)convertView.findViewById(R.id.tv_week);//周几
			timeHolder.timeText=(TextView)convertView.findViewById(R.id.tv_price);//余号时间
            timeHolder.countText=(TextView)convertView.findViewById(R.id.tv_rest);//剩余多少号
			convertView.setTag(timeHolder);
		}else{
			timeHolder=(OutpatientTimeHolder)convertView.getTag();
		}
		
		// The selected state is checked first, so a selected slot uses the selected background and
		// text color even when it is fully booked.
		if(selectedMap.get(position)){
			timeHolder.timeLayout.setBackgroundResource(R.drawable.bg_selector);
			timeHolder.dateText.setTextColor(0xFFA18D6D);
			timeHolder.weekText.setTextColor(0xFFA18D6D);
			timeHolder.timeText.setTextColor(0xFFA18D6D);
			timeHolder.countText.setTextColor(0xFFA18D6D);
		}else{
			// A slot counts as full when orderNum equals maxNum. For example, 20 of 20 gets the
			// disabled background and white text, while 19 of 20 gets the normal look.
			if(outPatientList.get(position).getOrderNum()==outPatientList.get(position).getMaxNum()){//已约满号时的背景色
				timeHolder.timeLayout.setBackgroundResource(R.drawable.bg_disable_selector);
				timeHolder.dateText.setTextColor(0xFFFFFFFF);
				timeHolder.weekText.setTextColor(0xFFFFFFFF);
				timeHolder.timeText.setTextColor(0xFFFFFFFF);
				timeHolder.countText.setTextColor(0xFFFFFFFF);
			}else{
				timeHolder.timeLayout.setBackgroundResource(R.drawable.bg_normol_selector);
				timeHolder.dateText.setTextColor(0xFF333333);
				timeHolder.weekText.setTextColor(0xFF333333);
				timeHolder.timeText.setTextColor(0xFF333333);
				timeHolder.countText.setTextColor(0xFF333333);
			}
		}
		
		// A new listener is created on each bind. It carries this row's position and holder, not
		// those of whichever row the recycled view showed before.
		timeHolder.timeLayout.setOnClickListener(new TimeItemClickListener(OutpatientTimeAdapter.this, position, timeHolder));
		// The pattern gives two-digit month and day followed by the Chinese month and day
		// characters, e.g. "03月15日".
		SimpleDateFormat sd=new SimpleDateFormat("MM月dd日");
		if(outPatientList.get(position).getOutpatientDate()!=null){
			timeHolder.dateText.setText(sd.format(outPatientList.get(position).getOutpatientDate()));
			timeHolder.timeText.setText("("+outPatientList.get(position).getOutpatientTime()+")");
			timeHolder.weekText.setText(MyCommonUtils.getWeekOfDate(outPatientList.get(position).getOutpatientDate()));
		}else{
			timeHolder.dateText.setText("");
			timeHolder.weekText.setText("");
			timeHolder.timeText.setText(outPatientList.get(position).getOutpatientTime());
		}
		// This uses the same full test as the coloring above. Otherwise it shows the booked count,
		// e.g. orderNum 5 gives "已预约5人".
		if(outPatientList.get(position).getOrderNum() == outPatientList.get(position).getMaxNum()){
			timeHolder.countText.setText("已约满");
		}else{
			timeHolder.countText.setText("已预约"+outPatientList.get(position).getOrderNum()+"人");
		}
		return convertView;
	}

}
