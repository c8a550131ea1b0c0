/*
 * Shows video consultation orders, one row per VideoOrderBean, with the doctor's avatar, name,
 * price, payment state, date and time, and the getUserToHospital value. Rows are reused through a
 * DoctorInfoViewHolder kept in the view tag. The holder fields are filled by what the code puts in
 * them, not by their names: levelText holds the price, departmentText the payment state,
 * hospitalText the date and time, and priceText the getUserToHospital text.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.VideoOrderBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @方法描述：视频预约的adapter
 * */
public class VideoOrderAdapter extends BaseAdapter
{
	private Context context;//上下文对象
	/**
	 * The constructor replaces this empty list with the caller's list by reference, so the
	 * caller's later changes show up after notifyDataSetChanged.
	 */
	private List<VideoOrderBean> videoOrders=new ArrayList<VideoOrderBean>();//视频预约的列表集合
	
	/**
	 * @方法描述：视频预约的adapter的构造方法
	 * @param Context 上下文对象
	 * @param List<VideoOrderBean> 视频预约列表集合
	 * */
	public VideoOrderAdapter(Context context, List<VideoOrderBean> videoOrders)
	{
		this.context = context;
		this.videoOrders = videoOrders;
	}

	@Override
	public int getCount() 
	{
		return this.videoOrders.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return this.videoOrders.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		DoctorInfoViewHolder holder;
		if (convertView == null) 
		{
			// The row is inflated with a null parent and its views are looked up once; the holder
			// is stored as the tag for recycled rows.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.video_order_item, null);
			holder = new DoctorInfoViewHolder();
			holder.headIcon = (MyHeadView) convertView.findViewById(R.id.vdi_head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.vdi_name_tv);
			holder.levelText = (TextView) convertView.findViewById(R.id.vdi_level_tv);
			holder.departmentText = (TextView) convertView.findViewById(R.id.vdi_department_tv);
			holder.hospitalText = (TextView) convertView.findViewById(R.id.vdi_hospital_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.vdi_price_tv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (DoctorInfoViewHolder) convertView.getTag();
		}
		holder.headIcon.setTag(position);
		if(holder.headIcon.getTag().equals(position))
		{
			// Opaque ARGB border colour; the avatar URL is SendConfig.IMAGE_OSS with the doctor's
			// icon path appended.
			holder.headIcon.setOutColor(0xffe2caab);//边框颜色
			holder.headIcon.setImageUrl(SendConfig.IMAGE_OSS+this.videoOrders.get(position).getDoctorIcon());
		}
		holder.nameText.setText(this.videoOrders.get(position).getDoctorName());
		// For example, getMoney() 50 displays as "¥50/次".
		holder.levelText.setText("¥"+this.videoOrders.get(position).getMoney()+"/次");
		// Only state 1 shows paid ("已支付"); every other value, including 0, shows unpaid.
		if(this.videoOrders.get(position).getState() == 1)
		{
			holder.departmentText.setText("已支付");
		}
		else
		{
			holder.departmentText.setText("未支付");
		}
		// A new formatter is built on each call, giving the date part only.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        holder.priceText.setText(this.videoOrders.get(position).getUserToHospital());
        // The formatted date, then two spaces, then the raw time string from getVideoTime.
        holder.hospitalText.setText(format.format(this.videoOrders.get(position).getVideoDate())+"  "+this.videoOrders.get(position).getVideoTime());
		return convertView;
	}

}
