/*
 * Shows one picture per doctor as a list row. Each row inflates home_listview_item and loads the
 * doctor's showcase picture with the shared Universal Image Loader instance, using
 * SendConfig.IMAGE_OSS followed by the picture path as the URL.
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
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeDoctor4_0Adapter extends BaseAdapter{

	private Context context;
	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
	
	public HomeDoctor4_0Adapter(Context context, List<DoctorInfoBean> doctors){
		this.context = context;
		this.doctors = doctors;
	}
	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorHomeViewHolder doctorHomeHolder = null;
		if(convertView == null){
			// The holder caches the image view on the row's tag, so a reused row skips
			// findViewById.
			doctorHomeHolder = new DoctorHomeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.home_listview_item, null);
			doctorHomeHolder.imageView = (ImageView)convertView.findViewById(R.id.home_item_image);
			convertView.setTag(doctorHomeHolder);
		}else{
			doctorHomeHolder = (DoctorHomeViewHolder) convertView.getTag();
		}
		// The URL is the prefix plus getShowImageUrl(). displayImage runs on every bind, so a
		// reused row's image view is pointed at this position's picture.
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+doctors.get(position).getShowImageUrl(), doctorHomeHolder.imageView);
		return convertView;
	}

}
