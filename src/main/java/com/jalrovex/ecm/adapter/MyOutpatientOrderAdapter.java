/*
 * Binds outpatient orders to myorder_outpatient_item rows. Each row shows the doctor, the distance
 * from a location given through setLocation, the visit place and time, and a status word picked
 * from orderState. Recycled rows reuse an OutpatientViewHolder kept in the view tag. Until
 * setLocation receives a non-null point, every row shows "距离无". setLocation does not refresh the
 * list itself, so rows already drawn keep their text until getView runs again.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MyOutPatientOrderListBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

public class MyOutpatientOrderAdapter extends BaseAdapter{
	private List<MyOutPatientOrderListBean> orders = new ArrayList<MyOutPatientOrderListBean>();
	private Context context;
	
	/**
	 * Keeps the caller's list, replacing the empty list the field starts with; a null list would
	 * make getCount throw.
	 */
	public MyOutpatientOrderAdapter(Context context,List<MyOutPatientOrderListBean> orders) {
		this.context = context;
		this.orders = orders;
	}
	
	/**
	 * getView reads this on every bind; null switches the distance text to the no-distance label.
	 */
	public void setLocation(LatLng location){
		this.location = location;
	}
	
	private LatLng location;
	
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutpatientViewHolder holder;
		if(convertView == null) {
			holder = new OutpatientViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.myorder_outpatient_item, null);
			holder.avatar = (MyHeadView)convertView.findViewById(R.id.order_avatar);
			holder.name = (TextView)convertView.findViewById(R.id.order_name);
			holder.jobTitle = (TextView)convertView.findViewById(R.id.order_title);
			holder.distance = (TextView)convertView.findViewById(R.id.order_distance);
			holder.hospital = (TextView)convertView.findViewById(R.id.order_hospital);
			holder.specialty = (TextView)convertView.findViewById(R.id.order_specialty);
			holder.visitTime = (TextView)convertView.findViewById(R.id.visit_time);
			holder.priceText = (TextView)convertView.findViewById(R.id.price_text);
			holder.amountText = (TextView)convertView.findViewById(R.id.amount_text);
			holder.timeText = (TextView)convertView.findViewById(R.id.time_before);
			holder.remarkText = (TextView)convertView.findViewById(R.id.remark_text);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.time_progress);
			holder.location = (TextView)convertView.findViewById(R.id.location_text);
			holder.status = (TextView)convertView.findViewById(R.id.visit_status);
			convertView.setTag(holder);
		} else {
			holder = (OutpatientViewHolder) convertView.getTag();
		}
		
		holder.avatar.setTag(position);
		if (holder.avatar.getTag().equals(position)) {
			holder.avatar.setOutColor(0xffe2caab);
			holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
					+ orders.get(position).getDoctorIcon());			
		}
		//计算distance 用到百度的api 
		if(location != null){
			// Builds the order's point from its latitude and longitude with Double.valueOf;
			// DistanceUtil then measures from location to this point.
			LatLng p2 = new LatLng(Double.valueOf(orders.get(position).getLatitude()), Double.valueOf(orders.get(position).getLongitude()));

			//计算的单位为米
			double distance = DistanceUtil.getDistance(location, p2);

			// Meters are divided by 1000 and rounded by MyCommonUtils.myround; for example, 2350 m
			// becomes 2.35 before rounding and is shown after "<" with a km suffix.
			holder.distance.setText("<"+String.valueOf(MyCommonUtils.myround(distance/(double)1000))+"km");

		}else{
			holder.distance.setText("距离无");
		}
		
		holder.hospital.setText(orders.get(position).getOfficeHospital());
		
		// A medicare code that is neither null nor empty adds "(医保)" after the place name.
		if(orders.get(position).getMedicareCode() != null && !orders.get(position).getMedicareCode().equals("")){
			holder.location.setText("出诊地点:  "+orders.get(position).getDrugshopName()+"(医保)");

		}else{
			holder.location.setText("出诊地点:  "+orders.get(position).getDrugshopName());
		}
		
		// Concatenating "" turns a null description into the text "null".
		holder.specialty.setText(orders.get(position).getSpecialDes()+"");
		
		//出诊时间
		if(orders.get(position).getOutpatientDate() != null) {
			// When there is a visit date, the date and time are joined by four spaces; otherwise
			// only the time is shown.
			holder.visitTime.setText("就诊时间: "+orders.get(position).getOutpatientDate()+"    "+orders.get(position).getOutpatientTime());
		} else {
			holder.visitTime.setText("就诊时间: "+orders.get(position).getOutpatientTime());
		}
		
		
		holder.name.setText(orders.get(position).getName());
		holder.jobTitle.setText(orders.get(position).getJobPosition());
		
		// Each orderState from 1 to 7 maps to one status word; any other value leaves the status
		// text from the row this view last showed.
		if(orders.get(position).getOrderState() == 1) {
			holder.status.setText("未支付");
		}else if(orders.get(position).getOrderState() ==2) {
			holder.status.setText("已支付");
		}else if(orders.get(position).getOrderState() == 3) {
			holder.status.setText("已完成");
		}else if(orders.get(position).getOrderState() == 4) {
			holder.status.setText("已退款");
		}else if(orders.get(position).getOrderState() == 5) {
			holder.status.setText("未到场");
		}else if(orders.get(position).getOrderState() == 6) {
			holder.status.setText("无故违约");
		}else if(orders.get(position).getOrderState() ==7 ) {
			holder.status.setText("到院支付");
		}

		return convertView;
	}

}
