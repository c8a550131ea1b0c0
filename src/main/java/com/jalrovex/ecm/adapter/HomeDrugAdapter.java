/*
 * Shows one recommended picture per hospital drug as a list row, using the home_listview_item
 * layout. Each bind asks the shared ImageLoader to load SendConfig.IMAGE_OSS joined with the
 * drug's getRecommendPic() path into the row's image view.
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
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeDrugAdapter extends BaseAdapter{

	private Context context;
	private List<HospitalDrugBean> drugs = new ArrayList<HospitalDrugBean>();
	
	public HomeDrugAdapter(Context context, List<HospitalDrugBean> drugs){
		this.context = context;
		this.drugs = drugs;
	}
	@Override
	public int getCount() {
		return drugs.size();
	}

	@Override
	public Object getItem(int position) {
		return drugs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrugViewHolder drugHolder = null;
		if(convertView == null){
			// A new row inflates the layout once and keeps its image view in a DrugViewHolder on
			// the tag; a reused row reads it back.
			drugHolder = new DrugViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.home_listview_item, null);
			drugHolder.imageView = (ImageView)convertView.findViewById(R.id.home_item_image);
			convertView.setTag(drugHolder);
		}else{
			drugHolder = (DrugViewHolder) convertView.getTag();
		}
		// No options are passed, so the ImageLoader's default display options apply.
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+drugs.get(position).getRecommendPic(), drugHolder.imageView);
		return convertView;
	}

}
