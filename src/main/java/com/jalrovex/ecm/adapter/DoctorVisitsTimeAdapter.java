/*
 * Lists a doctor's visit times, one text row per DoctorVisitsTimeBean, with each time text
 * prefixed by the weekday name for its week number. Rows reuse a holder cached in the view's tag,
 * and every branch of getView sets the text, so a recycled row never keeps an earlier entry's
 * label.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorVisitsTimeBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorVisitsTimeAdapter extends BaseAdapter {
	/**
	 * The constructor swaps in the caller's list, so later edits to that list show once rows
	 * rebind.
	 */
	private List<DoctorVisitsTimeBean> visitTimes = new ArrayList<DoctorVisitsTimeBean>();
	private Context context;

	public DoctorVisitsTimeAdapter(Context context,
			List<DoctorVisitsTimeBean> visitTimes) {
		super();
		this.context = context;
		this.visitTimes = visitTimes;
	}

	@Override
	public int getCount() {
		return visitTimes.size();
	}

	@Override
	public Object getItem(int position) {
		return visitTimes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagViewHolder holder;
		if (convertView == null) {
			holder = new TagViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.doctor_visit_time_select_list_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		// Week numbers "1" to "7" map to Monday through Sunday. For example, week "3" with time
		// text "AM" shows "星期三AM". Any other value shows only the time text, and a null week
		// number throws at equals.
		if (visitTimes.get(position).getWeekNum().equals("1")) {
			String week = "星期一";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
		}else if (visitTimes.get(position).getWeekNum().equals("2")) {

			String week = "星期二";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
			
		}else if (visitTimes.get(position).getWeekNum().equals("3")) {

			String week = "星期三";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
			
		}else if (visitTimes.get(position).getWeekNum().equals("4")) {

			String week = "星期四";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
			
		}else if (visitTimes.get(position).getWeekNum().equals("5")) {

			String week = "星期五";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
			
		}else if (visitTimes.get(position).getWeekNum().equals("6")) {

			String week = "星期六";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
			
		}else if (visitTimes.get(position).getWeekNum().equals("7")) {

			String week = "星期日";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
			
		}else {
			// The empty prefix makes the fallback output exactly the time text while keeping the
			// same shape as the weekday branches.
			String week = "";
			holder.textView.setText(week+visitTimes.get(position).getTimeInfo());
		}
		
		return convertView;
	}

}
