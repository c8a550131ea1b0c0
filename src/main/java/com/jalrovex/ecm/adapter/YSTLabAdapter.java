/*
 * Shows department sections for multi-selection. The selection state lives in each
 * YSTSectionBean's isSelect flag, not in the adapter, and getSelectedSections reads it back.
 * getView draws a selected row with a visible cover image and brown text, and an unselected row
 * with the cover hidden and grey text. After flags change, notifyDataSetChanged redraws the rows.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.YSTSectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名：com.jalrovex.ecm.adapter
 * @方法描述：养身堂医生的选择科室的adapter
 * */
public class YSTLabAdapter extends BaseAdapter
{
	private Context context;//程序上下文
	private List<YSTSectionBean> sections =new ArrayList<YSTSectionBean>();//科室信息集合
	
	/**
	 * @方法描述：YSTLabAdapter的构造方法
	 * @param Context 程序上下文
	 * @param List<YSTSectionBean> 科室列表集合
	 * */
	public YSTLabAdapter(Context context, List<YSTSectionBean> sections) 
	{
		this.context = context;
		// The caller's list is kept by reference, so flags set on it elsewhere show up here.
		this.sections = sections;
	}
	/**
	 * @方法描述：获取选中的科室列表集合
	 * */
	public List<YSTSectionBean> getSelectedSections()
	{
		// A new list on each call, in the original order; for example, A selected, B not, C
		// selected gives [A, C], and an empty list when nothing is selected.
		List<YSTSectionBean> selectedSections = new ArrayList<YSTSectionBean>();
		for(int i =0 ;i<sections.size();i++)
		{
			if(sections.get(i).isSelect())
			{
				selectedSections.add(sections.get(i));
			}
		}
		return selectedSections;
	}

	@Override
	public int getCount() 
	{
		return sections.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return sections.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		YSTLabViewHolder holder;
		if (convertView == null) 
		{
			holder = new YSTLabViewHolder(this);
			// The row is inflated with a null parent and looked up once; the holder rides in the
			// tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.ystlab_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.stli_label_tv);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.stli_cover_iv);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (YSTLabViewHolder) convertView.getTag();
		}
		// Both branches set both the visibility and the colour, so a recycled row never keeps the
		// previous item's selected look.
		if(sections.get(position).isSelect())
		{
			holder.coverImage.setVisibility(View.VISIBLE);
			holder.nameText.setTextColor(0xffa58e6f);
		}
		else 
		{
			holder.coverImage.setVisibility(View.GONE);
			holder.nameText.setTextColor(0xff979797);
		}
		// Set on every bind, after the selection styling.
		holder.nameText.setText(sections.get(position).getSectionName());
		return convertView;
	}

}
