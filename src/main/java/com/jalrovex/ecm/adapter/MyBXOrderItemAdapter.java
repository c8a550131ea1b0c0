/*
 * Supplies a list view with one row per BXOrderBean: the bean's submit time, formatted as
 * year-month-day and 24-hour time, the hospital name, and a colored status label chosen from
 * getBxState. The constructor keeps the caller's list itself, so later changes to that list show
 * up on the next redraw. Rows are recycled through a holder kept as the view's tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.bean.BXOrderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyBXOrderItemAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty default is overwritten by the constructor.
	 */
	private List<BXOrderBean> bxOrders = new ArrayList<BXOrderBean>();

	public MyBXOrderItemAdapter(Context context, List<BXOrderBean> bxOrders) {
		this.context = context;
		this.bxOrders = bxOrders;
	}

	@Override
	public int getCount() {
		return bxOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return bxOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BXOrderItemHolder holder;
		// Only a new row inflates the layout and looks up its three text views; a recycled row
		// takes the holder from its tag and skips findViewById.
		if (view == null) {
			holder = new BXOrderItemHolder(this);
			view = LayoutInflater.from(context).inflate(2130903173,
					null);
			holder.title = (TextView) view.findViewById(2131099762);
			holder.status = (TextView) view.findViewById(2131099753);
			holder.price = (TextView) view.findViewById(2131099737);
			view.setTag(holder);
		} else {
			holder = (BXOrderItemHolder) view.getTag();
		}
		// A new formatter is made on each bind; the pattern gives a four-digit year, two-digit
		// month, day, hour, minute and second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		holder.title.setText(formatter.format(bxOrders.get(position)
				.getSubmitDt()));
		holder.status.setText(bxOrders.get(position).getHospitalName());
		// States 1 and 2 give the same grey label, and states 3 and 5 use the orange color. Any
		// value outside 1 to 5 sets neither text nor color here.
		if (bxOrders.get(position).getBxState() == 1) {
			holder.price.setText("审核中");
			holder.price.setTextColor(0xFF828181);
		} else if (bxOrders.get(position).getBxState() == 2) {
			holder.price.setText("审核中");
			holder.price.setTextColor(0xFF828181);
		} else if (bxOrders.get(position).getBxState() == 3) {
			holder.price.setText("审核失败");
			holder.price.setTextColor(0xFFff9400);
		}else if (bxOrders.get(position).getBxState() == 4) {
			holder.price.setText("申请成功");
			holder.price.setTextColor(0xFF828181);
		} else if (bxOrders.get(position).getBxState() == 5) {
			holder.price.setText("申请失败");
			holder.price.setTextColor(0xFFff9400);
		}
		return view;
	}

}
