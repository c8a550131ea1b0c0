/*
 * Feeds one list that mixes text items and video items. Each YSTPojo with a null or empty video
 * URL shows a cover image, title, summary and publish date in bottomLayout. An item with a URL
 * hides that layout and gives MyImageViewPageViewForVideo a one-item YSTVideoBean list. Both kinds
 * share one layout and one YSTAllViewHolder, so every bind sets the visibility of both areas.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.YSTPojo;
import com.jalrovex.ecm.bean.YSTVideoBean;
import com.jalrovex.ecm.view.MyImageViewPageViewForVideo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @包名：com.jalrovex.ecm.adapter
 * @方法描述：养身堂全部列表、养身堂药品列表的adapter
 * */
public class YSTALLListAdapter extends BaseAdapter 
{
	private Context context;//程序上下文
	/**
	 * The constructor replaces this empty list with the caller's list; it is not copied.
	 */
	private List<YSTPojo> videoList = new ArrayList<YSTPojo>();//视频信息实体集合
	
	/**
	 * @方法描述：全部列表、药品列表的Adapter的构造方法
	 * @param Context 程序上下文
	 * @param List<YSTPojo> 视频信息实体集合
	 * */
	public YSTALLListAdapter(Context context, List<YSTPojo> videoList) 
	{
		this.context = context;
		this.videoList = videoList;
	}

	@Override
	public int getCount() 
	{
		return videoList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return videoList.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		YSTAllViewHolder holder;
		if (convertView == null) 
		{
			holder = new YSTAllViewHolder(this);
			// The row is inflated with a null parent; its views are looked up once and the holder
			// is kept in the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.ystall_list_item, null);
			holder.videoView = (MyImageViewPageViewForVideo) convertView.findViewById(R.id.ysta_top_lv);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ysta_bottom_all_layout);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.ysta_cover_iv);
			holder.titleText = (TextView) convertView.findViewById(R.id.ysta_title_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.ysta_time_tv);
			holder.lookText = (TextView) convertView.findViewById(R.id.ysta_look_tv);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (YSTAllViewHolder) convertView.getTag();
		}
		// Null and "" both count as "no video" and choose the text layout.
		if((videoList.get(position).getVideoUrl()==null)||(videoList.get(position).getVideoUrl().equals("")))
		{
			// Both visibilities are set every time, because a recycled view may last have shown
			// the other kind of item.
			holder.videoView.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(videoList.get(position).getImageUrl(), holder.coverImage);
			// timeText gets the title and titleText gets the summary, as the trailing comments
			// say.
			holder.timeText.setText(videoList.get(position).getTitle());//视频标题
			holder.titleText.setText(videoList.get(position).getSummary());//视频概述
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// With a null publish date, lookText is not set, so a recycled row keeps its old text.
			if(videoList.get(position).getPublishDate()!=null)
			{
				holder.lookText.setText(format.format(videoList.get(position).getPublishDate()));//发布日期
			}
		}
		else
		{
			holder.videoView.setVisibility(View.VISIBLE);
			holder.bottomLayout.setVisibility(View.GONE);
			// Copies homed, imageUrl, orderNum, publishDate, sid, summary, timeLength and videoUrl
			// into a fresh bean; title and lookNum are not copied.
			List<YSTVideoBean> list =new ArrayList<YSTVideoBean>(); 
			YSTVideoBean bean = new YSTVideoBean();
			bean.setHomed(videoList.get(position).getHomed());
			bean.setImageUrl(videoList.get(position).getImageUrl());
			bean.setOrderNum(videoList.get(position).getOrderNum());
			bean.setPublishDate(videoList.get(position).getPublishDate());
			bean.setSid(videoList.get(position).getSid());
			bean.setSummary(videoList.get(position).getSummary());
			bean.setTimeLength(videoList.get(position).getTimeLength());
			bean.setVideoUrl(videoList.get(position).getVideoUrl());
			list.add(bean);
			// A new one-element list is built and passed on every bind of a video item.
			holder.videoView.setVideos(list);
		}
		return convertView;
	}

}
