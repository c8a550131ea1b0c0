/*
 * Fills one row of up to four tag text views taken from an inflated layout. setData puts each
 * tag's name and colours into the first slots and hides the unused ones. It also attaches a click
 * helper for each tag when a StringClickListener was set beforehand. The colours arrive from each
 * bean as hex digits without the leading '#'.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorTagsBean;

import java.util.List;

/**
 * 标签管理，每个标签显示
 * @ClassName: MyTagChildTextView 
 */
public class MyTagChildTextView extends LinearLayout {

	private Context context;

	private LinearLayout tagContainer;
	private int cornerRadius = 20;

	StringClickListener childItemClickListener;

	public MyTagChildTextView(Context context) {
		// This constructor does not inflate, so tagContainer stays null and setData throws
		// NullPointerException on any non-empty list; MyTagTextView uses the two-argument
		// constructor.
		super(context);
		this.context = context;
	}

	public MyTagChildTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View tagLayout = LayoutInflater.from(context)
				.inflate(R.layout.my_tag_text_view_child, this, true);
		tagContainer = (LinearLayout) tagLayout
				.findViewById(R.id.linearLayout_tag);
	}

	/**
	 * An empty state set matches every view state, so the single shape is drawn whatever the text
	 * view's state.
	 */
	public static int[] mNormalState = {};

	private void applyTagStyle(TextView tagContent, int bg, int fontColor) {
		float r = cornerRadius;
		// The eight values are the x and y radii of the four corners, all set to cornerRadius,
		// which is 20 pixels.
		float[] outerR = new float[] { r, r, r, r, r, r, r, r };
		StateListDrawable mTagDrawable = new StateListDrawable();
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable sd = new ShapeDrawable(rr);
		sd.getPaint().setColor( bg);
		mTagDrawable.addState(mNormalState, sd);
		tagContent.setBackgroundDrawable(mTagDrawable);
		tagContent.setTextColor(fontColor);
	}

	/**
	 * 一行最多4个标签，多余的位置隐藏
	 */
	public void setData(List<DoctorTagsBean> tagList, int show) {
		// With fewer than four tags, the slots from the tag count up to index 3 go INVISIBLE, so
		// the remaining tags keep their positions; for example, 2 tags hide slots 2 and 3.
		if (tagList.size() < 4) {
			for (int i = tagList.size(); i < 4; i++) {
				if (tagContainer != null
						&& tagContainer.getChildAt(i) != null) {
					tagContainer.getChildAt(i).setVisibility(View.INVISIBLE);
				}
			}
		}

		for (int i = 0; i < tagList.size(); i++) {
			// The list must not be longer than the layout's child count, and every child slot used
			// must be a TextView.
			TextView tagContent = (TextView) tagContainer.getChildAt(i);
			tagContent.setText(tagList.get(i).getTagName());
			// Color.parseColor throws IllegalArgumentException when the text after '#' is not a
			// valid colour.
			applyTagStyle(tagContent,
					Color.parseColor("#" + tagList.get(i).getBgColor()),
					Color.parseColor("#" + tagList.get(i).getFontColor()));
			final String tag = tagList.get(i).getTagName();

			// The listener must be set before setData; tags filled earlier get no click handler.
			if (childItemClickListener != null) {
				tagContent.setOnClickListener(new TagTextClickListener(this, tag));
			}

		}

	}

	public void setOnChildItemClickListener(
			StringClickListener childItemClickListener) {
		this.childItemClickListener = childItemClickListener;
	}

}
