/*
 * Lists a doctor's tags as text labels whose fill and text colors come from each tag's data.
 * getView recycles rows through a holder, sets the tag name, and passes the two parsed colors to
 * applyTagStyle, which builds a rounded background for the label and sets the text color.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorTagsBean;

import java.util.List;

/**
 * 预约医生标签
 *
 */
public class IllnessDoctorTagAdapter extends BaseAdapter{

	private List<DoctorTagsBean> tags;
	/**
	 * Used for all eight radius values (x and y for each corner) of the rounded rectangle, in
	 * pixels.
	 */
	private int cornerRadius = 15;// 圆角大小

	// 各状态对应的状态值
	public static int[] mNormalState = new int[] {};
	public static int[] mPressState = new int[] {
			android.R.attr.state_pressed, android.R.attr.state_enabled };
	public static int[] mDisableState = new int[] { -android.R.attr.state_enabled };
	public static int[] mSelectedState = new int[] {
			android.R.attr.state_selected, android.R.attr.state_enabled };

	private Context context;

	public IllnessDoctorTagAdapter(Context context,List<DoctorTagsBean> tags){
		this.context = context;
		this.tags =tags;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position){
		return tags.get(position);
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		TitleHolder holder = null;
		if (convertView == null) {
			holder = new TitleHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.grid_item_doctor_tag, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_tag);
			convertView.setTag(holder);
		} else {
			holder = (TitleHolder) convertView.getTag();
		}
		holder.tvTitle.setText(tags.get(position).getTagName());
		// The colors are stored without a leading '#', so it is added here. Color.parseColor
		// throws IllegalArgumentException for a value that is not a valid hex color; a null value,
		// for example, becomes "#null".
		applyTagStyle(holder.tvTitle, Color.parseColor("#"+tags.get(position).getBgColor()), Color.parseColor("#"+tags.get(position).getFontColor()));
		return convertView;
	}
	@SuppressWarnings("deprecation")
	private void applyTagStyle(TextView tv, int color, int color2) {
		// RoundRectShape expects eight outer radii, two for each corner, and all of them are set
		// to the same size here.
		float[] fs = new float[] { cornerRadius, cornerRadius, cornerRadius,
				cornerRadius, cornerRadius, cornerRadius, cornerRadius,
				cornerRadius };
		// The single drawable is registered under an empty state set, which matches every view
		// state, so the label looks the same whether it is pressed, selected or disabled.
		StateListDrawable bg = new StateListDrawable();
		// Null inset and inner radii make a solid rounded rectangle with no hole.
		RoundRectShape rr = new RoundRectShape(fs, null, null);
		ShapeDrawable shape = new ShapeDrawable(rr);
		shape.getPaint().setColor(color);
		bg.addState(mNormalState, shape);
		// setBackgroundDrawable is deprecated on newer API levels, which is why the methods
		// suppress deprecation warnings.
		tv.setBackgroundDrawable(bg);
		tv.setTextColor(color2);
	}
}
