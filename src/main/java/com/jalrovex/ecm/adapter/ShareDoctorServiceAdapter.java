/*
 * Lists a doctor's free-service coupon accounts, one row per DoctorCouponsAccountInfo, each with
 * an icon and a share prompt chosen by service type. getView inflates a row only when no recycled
 * view is given and keeps its ImageLabelViewHolder in the view's tag for reuse.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorCouponsAccountInfo;

import java.util.List;

/**
 * 获取免费服务优惠券列表
 * */
public class ShareDoctorServiceAdapter extends BaseAdapter
{
	private Context context;
	private List<DoctorCouponsAccountInfo> doctorCoupons;

	@Override
	public int getCount() 
	{
		return doctorCoupons.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return doctorCoupons.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the id, so ids change when items move in the list.
		return position;	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ImageLabelViewHolder holder;
		// A new row is inflated and its views looked up once; a recycled row gets its cached
		// holder back from the tag.
		if (convertView == null) 
		{
			holder = new ImageLabelViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.image_label_list_item, null);

			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.illi_icon_iv);
			holder.labelText = (TextView) convertView
					.findViewById(R.id.illi_label_tv);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (ImageLabelViewHolder) convertView.getTag();
		}
		// Type 1 is online consultation, 2 phone consultation, 3 clinic appointment. For example,
		// type 2 with getLeftTimes() 3 shows the phone prompt with 3 shares left. Types other than
		// 1 to 3 set neither view.
		if(doctorCoupons.get(position).getServiceType()==1)
		{
			holder.iconImage.setImageResource(R.drawable.more_share_wencan);
			// The remaining share count is joined into the sentence as is, with no pluralising or
			// range check.
			holder.labelText.setText("分享免费体验在线咨询服务优惠券给朋友，还剩余"+doctorCoupons.get(position).getLeftTimes()+"次分享机会哦");
		}
		else if(doctorCoupons.get(position).getServiceType()==2)
		{
			holder.iconImage.setImageResource(R.drawable.more_share_electphone);
			holder.labelText.setText("分享免费体验电话咨询服务优惠券给朋友，还剩余"+doctorCoupons.get(position).getLeftTimes()+"次分享机会哦");
		}
		else if(doctorCoupons.get(position).getServiceType()==3)
		{
			holder.iconImage.setImageResource(R.drawable.more_share_yuyueshangmen);
			holder.labelText.setText("分享免费体验门诊预约服务优惠券给朋友，还剩余"+doctorCoupons.get(position).getLeftTimes()+"次分享机会哦");
		}
		return convertView;
	}

}
