/*
 * Lists shops as video-section picture rows, inflating home_video_listview_item and caching its
 * image view in a PictureViewHolder on the row's tag. Each bind loads SendConfig.IMAGE_OSS plus
 * the shop's getRecommendPic() path with display options that add loading and failure placeholders
 * and caching.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoHospitalAdapter extends BaseAdapter{

	private Context context;
	private List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();
	
	public HomeVideoHospitalAdapter(Context context, List<NewDrugShopInfo> hospitals){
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
		PictureViewHolder doctorHomeHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.home_video_listview_item, null);
			doctorHomeHolder = new PictureViewHolder();
			doctorHomeHolder.imageView = (ImageView)convertView.findViewById(R.id.home_video_item_image);
			convertView.setTag(doctorHomeHolder);
		}else{
			doctorHomeHolder = (PictureViewHolder) convertView.getTag();
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Options are rebuilt on every bind. The loading drawable shows until the image arrives
		// and loading_error shows on failure. IN_SAMPLE_INT decodes at a size reduced by an
		// integer factor, and images are cached in memory and on disk. SimpleBitmapDisplayer sets
		// the bitmap directly, and RGB_565 uses two bytes per pixel instead of four, with no
		// alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageOnFail(R.drawable.loading_error).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		imageLoader.displayImage(SendConfig.IMAGE_OSS+hospitals.get(position).getRecommendPic(), doctorHomeHolder.imageView
				,options);
		return convertView;
	}

}
