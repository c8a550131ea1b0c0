/*
 * Lists the "more services" entries as picture rows. Each row inflates home_listview_item and
 * keeps its image view in a HomeServerViewHolder on the tag. The image is the service's
 * getShowPic() path after the SendConfig.IMAGE_OSS prefix, loaded by the shared ImageLoader.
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
import com.jalrovex.ecm.bean.MoreServerBean;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeServerAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Replaced by the constructor's list; getCount, getItem and getView all index into it, so
	 * positions run from 0 to its size minus one.
	 */
	private List<MoreServerBean> servers = new ArrayList<MoreServerBean>();
	
	public HomeServerAdapter(Context context, List<MoreServerBean> servers){
		this.context = context;
		this.servers = servers;
	}
	
	@Override
	public int getCount() {
		return servers.size();
	}

	@Override
	public Object getItem(int position) {
		return servers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeServerViewHolder serverHolder = null;
		if(convertView == null){
			serverHolder = new HomeServerViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.home_listview_item, null);
			serverHolder.imageView = (ImageView)convertView.findViewById(R.id.home_item_image);
			convertView.setTag(serverHolder);
		}else{
			serverHolder = (HomeServerViewHolder) convertView.getTag();
		}
		// No options are passed, so the ImageLoader's default display options apply.
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+servers.get(position).getShowPic(), serverHolder.imageView);
		return convertView;
	}

}
