/*
 * A ViewPager whose height matches the page at currentIndex, measured with unbounded height. Pages
 * are registered through addPageView under an Integer key. A page change stores the new position
 * and requests a new layout, so the height follows the visible page. setScrollble turns swiping
 * off by consuming touches.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 专门处理嵌套viewpager引起的高度不够的问题。
 */
public class CustomViewPager extends ViewPager {
	// 默认高度为0

	private int contentHeight = 0;
	// 两个属性，采用hashmap传入集合，以及记录当前的ViewPager的哪一个View
	private HashMap childViews = new LinkedHashMap();
	private int currentIndex;
	// 添加一个可否滑动的属性
	private boolean scrollable = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The pager takes the height of the page it shows, measured again when the page changes.
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				requestLayout();
			}
		});
	}

	// 提供添加事件,并按照情况
	public void addPageView(View v, int index) {
		// 传入参数1.view 2.index索引值
		// 1、存入集合
		childViews.put(index, v);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 先直接获取全部内容的高度
		if (childViews.size() > currentIndex) {
			// The size check passes once at least currentIndex + 1 pages are registered, and the
			// page is looked up by the key given to addPageView. Until then contentHeight keeps
			// its last value, starting at 0.
			View v = (View) childViews.get(currentIndex);
			v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			contentHeight = v.getMeasuredHeight();
		}
		// The pager is forced to exactly the child's measured height, whatever height its parent
		// offered.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight,
				MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// 如果设置为不可以滑动的
		if (!scrollable) {
			// When scrolling is off, touches are consumed without reaching ViewPager's paging.
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	public void setScrollble(boolean scrollable) {
		this.scrollable = scrollable;
	}

}
