/*
 * Lists shops as picture rows. Each row inflates home_listview_itemhospital and shows the shop's
 * recommended picture, loaded by the shared ImageLoader from SendConfig.IMAGE_OSS plus
 * getRecommendPic(). Row views are reused through a HomeHospitalViewHolder kept on the view's tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeHospitalAdapter extends BaseAdapter{

	private Context context;
	private List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();
	
	public HomeHospitalAdapter(Context context, List<NewDrugShopInfo> hospitals){
		this.context = context;
		this.hospitals = hospitals;
	}
	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeHospitalViewHolder doctorHomeHolder = null;
		// Only a fresh row inflates and looks up the image view; a recycled row reads the holder
		// back from its tag.
		if(convertView == null){
			doctorHomeHolder = new HomeHospitalViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.home_listview_itemhospital, null);
			doctorHomeHolder.imageView = (ImageView)convertView.findViewById(R.id.home_hospital_item_image);
			convertView.setTag(doctorHomeHolder);
		}else{
			doctorHomeHolder = (HomeHospitalViewHolder) convertView.getTag();
		}
		// The load starts on every bind, so a recycled image view is pointed at this position's
		// picture.
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+hospitals.get(position).getRecommendPic(), doctorHomeHolder.imageView);
		return convertView;
	}

}
