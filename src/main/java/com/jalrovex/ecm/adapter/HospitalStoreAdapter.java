/*
 * Binds a list of drugs to list rows that each show a picture, the drug name and its price. Rows
 * are recycled through a holder kept in the view tag, and every call to getView rebinds all three
 * fields from the caller's list at that position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class HospitalStoreAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list object, so count and items
	 * always reflect that list as it is now.
	 */
	private List<HospitalDrugBean> drugs = new ArrayList<HospitalDrugBean>();
	
	public HospitalStoreAdapter(Context context,List<HospitalDrugBean> drugs){
		this.drugs = drugs;
		this.context = context;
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
		ImageTextHolder holder = null;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_textimage, null);
			holder = new ImageTextHolder();
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			// The price goes into the holder field named tvContent.
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		}else{
			holder = (ImageTextHolder) convertView.getTag();
		}
		holder.ivIcon.setTag(Integer.valueOf(position));
		if (holder.ivIcon.getTag().equals(position)) {
			// The picture URL is the image host prefix plus the drug's picture path.
			ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS + drugs.get(position).getDrugPic(), holder.ivIcon);
		}
		holder.tvTitle.setText(drugs.get(position).getDrugName());
		// The price is shown as the ¥ sign followed by the money value as concatenated, with no
		// number formatting, so a value of 12.5 shows as "¥12.5".
		holder.tvContent.setText("¥"+  drugs.get(position).getDrugMoney());
		return convertView;
	}

}
