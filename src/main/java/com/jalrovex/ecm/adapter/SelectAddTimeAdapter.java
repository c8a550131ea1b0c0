/*
 * Lists time slots from DoctorAddTimeBean items. Each row shows the slot's time, its
 * booked-over-total count, its remaining count and its hospital. A slot whose isCan value is "0"
 * gets a flat background and grey text; any other value gets a selector background and dark text.
 * Rows are recycled through a PriceInfoViewHolder kept as the view's tag, so colours are set on
 * both branches to undo an earlier row's look.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorAddTimeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAddTimeAdapter extends BaseAdapter {

	private Context context;
	private List<DoctorAddTimeBean> items = new ArrayList<DoctorAddTimeBean>();

	public SelectAddTimeAdapter(Context context, List<DoctorAddTimeBean> items) {
		super();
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
		PriceInfoViewHolder holder;

		if (convertView == null) {
			holder = new PriceInfoViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.choise_doctor_time_item, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.price_item_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.price_item_subtitle);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_item_price);
			holder.countText = (TextView) convertView.findViewById(R.id.price_item_count_text);
			convertView.setTag(holder);
		} else {
			holder = (PriceInfoViewHolder) convertView.getTag();
		}

		// equals is called on getIsCan(), so each bean needs a non-null value here.
		if (items.get(position).getIsCan().equals("0")) {
			convertView.setBackgroundColor(0xfff4ebe0);
			holder.subtitleText.setTextColor(0xff949393);
			holder.priceText.setTextColor(0xff949393);
			holder.titleText.setTextColor(0xff949393);
			holder.countText.setTextColor(0xff949393);
		} else {
			convertView.setBackgroundResource(R.drawable.ic_gray_selector);
			holder.subtitleText.setTextColor(0xff333333);
			holder.priceText.setTextColor(0xff333333);
			holder.titleText.setTextColor(0xff333333);
			holder.countText.setTextColor(0xff333333);
		}
		
		holder.countText.setText(items.get(position).getHospital());
		// Both counts must be numeric text, because Integer.valueOf throws NumberFormatException
		// otherwise. For example, a total of 20 with 5 left gives 15 booked, a subtitle of "15/20"
		// and a price text of "剩余5人".
		int all_num =  Integer.valueOf(items.get(position).getAll_num());
		int left_num = Integer.valueOf(items.get(position).getLeft_num());
		int ordered_num = all_num - left_num;
		holder.titleText.setText(items.get(position).getTime_info());
		holder.subtitleText.setText("" + ordered_num + "/" + items.get(position).getAll_num());
		
		// When nothing is booked, which happens when the left count equals the total, the row
		// shows "暂时无人" instead of the remaining count.
		if(ordered_num == 0) {
			holder.priceText.setText("暂时无人");
		}else {
			holder.priceText.setText("剩余" + items.get(position).getLeft_num() + "人");
		}
		
		return convertView;
	}
}
