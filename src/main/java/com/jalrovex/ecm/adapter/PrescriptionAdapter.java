/*
 * Lists UserCaseForUserInfo records, one row each, showing a round head image, the name, job title
 * and hospital/department. The prescription layout is inflated only when no recycled view is
 * given, and its views are reached through a PrescriptionHolder stored in the tag. The head image
 * URL is built by appending the item's icon path to SendConfig.IMAGE_OSS.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.UserCaseForUserInfo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.List;

public class PrescriptionAdapter extends BaseAdapter {
	private Context context;
	private List<UserCaseForUserInfo> prescriptionList;
	
	public PrescriptionAdapter(Context context,List<UserCaseForUserInfo> prescriptionList){
		this.context=context;
		this.prescriptionList=prescriptionList;
	}
	@Override
	public int getCount() {
		return prescriptionList.size();
	}

	@Override
	public Object getItem(int position) {
		return prescriptionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrescriptionHolder prescriptionHolder;
		if(convertView==null){
			prescriptionHolder=new PrescriptionHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.prescription, null);
			
			prescriptionHolder.headView=(MyHeadView)convertView.findViewById(R.id.rl_head);
			prescriptionHolder.nameText=(TextView)convertView.findViewById(R.id.tv_name);
			prescriptionHolder.positionText=(TextView)convertView.findViewById(R.id.tv_position);
			prescriptionHolder.hospitalText=(TextView)convertView.findViewById(R.id.tv_hoptial);
			
			convertView.setTag(prescriptionHolder);
		}else{
			prescriptionHolder=(PrescriptionHolder)convertView.getTag();
		}
		
		// The tag is set to the position just before it is compared, so the check always passes.
		// The outline color and image are reapplied on every bind, which replaces whatever a
		// recycled row showed.
		prescriptionHolder.headView.setTag(position);
		if(prescriptionHolder.headView.getTag().equals(position)){
			prescriptionHolder.headView.setOutColor(0xFFE2CAAB);
			// The URL is the base string followed directly by the icon path, with no separator
			// added between them.
			String url=new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS)).append(prescriptionList.get(position).getUser_icon()).toString();
			prescriptionHolder.headView.setImageUrl(url);
		}	
		//姓名
		prescriptionHolder.nameText.setText(prescriptionList.get(position).getName());
		//职称
		prescriptionHolder.positionText.setText(prescriptionList.get(position).getJob_position());
		//科室
		prescriptionHolder.hospitalText.setText(prescriptionList.get(position).getOffice_hospital());
		
		return convertView;
	}

}
