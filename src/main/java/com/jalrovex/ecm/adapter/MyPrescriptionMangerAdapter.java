/*
 * Lists consultation records as consult_item_chinese rows. Each row shows a formatted record time,
 * the doctor's avatar and name, and a coloured subtitle and tag image chosen by infoType. Record
 * type 6 is laid out differently: the doctor part is hidden and the content text is shown instead.
 * Recycled rows reuse a ConsultItemHolder kept in the view tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.PrescriptionMangerBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyPrescriptionMangerAdapter extends BaseAdapter{
	private Context context;
	private List<PrescriptionMangerBean> items = new ArrayList<PrescriptionMangerBean>();
	
	/**
	 * Holds the caller's list rather than a copy, so the caller's later changes appear once the
	 * list is redrawn.
	 */
	public MyPrescriptionMangerAdapter(Context context,List<PrescriptionMangerBean> items) {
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
		ConsultItemHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.consult_item_chinese, null);
			holder = new ConsultItemHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.left_icon);
			// The record time goes in right_text1, the type label in big_text, and the underlined
			// second text in right_text2.
			holder.title = (TextView)convertView.findViewById(R.id.right_text1);
			
			holder.subtitle = (TextView)convertView.findViewById(R.id.big_text);
			holder.time = (TextView)convertView.findViewById(R.id.right_text2);
			holder.arrow = (ImageView)convertView.findViewById(R.id.right_icon);
			//头像
			holder.avatar = (MyHeadView)convertView.findViewById(R.id.order_avatar);
			holder.name = (TextView)convertView.findViewById(R.id.order_name);
			
			holder.content = (TextView)convertView.findViewById(R.id.title);
			
			convertView.setTag(holder);
		} else {
			holder = (ConsultItemHolder)convertView.getTag();
			
		}
		
		// Both branches end up hiding the left icon only on the last row; with one item, position
		// 0 is that last row.
		if(items.size() == 1) {
			//长度为1时，不显示分割线
			holder.icon.setVisibility(View.GONE);
		}else {
			if(position == items.size()-1){
				holder.icon.setVisibility(View.GONE);
				
			}else {
				holder.icon.setVisibility(View.VISIBLE);
			}
		}
		
		
		//下划线
		holder.time.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		// Formats infoDate as year-month-day and 24-hour time with seconds; a null infoDate throws
		// in format.
		SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		holder.title.setText(sim.format(items.get(position).getInfoDate()));
		
		
		// White ring; the image is set only when doctorIcon is neither null nor empty, using
		// SendConfig.IMAGE_OSS plus that path.
		holder.avatar.setOutColor(0xffffffff);
		holder.avatar.setTag(position);
		
		if(items.get(position).getDoctorIcon() != null && !items.get(position).getDoctorIcon().equals("")){
			if(holder.avatar.getTag().equals(position)) {
				holder.avatar
						.setImageUrl(SendConfig.IMAGE_OSS
								+ items.get(position).getDoctorIcon());
			}
		}
		
		
		holder.name.setText(items.get(position).getDoctorName());
		// infoType picks the style: 1 online, 2 phone, 4 visiting doctor, 5 registration and 7
		// video. Each has its own subtitle and a colour shared by title and subtitle, and types 4
		// and 7 share green and the consult_tag3 image. Values outside these, such as 3, leave the
		// row styled as it was.
		if(items.get(position).getInfoType()==1){
			holder.content.setVisibility(View.GONE);
			holder.name.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			// Only types 1 and 2 make the underlined time text visible; the other branches leave
			// its visibility unchanged.
			holder.time.setVisibility(View.VISIBLE);
			
			
			
			holder.title.setTextColor(0xffd098a5);
			holder.subtitle.setText("在线咨询");
			//修改subtitle
			holder.subtitle.setTextColor(0xffd098a5);
			holder.arrow.setImageResource(R.drawable.consult_tag1);
		}else if(items.get(position).getInfoType() == 2){
			holder.content.setVisibility(View.GONE);
			holder.name.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			holder.time.setVisibility(View.VISIBLE);
			
			holder.title.setTextColor(0xffd6b266);
			holder.subtitle.setText("电话咨询");
			//修改subtitle
			holder.subtitle.setTextColor(0xffd6b266);
			holder.arrow.setImageResource(R.drawable.consult_tag2);
		}	else if(items.get(position).getInfoType() == 4) {
			holder.content.setVisibility(View.GONE);
			holder.name.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			holder.title.setTextColor(0xff88bd8f);
			holder.subtitle.setText("名医出诊");
			//修改subtitle
			holder.subtitle.setTextColor(0xff88bd8f);
			holder.arrow.setImageResource(R.drawable.consult_tag3);
			
		}	else if(items.get(position).getInfoType() == 5) {
			holder.content.setVisibility(View.GONE);
			holder.name.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			holder.title.setTextColor(0xff72a6ef);
			holder.subtitle.setText("预约挂号");
			//修改subtitle
			holder.subtitle.setTextColor(0xff72a6ef);
			holder.arrow.setImageResource(R.drawable.consult_tag5);
		}	else if(items.get(position).getInfoType() == 6) {
			// Type 6 is a plain record: the content text replaces the avatar, name, subtitle and
			// tag, and the title turns dark grey.
			holder.content.setVisibility(View.VISIBLE);
			holder.name.setVisibility(View.GONE);
			holder.avatar.setVisibility(View.GONE);
			holder.title.setTextColor(0xff333333);
			holder.subtitle.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.GONE);
		}else if(items.get(position).getInfoType() == 7) {
			holder.content.setVisibility(View.GONE);
			holder.name.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			holder.title.setTextColor(0xff88bd8f);
			holder.subtitle.setText("视频问诊");
			//修改subtitle
			holder.subtitle.setTextColor(0xff88bd8f);
			holder.arrow.setImageResource(R.drawable.consult_tag3);		
		}
		
		return convertView;
	}

}
