/*
 * Shows a list of services, each row an asynchronously loaded icon and a name taken from
 * MoreServerBean objects. Rows are reused through an ImageTextViewHolder kept in the view tag, and
 * each bind sets both views for the current item.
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
import com.jalrovex.ecm.bean.MoreServerBean;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class MoreServerAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The empty initial list is replaced in the constructor by the caller's list, which is kept by
	 * reference.
	 */
	private List<MoreServerBean> servers = new ArrayList<>();

	public MoreServerAdapter(Context context, List<MoreServerBean> servers) {
		super();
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
		ImageTextViewHolder holder = null;
		// Only newly inflated rows look up their views; recycled rows take the holder from the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_more_server, null);
			holder = new ImageTextViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_moreserver_iv_image);
			holder.text = (TextView) convertView
					.findViewById(R.id.item_moreserver_tv_text);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		// The icon value is appended to SendConfig.IMAGE_OSS to form the URL; the load runs on
		// every bind, so a recycled row switches to the current item's icon.
		ImageLoader.getInstance().displayImage(
				SendConfig.IMAGE_OSS + servers.get(position).getIcon(),
				holder.image);
		holder.text.setText(servers.get(position).getName());
		return convertView;
	}

}
