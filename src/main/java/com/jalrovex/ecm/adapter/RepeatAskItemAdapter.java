/*
 * Lists doctors for a grouped consultation history. Each element of groupList is one doctor's list
 * of RepeatAskBean records, and the first record supplies the head image, name, prices and
 * availability states. Each row hosts a NestListView whose adapter is a new
 * RepeatAskDetaileItemAdapter over that group's records. The click listeners for the head area,
 * both price blocks and the inner list's items each receive this adapter and the group position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class RepeatAskItemAdapter extends BaseAdapter {

	/**
	 * getView reads get(0) of each group for the doctor fields. An empty group therefore throws
	 * IndexOutOfBoundsException.
	 */
	List<List<RepeatAskBean>> groupList=new ArrayList<List<RepeatAskBean>>();
	Context context;
	public RepeatAskItemAdapter(Context context,List<List<RepeatAskBean>> groupList){
		this.context=context;
		this.groupList=groupList;
	}
	
	@Override
	public int getCount() {
		return groupList.size();
	}

	@Override
	public Object getItem(int position) {
		return groupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorListViewHolder doctorHolder;
		if(convertView==null){
			doctorHolder=new DoctorListViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.repeat_ask_tree_item, null);
			
			doctorHolder.headView=(MyHeadView)convertView.findViewById(R.id.rl_head);
			doctorHolder.askListView=(NestListView)convertView.findViewById(R.id.nst_doctor_list);
			doctorHolder.nameText=(TextView)convertView.findViewById(R.id.tv_doctor_name);
			doctorHolder.onlineLayout=(LinearLayout)convertView.findViewById(R.id.ll_price);
			doctorHolder.onlineLabel=(TextView)convertView.findViewById(R.id.tv_ms);
			doctorHolder.onlinePriceText=(TextView)convertView.findViewById(R.id.tv_price_ms);
			doctorHolder.phoneLayout=(LinearLayout)convertView.findViewById(R.id.ll_phone_price);
			doctorHolder.phoneLabel=(TextView)convertView.findViewById(R.id.tv_phone_price_send);
			doctorHolder.phonePriceText=(TextView)convertView.findViewById(R.id.tv_phone_price);
			doctorHolder.headLayout=(RelativeLayout)convertView.findViewById(R.id.rl_);
			
			
			convertView.setTag(doctorHolder);
		}else{
			doctorHolder=(DoctorListViewHolder)convertView.getTag();
		}
		//头像
		doctorHolder.headView.setOutColor(0xFFFFFFFF);
		// The tag is set just before it is compared, so the block runs on every bind. A null or
		// empty icon shows the default head, so a reused row drops the previous doctor's.
		doctorHolder.headView.setTag(position);
		if(doctorHolder.headView.getTag().equals(position)){
			if(groupList.get(position).get(0).getDoctorIcon()!=null&&!groupList.get(position).get(0).getDoctorIcon().equals("")){
				// The URL is the base string followed directly by the icon path, with no separator
				// added.
				String url=new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS)).append(groupList.get(position).get(0).getDoctorIcon()).toString();
				doctorHolder.headView.setImageUrl(url);
			} else {
				doctorHolder.headView.setImageRes(R.drawable.sliding_header_defualt);
			}
		}
		doctorHolder.headLayout.setOnClickListener(new RepeatAskDoctorClickListener(RepeatAskItemAdapter.this, position));
		//姓名
		doctorHolder.nameText.setText(groupList.get(position).get(0).getDoctorName()+"医生");
		//价格
		if(groupList.get(position).get(0).getOnlineState()==1){
			doctorHolder.onlineLayout.setBackgroundColor(0xFFFF8201);
			doctorHolder.onlineLabel.setTextColor(0xFFFFFFFF);
			doctorHolder.onlinePriceText.setTextColor(0xFFFFFFFF);
			doctorHolder.onlinePriceText.setText("￥"+groupList.get(position).get(0).getOnlineMoney()+"/次");
		}else{
			doctorHolder.onlineLayout.setBackgroundColor(0xFFDEDDDD);
			doctorHolder.onlineLabel.setTextColor(0xFFFFFFFF);
			doctorHolder.onlinePriceText.setTextColor(0xFFFFFFFF);
			doctorHolder.onlinePriceText.setText("￥"+groupList.get(position).get(0).getOnlineMoney()+"/次");
		}
		// Same rule for the phone block: phoneState 1 gets the first background and any other
		// value the second, with the price always shown.
		if(groupList.get(position).get(0).getPhoneState()==1){
			doctorHolder.phoneLayout.setBackgroundColor(0xFFFF8201);
			doctorHolder.phoneLabel.setTextColor(0xFFFFFFFF);
			doctorHolder.phonePriceText.setTextColor(0xFFFFFFFF);
			doctorHolder.phonePriceText.setText("￥"+groupList.get(position).get(0).getPhoneMoney()+"/次");
		}else{
			doctorHolder.phoneLayout.setBackgroundColor(0xFFDEDDDD);
			doctorHolder.phoneLabel.setTextColor(0xFFFFFFFF);
			doctorHolder.phonePriceText.setTextColor(0xFFFFFFFF);
			doctorHolder.phonePriceText.setText("￥"+groupList.get(position).get(0).getPhoneMoney()+"/次");
		}
		//点击价钱
		doctorHolder.onlineLayout.setOnClickListener(new RepeatAskOnlineClickListener(RepeatAskItemAdapter.this, position));
		doctorHolder.phoneLayout.setOnClickListener(new RepeatAskPhoneClickListener(RepeatAskItemAdapter.this, position));
		
		// A new inner adapter is built on every bind, and its constructor creates a new
		// AskRecordStore from the context.
		RepeatAskDetaileItemAdapter adapter=new RepeatAskDetaileItemAdapter(context,groupList.get(position));
		
		doctorHolder.askListView.setAdapter(adapter);
		//点击内层ListView
		doctorHolder.askListView.setOnItemClickListener(new RepeatAskItemClickListener(RepeatAskItemAdapter.this, position));
		return convertView;
	}

}
