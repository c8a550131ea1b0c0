/*
 * Supplies the home screen's four fixed service entries, each with an icon, a label and an
 * optional hot badge. The entries are built in the constructor, so the list is full before any
 * getCount call. Rows read from that list through a HomeServiceViewHolder cached on each row's
 * tag.
 */
package com.jalrovex.ecm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.HomeServiceBean;

import java.util.ArrayList;

public class HomeServiceAdapter extends BaseAdapter {
	private ArrayList<HomeServiceBean> services = new ArrayList<HomeServiceBean>();

	public HomeServiceAdapter(){
		loadServices();
	}
	
	/**
	 * Each call appends the same four entries to the shared list and returns it, so a second call
	 * after construction gives eight rows.
	 */
	public ArrayList<HomeServiceBean> loadServices(){
		HomeServiceBean service21 = new HomeServiceBean(R.drawable.home_fastconsult, "快速咨询", 0);
		HomeServiceBean service22 = new HomeServiceBean(R.drawable.home_onlineconsult, "在线咨询", 0);
		HomeServiceBean service23 = new HomeServiceBean(R.drawable.home_phoneconsult, "电话咨询", 0);
		// The third value is the badge drawable; 0 stands for no badge, and only this entry has
		// one.
		HomeServiceBean service24 = new HomeServiceBean(R.drawable.home_famousdoctor, "名医出诊", R.drawable.hot);
		
		services.add(service21);
		services.add(service22);
		services.add(service23);
		services.add(service24);
		
		return services;
	}
	
	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeServiceViewHolder holder = null;
		if (convertView == null) {
			holder = new HomeServiceViewHolder(this); 
			// No context is stored here, so the inflater comes from the parent's context.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_listview_item3, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.home_service_item_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.home_service_item_name);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.home_service_item_hot);
			convertView.setTag(holder);
		}else{
			holder = (HomeServiceViewHolder) convertView.getTag();
		}
			
		holder.imageView.setImageResource(services.get(position).getImg());
		holder.nameText.setText(services.get(position).getName());
		// A non-zero badge id is set on the arrow image; 0 hides that image.
		if(services.get(position).getImg_hot() != 0){
			holder.arrowImage.setImageResource(services.get(position).getImg_hot());
		}else{
			holder.arrowImage.setVisibility(View.GONE);
		}
		return convertView;
	}

}
