/*
 * Lays tags out in rows of four. setData splits the list into chunks, builds a MyTagChildTextView
 * for each chunk using this view's attributes, and adds the rows after clearing the old ones. When
 * a MessageCallback is set beforehand, each row forwards taps through a helper constructed with
 * this view.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorTagsBean;

import java.util.ArrayList;
import java.util.List;

public class MyTagTextView extends LinearLayout {

	/** A MessageCallback whose implementors get the clicked tag as a DoctorTagsBean. */
	public interface OnItemClickListener extends MessageCallback {
		void onItemClick(DoctorTagsBean tag);

		@Override
		default void onSelect(String tagName) {
			// The bean carries only the tag name; all its other fields keep their defaults.
			DoctorTagsBean tag = new DoctorTagsBean();
			tag.setTagName(tagName);
			onItemClick(tag);
		}
	}


	private AttributeSet attributeSet;
	private List<MyTagChildTextView> childViews = new ArrayList<MyTagChildTextView>();
	private int rowCount;
	private Context context;
	private LinearLayout container;
	public MessageCallback itemClickListener;

	
	public MyTagTextView(Context context) {
		// Neither inflates nor stores the context, so setData on a view built this way fails at
		// the null container.
		super(context);
	}

	public MyTagTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.my_tag_text_view, this, true);
		container = (LinearLayout) findViewById(R.id.tag_container);
		this.context = context;
		this.attributeSet = attrs;
	}

	/**
	 * 每行显示4个标签行数为标签数量除以4向上取整
	 */
	public void setData(List<DoctorTagsBean> tagList,int show) {
		if (tagList == null) {
			return;
		}
		// For example, 9 tags give ceil(2.25) = 3 rows, holding indexes 0 to 3, 4 to 7, and 8.
		rowCount = (int) Math.ceil(tagList.size() / 4d);
		childViews = new ArrayList<MyTagChildTextView>();
		container.removeAllViews();
		for (int i = 0; i < rowCount; i++) {
			// Passing the saved attrs selects the row's inflating constructor, without which the
			// row has no tag slots.
			MyTagChildTextView myTagTextView_child = new MyTagChildTextView(context, attributeSet);
			childViews.add(myTagTextView_child);
			List<DoctorTagsBean> myTagLists = new ArrayList<DoctorTagsBean>();
			// The upper bound is clamped to the list size, so the last row stops at the final tag.
			for (int j = i * 4 + 0; j < (i * 4 + 4 > tagList.size() ? tagList
					.size() : i * 4 + 4); j++) {
				// Null entries are skipped, so a row can hold fewer than four tags.
				if (tagList.get(j) != null) {
					myTagLists.add(tagList.get(j));
				}

			}

			// A listener set after setData does not reach rows that already exist.
			if (itemClickListener != null) {
				myTagTextView_child.setOnChildItemClickListener(new TagClickForwarder(this));
			}
		
			myTagTextView_child.setData(myTagLists,show);
			container.addView(myTagTextView_child);

		}
	}

	
	public void setOnItemClickListener(MessageCallback item) {
		this.itemClickListener = item;
	}
	
	
	
}
