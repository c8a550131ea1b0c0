/*
 * Lists phone consultation slots from DoctorPhoneTimeBean items. It uses the same row layout as
 * the add-time list, with the views held in a DrugInfoViewHolder. A slot whose iscan value is "0"
 * gets a flat background and grey text; any other value gets a selector background and dark text.
 * Each row shows the slot's time, its booked-over-total count and its remaining count.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorPhoneTimeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneTimeAdapter extends BaseAdapter {

	private Context context;
	private List<DoctorPhoneTimeBean> items = new ArrayList<DoctorPhoneTimeBean>();

	public SelectPhoneTimeAdapter(Context context, List<DoctorPhoneTimeBean> doctorPhoneTimeBeans) {
		super();
		this.context = context;
		this.items = doctorPhoneTimeBeans;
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
		DrugInfoViewHolder holder;
		if (convertView == null) {
			holder = new DrugInfoViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.choise_doctor_time_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.price_item_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.price_item_subtitle);
			holder.contentText = (TextView) convertView.findViewById(R.id.price_item_price);
			holder.statusText = (TextView) convertView.findViewById(R.id.price_item_count_text);
			convertView.setTag(holder);
		} else {
			holder = (DrugInfoViewHolder) convertView.getTag();
		}
		
		// equals is called on getIscan(), so each bean needs a non-null value here. Colours are
		// set on both branches so recycled rows lose the previous slot's look.
		if (items.get(position).getIscan().equals("0")) {
			convertView.setBackgroundColor(0xfff4ebe0);
			holder.timeText.setTextColor(0xff949393);
			holder.contentText.setTextColor(0xff949393);
			holder.nameText.setTextColor(0xff949393);
			holder.statusText.setTextColor(0xff949393);
		} else {
			convertView.setBackgroundResource(R.drawable.ic_gray_selector);
			holder.timeText.setTextColor(0xff333333);
			holder.contentText.setTextColor(0xff333333);
			holder.nameText.setTextColor(0xff333333);
			holder.statusText.setTextColor(0xff333333);
		}
		
		// Every row shows the same fixed label "电话咨询".
		holder.statusText.setText("电话咨询");
		// Both counts must be numeric text for Integer.valueOf. For example, a total of 8 with 8
		// left shows "0/8" and "剩余8人"; unlike the add-time list, a slot with no bookings gets no
		// special text.
		int all_num =  Integer.valueOf(items.get(position).getAll_num());
		int left_num = Integer.valueOf(items.get(position).getLeft_num());
		int ordered_num = all_num - left_num;
		holder.nameText.setText(items.get(position).getTime_info());
		holder.timeText.setText("" + ordered_num + "/" + items.get(position).getAll_num());
		holder.contentText.setText("剩余" + items.get(position).getLeft_num() + "人");
		
		return convertView;
	}

}
