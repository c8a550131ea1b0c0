/*
 * Shows health articles as list rows, each with an image, title, summary and publish date, using a
 * HomeYangSTViewHolder cached on the row's tag. The shared ImageLoader loads each article's image,
 * and a new SimpleDateFormat renders the date on every bind.
 */
package com.jalrovex.ecm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.YSTArticleBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeYangSTAdapter extends BaseAdapter{
	
	private List<YSTArticleBean> articles = new ArrayList<YSTArticleBean>();
	public HomeYangSTAdapter(List<YSTArticleBean> articles){
		this.articles = articles;
	}
	

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeYangSTViewHolder holder = null;
		if(convertView == null){
			holder = new HomeYangSTViewHolder(this);
			// The adapter holds no context, so the inflater comes from the parent's context.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_listitem, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.home_item_image_view);
			holder.titleText = (TextView)convertView.findViewById(R.id.home_item_title_text);
			holder.subText = (TextView)convertView.findViewById(R.id.home_item_sub_text);
			holder.priceText = (TextView)convertView.findViewById(R.id.home_item_price_text);
			convertView.setTag(holder);
		}else{
			holder = (HomeYangSTViewHolder) convertView.getTag();
		}
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		// getImageUrl() is used as given, with no SendConfig.IMAGE_OSS prefix.
		imageLoader.displayImage(articles.get(position).getImageUrl(), holder.imageView);
		// The title goes into subText and the summary into titleText.
		holder.subText.setText(articles.get(position).getTitle());
		holder.titleText.setText(articles.get(position).getSummary());
		// Only the day is shown, as year-month-day; the time of day is dropped.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		holder.priceText.setText(simpleDateFormat.format(articles.get(position).getPublishDate()));
		return convertView;
	}

}
