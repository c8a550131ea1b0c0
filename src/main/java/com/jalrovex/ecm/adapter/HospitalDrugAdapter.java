/*
 * Feeds a grid with one cell per drug from the caller's list, showing the drug picture and name.
 * getView inflates a cell only when no recycled view is offered, keeps its image and text views in
 * a holder stored as the view tag, and then rebinds both for the current position.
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

public class HospitalDrugAdapter extends BaseAdapter{

	private Context context;
	/**
	 * The empty list is replaced by the constructor argument, so the adapter reads the caller's
	 * list object directly and later changes to it appear on the next redraw.
	 */
	private List<HospitalDrugBean> drugs = new ArrayList<HospitalDrugBean>();

	public HospitalDrugAdapter(Context context, List<HospitalDrugBean> drugs) {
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
		BannerViewHolder holder = null;
		if(convertView==null){
			// Inflating with a null parent means the inflater does not apply the root layout
			// parameters from the cell layout.
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_hospital, null);
			holder = new BannerViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_gridview);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		}else{
			holder = (BannerViewHolder) convertView.getTag();
		}
		// The picture URL is the image host prefix joined to the drug's picture path, and the
		// loader sets the result on the recycled image view.
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS + drugs.get(position).getDrugPic(), holder.imageView);
		holder.textView.setText(drugs.get(position).getDrugName());
		return convertView;
	}

}
