/*
 * Renders a user's case history, one row per UserCaseDetaileInfo, showing the date, remark,
 * consultation type and a nested list of pictures. The type string "0" to "3" picks the label, the
 * icon and the click listener on the detail text. Every listener receives this adapter and the row
 * position. For each row, a new PrescriptionDetaileItemAdapter is built from the record's picture
 * entries and set on the row's NestListView.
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
import com.jalrovex.ecm.bean.UserCaseDetaileInfo;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetaileAdapter extends BaseAdapter {

	List<UserCaseDetaileInfo> detailList=new ArrayList<UserCaseDetaileInfo>();
	Context context;
	/**
	 * This field is shared by all rows and replaced on every getView call. Each inner adapter is
	 * given the list built for its own row.
	 */
	private List<String> picUrls;
	public PrescriptionDetaileAdapter(Context context,List<UserCaseDetaileInfo> detailList){
		this.context=context;
		this.detailList=detailList;
	}
	
	@Override
	public int getCount() {
		return detailList.size();
	}

	@Override
	public Object getItem(int position) {
		return detailList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PrescriptionDetailHolder detailHolder;
		if(convertView==null){
			detailHolder=new PrescriptionDetailHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.prescription_detail, null);
			
			detailHolder.timeText=(TextView)convertView.findViewById(R.id.tv_time);
			detailHolder.typeText=(TextView)convertView.findViewById(R.id.tv_which_inquiry);
			detailHolder.detailText=(TextView)convertView.findViewById(R.id.tv_detail);
			detailHolder.lookRemarkText=(TextView)convertView.findViewById(R.id.tv_look_remark);
			detailHolder.remarkText=(TextView)convertView.findViewById(R.id.tv_zhenduan);
			detailHolder.picList=(NestListView) convertView.findViewById(R.id.lv_detail_pic);
			detailHolder.typeImage=(ImageView)convertView.findViewById(R.id.img_insert_pic);
			convertView.setTag(detailHolder);
		}else{
			detailHolder=(PrescriptionDetailHolder)convertView.getTag();
		}
		//时间
		detailHolder.timeText.setText(detailList.get(position).getCases_date());
		//备注
		detailHolder.remarkText.setText("    备注："+detailList.get(position).getRemark());
		//哪次会诊详情
		if(detailList.get(position).getType().equals("0")){
			detailHolder.typeText.setText("免费咨询");
			detailHolder.typeImage.setImageResource(R.drawable.img5);
			detailHolder.detailText.setOnClickListener(new DetailTypeZeroClickListener(PrescriptionDetaileAdapter.this, position));
		}else if(detailList.get(position).getType().equals("1")){
			detailHolder.typeText.setText("在线咨询");
			detailHolder.typeImage.setImageResource(R.drawable.img6);
			detailHolder.detailText.setOnClickListener(new DetailTypeOneClickListener(PrescriptionDetaileAdapter.this, position));
		}else if(detailList.get(position).getType().equals("2")){
			detailHolder.typeText.setText("电话问诊");
			detailHolder.typeImage.setImageResource(R.drawable.img8);
			detailHolder.detailText.setOnClickListener(new DetailTypeTwoClickListener(PrescriptionDetaileAdapter.this, position));
		}else if(detailList.get(position).getType().equals("3")){
			detailHolder.typeText.setText("门诊加号");
			detailHolder.typeImage.setImageResource(R.drawable.img7);
			// Type "3" has no detail listener. Clearing it stops a recycled view from keeping the
			// previous row's handler.
			detailHolder.detailText.setOnClickListener(null);
		}
		// The remark listener is attached for every type.
		detailHolder.lookRemarkText.setOnClickListener(new DetailRemarkClickListener(PrescriptionDetaileAdapter.this, position));
		picUrls=new ArrayList<String>();
		// Each picture entry is cast to String as it is copied; an element of another type throws
		// ClassCastException.
		for (int i = 0; i < detailList.get(position).getPic().size(); i++) {
			picUrls.add((String) detailList.get(position).getPic().get(i));
		}
		// A fresh inner adapter is made on every bind, so scrolling a row back into view rebuilds
		// its picture list.
		PrescriptionDetaileItemAdapter adapter=new PrescriptionDetaileItemAdapter(context, picUrls);
		detailHolder.picList.setAdapter(adapter);
		
		
		return convertView;
	}

}
