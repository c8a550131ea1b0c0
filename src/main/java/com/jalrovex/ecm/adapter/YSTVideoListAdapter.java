/*
 * Lists videos with cover image, duration, summary and watch count. When an item has no lookNum,
 * getView shows a progress bar and posts a watch-count request through HttpPostUtil.
 * YSTVideoLookCallback receives the bar, the text view and the row position. lookText is tagged
 * with the same position that is passed to the callback as its id.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.YSTPojo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名：com.jalrovex.ecm.adapter
 * @方法描述：养身堂视频列表、相关视频列表的adapter
 * */
public class YSTVideoListAdapter extends BaseAdapter 
{
	private Context context;//程序上下文
	/**
	 * The list from the constructor is kept by reference and not copied.
	 */
	List<YSTPojo> videoList =new ArrayList<YSTPojo>();//视频列表
	
	/**
	 * @方法描述：视频列表、相关视频列表的adapter的构造方法
	 * @param Context 程序上下文
	 * @param List<YSTPojo> 视频列表
	 * */
	public YSTVideoListAdapter(Context context, List<YSTPojo> videoList) 
	{
		this.context = context;
		this.videoList = videoList;
	}
	/**
	 * @方法描述：加载视频观看人数
	 * @param int 列表记录
	 * @param ProgressBar 进度条
	 * @param TextView 观看视频人数
	 * @param String 视频ID
	 * */
	private void loadLookNum(int id, ProgressBar bar, TextView view, String sid) 
	{
		// Builds the request URL and parallel name and value arrays; the only parameter is
		// videoSid, set to the given sid.
		String murl = HttpPostUtil.getInstance().getUrl(SendConfig.VIDEOLOOKNUM);
		String[]  params = HttpPostUtil.getInstance().getStrArr("videoSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(sid);//视频ID
		// The result arrives later in YSTVideoLookCallback, which holds this adapter, the bar, the
		// text view and the position.
		HttpPostUtil.getInstance().PostData(context, murl, params, values, new YSTVideoLookCallback(this,bar,view,id));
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
		YSTVideoViewHolder holder;
		if (convertView == null) 
		{
			holder = new YSTVideoViewHolder(this);
			// The row is inflated with a null parent; its five views are looked up once and the
			// holder is cached in the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.ygtli_list_item_new, null);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.ygtli_cover_iv);
			holder.titleText = (TextView) convertView.findViewById(R.id.ygtli_title_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.ygtli_time_tv);
			holder.lookText = (TextView) convertView.findViewById(R.id.ygtli_look_tv);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.ygtli_pb);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (YSTVideoViewHolder) convertView.getTag();
		}
		// Built again on each bind: a placeholder while loading, a fallback image on failure,
		// memory and disk caching, integer power-of-two downsampling, and RGB_565 at 2 bytes per
		// pixel instead of ARGB_8888's 4.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.img_default)
		.showImageOnFail(R.drawable.imgfail_default) //image加载失败，用什么图片显示
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.displayer(new SimpleBitmapDisplayer())
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		ImageLoader.getInstance().displayImage(videoList.get(position).getImageUrl(), holder.coverImage,options);
		// titleText gets the duration and timeText the summary, as the trailing comments say.
		holder.titleText.setText(videoList.get(position).getTimeLength());//视频时间
		holder.timeText.setText(videoList.get(position).getSummary());//视频标题
		// The row position is stored on the view that the request will fill.
		holder.lookText.setTag(position);
		// A null or empty lookNum starts a new request on every bind until lookNum holds a value.
		if((videoList.get(position).getLookNum()==null)||
				(videoList.get(position).getLookNum().equals("")))
		{
			holder.lookText.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			// Appending "" turns the sid into a string; a null sid becomes "null".
			this.loadLookNum(position,holder.progressBar,holder.lookText,videoList.get(position).getSid()+"");
		}
		else
		{
			holder.lookText.setVisibility(View.VISIBLE);
			// For example, lookNum "25" shows "已有25人看过", and the progress bar is hidden.
			holder.lookText.setText("已有"+videoList.get(position).getLookNum()+"人看过");
			holder.progressBar.setVisibility(View.GONE);
		}
		return convertView;
	}

}
