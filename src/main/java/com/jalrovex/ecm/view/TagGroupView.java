/*
 * Lays out tags as text views in rows that wrap when the next tag would not fit the container's
 * inner width. setDate supplies the tags, and firstShow builds the rows from the container's
 * measured width, so it needs to run after measuring. Each tag is styled in one of two ways: tag
 * background type 0 uses the bean's background resource, and any other type draws a rounded shape
 * in the bean's color. Clicks go through TagViewClickListener to the listener set with
 * setOnTagClickListener.
 */
package com.jalrovex.ecm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.activity.R;
import com.jalrovex.ecm.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class TagGroupView extends LinearLayout {

	/** A TagClickListener whose implementors override OnTagClick. */
	public interface OnTagClickListener extends TagClickListener {
		void OnTagClick(TagBean tagBean);

		/**
		 * Routes the TagClickListener call to OnTagClick.
		 */
		@Override
		default void onTagClick(TagBean item) {
			OnTagClick(item);
		}
	}


	private Context context;
	private LinearLayout tagContainer = null;
	/**
	 * Right margin after each tag except the last in a row, in pixels, also deducted when
	 * measuring how much row width remains.
	 */
	private int itemMargin = 30;
	/**
	 * Top margin of every row except the first.
	 */
	private int lineMargin = 20;
	private int tagBgType = 0;
	private List<TagBean> tagBeans = new ArrayList<TagBean>();
	/**
	 * Used for all eight radius values of the rounded background.
	 */
	private int cornerRadius = 6;
	
	TagClickListener tagClickListener;

	/**
	 * An empty state set matches every state, so a drawable added under it shows whether the tag
	 * is pressed, selected or disabled.
	 */
	public static int[] mNormalState = {};
	public static int[] mPressState = { android.R.attr.state_pressed,
			android.R.attr.state_enabled };
	public static int[] mDisableState = { -android.R.attr.state_enabled };
	public static int[] mSelectedState = { android.R.attr.state_selected,
			android.R.attr.state_enabled };

	public TagGroupView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_tag_group, this,true);
		tagContainer = (LinearLayout) findViewById(R.id.tag_container);
	}

	public TagGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_tag_group, this,true);
		tagContainer = (LinearLayout) findViewById(R.id.tag_container);
	}

	private void layoutTags() {
		tagContainer = (LinearLayout) findViewById(R.id.tag_container);
		// Inner width available to one row.
		int containerLength = tagContainer.getMeasuredWidth()
				- tagContainer.getPaddingRight()
				- tagContainer.getPaddingLeft();

		// The context must be an Activity for this cast.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();

		Paint textPaint = new Paint();
		// Inflated only to read the tag layout's horizontal padding and text size, so measured
		// widths match the real tags.
		TextView tv = (TextView) inflater.inflate(R.layout.tag_item, null);
		int padding = tv.getCompoundPaddingLeft() + tv.getCompoundPaddingRight();

		LayoutParams itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		itemParams.setMargins(0, 0, itemMargin, 0);

		textPaint.setTextSize(tv.getTextSize());

		LinearLayout subContainer = new LinearLayout(context);
		subContainer.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		subContainer.setOrientation(LinearLayout.HORIZONTAL);
		// The first row has no top margin; later rows use the row params with lineMargin on top.
		tagContainer.addView(subContainer);

		LayoutParams rowParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		rowParams.setMargins(0, lineMargin, 0, 0);

		// Holds the width still free in the current row.
		int newLineHeight = containerLength;

		for (int i = 0; i < tagBeans.size(); i++) {
			float tagLength = padding
					+ textPaint.measureText(tagBeans.get(i).getTagName());

			// With a width of 500 and a margin of 30, tags of 200 and 200 fit, leaving 270 and
			// then 40. A third tag of 150 starts a new row, which then has 320 left.
			if (newLineHeight > tagLength) {
				addTagView(inflater, subContainer, itemParams,
						tagBeans.get(i));
			} else {
				// The row being closed loses its last tag's trailing margin.
				resetLastTagParams(subContainer);
				subContainer = new LinearLayout(context);
				subContainer.setLayoutParams(rowParams);
				subContainer.setOrientation(LinearLayout.HORIZONTAL);
				addTagView(inflater, subContainer, itemParams,
						tagBeans.get(i));
				tagContainer.addView(subContainer);

				newLineHeight = containerLength;
			}

			// This tag's margin is deducted too, so a tag fits only if it is narrower than what
			// remains after the previous tag's margin.
			newLineHeight = (int) (newLineHeight - tagLength) - itemMargin;
		}
		// With no tags, the single row stays empty, and the null check below handles it.
		resetLastTagParams(subContainer);
	}

	/**
	 * Colors are given as hex digits and prefixed with "#" here; Color.parseColor throws
	 * IllegalArgumentException on a malformed value.
	 */
	private void addTagView(LayoutInflater inflater, ViewGroup subContainer,
			LinearLayout.LayoutParams itemParams,TagBean bean) {
		TextView tv = (TextView) inflater.inflate(R.layout.tag_item, null);
		String tagName = bean.getTagName();
		tv.setText(tagName);

		if (tagBgType == 0) {
			tv.setBackgroundResource(bean.getTagBgRes());
			tv.setTextColor(Color.parseColor("#" + bean.getTagTextColor()));
		} else {
			applyTagStyle(tv, Color.parseColor("#" + bean.getTagBgColor()),
					Color.parseColor("#" + bean.getTagTextColor()));
		}
		
		// Each tag view gets its own listener bound to its bean.
		tv.setOnClickListener(new TagViewClickListener(this,bean));
		subContainer.addView(tv, itemParams);
	}

	/**
	 * ViewGroup.getChildAt returns null for the index -1 of an empty row, hence the check.
	 */
	private void resetLastTagParams(ViewGroup subContainer) {
		TextView lastTv = (TextView) subContainer.getChildAt(subContainer
				.getChildCount() - 1);
		if (lastTv != null) {
			LayoutParams lastParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Plain WRAP_CONTENT params replace the item params, removing the right margin.
			lastTv.setLayoutParams(lastParams);
		}
	}

	/**
	 * The eight radii are x and y pairs for the four corners. Only the normal state is added, so
	 * the color stays the same when pressed.
	 */
	private void applyTagStyle(TextView roundTv, int color, int textColor) {
		float[] radius = { cornerRadius, cornerRadius, cornerRadius,
				cornerRadius, cornerRadius, cornerRadius, cornerRadius,
				cornerRadius };
		StateListDrawable stateListDrawable = new StateListDrawable();
		RoundRectShape rrs1 = new RoundRectShape(radius, null, null);
		ShapeDrawable pd1 = new ShapeDrawable(rrs1);
		pd1.getPaint().setColor(color);
		stateListDrawable.addState(mNormalState, pd1);
		roundTv.setBackgroundDrawable(stateListDrawable);
		roundTv.setTextColor(textColor);
	}

	/**
	 * Each call adds rows to the container.
	 */
	public void firstShow() {
		layoutTags();
	}

	/**
	 * Stored by reference; takes effect on the next firstShow.
	 */
	public void setDate(List<TagBean> tagBeans) {
		this.tagBeans = tagBeans;
	}

	/**
	 * Hides the tag container only, not this view.
	 */
	public void setGone() {
		tagContainer.setVisibility(View.GONE);
	}

	public void setItemMargins(int itemMargin) {
		this.itemMargin = itemMargin;
	}

	public void setLineMargins(int lineMargin) {
		this.lineMargin = lineMargin;
	}

	public void setOnTagClickListener(TagClickListener l) {
		tagClickListener = l;
	}

	public void setRadius(int radius) {
		cornerRadius = radius;
	}

	public void setShow() {
		tagContainer.setVisibility(View.VISIBLE);
	}

	public void setTagBgType(int type) {
		tagBgType = type;
	}
	
	

}
