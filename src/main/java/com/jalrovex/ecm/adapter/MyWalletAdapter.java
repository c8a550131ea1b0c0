/*
 * Shows wallet records as my_wallet_item rows. Each row has a label and a signed, coloured amount
 * chosen by the record type, plus the creation time. Recycled rows reuse a TripleTextHolder kept
 * in the view tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MyWalletBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyWalletAdapter extends BaseAdapter{
	private Context context;
	private List<MyWalletBean> items = new ArrayList<MyWalletBean>();
	
	public MyWalletAdapter(Context context,List<MyWalletBean> items) {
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
		TripleTextHolder holder;
		if(convertView == null) {
			holder = new TripleTextHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.my_wallet_item, null);
			holder.first = (TextView)convertView.findViewById(R.id.withdraw);
			holder.second = (TextView)convertView.findViewById(R.id.time);
			holder.third = (TextView)convertView.findViewById(R.id.right_text1);
			convertView.setTag(holder);
		} else {
			holder = (TripleTextHolder)convertView.getTag();
		}
		// Type 1 (subsidy) and type 4 (red packet) show +money in green, type 2 (withdrawal) shows
		// -money in orange, and type 3 (failed withdrawal) shows the remark in parentheses with an
		// unsigned amount in grey. For example, type 2 with money 50 reads -50. Other types keep
		// the recycled row's label and amount.
		if(items.get(position).getType() == 1) {
			holder.first.setText("药费补贴");
			holder.second.setText("+"+items.get(position).getMoney());
			holder.second.setTextColor(0xff8fc12a);
		} else if(items.get(position).getType() == 2) {
			holder.first.setText("已提现");
			holder.second.setText("-"+items.get(position).getMoney());
			holder.second.setTextColor(0xffff6804);
		} else if(items.get(position).getType() == 3) {
			holder.first.setText("提现失败("+items.get(position).getRemark()+")");
			holder.second.setText(items.get(position).getMoney());
			holder.second.setTextColor(0xff333333);
		} else if(items.get(position).getType() == 4){
			holder.first.setText("领取红包");
			holder.second.setText("+"+items.get(position).getMoney());
			holder.second.setTextColor(0xff8fc12a);
		}
		// Formats createdDt as year-month-day and 24-hour time with seconds; a null createdDt
		// throws.
		SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		holder.third.setText(sim.format(items.get(position).getCreatedDt()));
		return convertView;
	}

}
