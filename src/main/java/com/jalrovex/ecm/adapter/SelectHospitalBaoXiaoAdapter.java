/*
 * Lists shops from NewDrugShopInfo items. Each row shows the shop's name, an optional health type,
 * its order count, its rating and its distance. A click listener tied to the row's position is
 * attached to the remark text. Rows are recycled through a SixTextViewHolder stored as the view's
 * tag, so the view lookups run only for new rows.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectHospitalBaoXiaoAdapter extends BaseAdapter {

	Context context;
	List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();
	
	public SelectHospitalBaoXiaoAdapter(Context context, List<NewDrugShopInfo> hospitals) {
		this.context = context;
		this.hospitals = hospitals;
	}
	
	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SixTextViewHolder holder;
		if (convertView == null) {
			holder = new SixTextViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_six_text, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_six_text_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.item_six_text_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_six_text_time);
			holder.stateText = (TextView) convertView.findViewById(R.id.item_six_text_state);
			holder.priceText = (TextView) convertView.findViewById(R.id.item_six_text_price);
			holder.remarkText = (TextView) convertView.findViewById(R.id.item_six_text_remark);
			convertView.setTag(holder);
		} else {
			holder = (SixTextViewHolder) convertView.getTag();
		}
		
		holder.titleText.setText(hospitals.get(position).getDrugshopName());
		// The health-type line is hidden when that value is null or empty. Visibility is set on
		// both branches so a recycled row does not keep the previous shop's state.
		if(hospitals.get(position).getHealthType() != null && !hospitals.get(position).getHealthType().equals("")) {
			holder.contentText.setText(hospitals.get(position).getHealthType());
			holder.contentText.setVisibility(View.VISIBLE);
		} else {
			holder.contentText.setVisibility(View.GONE);
		}
		// The order count is turned into text by concatenating it with an empty string.
		holder.timeText.setText("" + hospitals.get(position).getBaoxiaoOrderNum());
		holder.stateText.setText(hospitals.get(position).getRating());
		// A distance of zero is treated as unknown and shows "暂无距离"; any other value shows the
		// distance followed by "km".
		if (hospitals.get(position).getDistance() == 0) {
			holder.priceText.setText("暂无距离");
		} else {
			holder.priceText.setText(hospitals.get(position).getDistance() + "km");
		}
		// A new HospitalLocationClickListener is built with this adapter and the current position
		// on each bind. It replaces the listener left over from the row's earlier use.
		holder.remarkText.setOnClickListener(new HospitalLocationClickListener(this, position));
		return convertView;
	}

}
