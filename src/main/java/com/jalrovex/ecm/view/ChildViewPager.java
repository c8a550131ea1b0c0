/*
 * A ViewPager that claims every touch event and keeps its parent from intercepting during a
 * gesture. When the finger lifts within 15 dp of where it went down on both axes, the touch counts
 * as a tap and goes to the registered SingleTouchListener instead of ViewPager's paging. All other
 * events are handled by ViewPager.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalrovex.ecm.utils.MyCommonUtils;

public class ChildViewPager extends ViewPager {
	SingleTouchListener singleTouchListener;
	PointF downPoint = new PointF();
	PointF currentPoint = new PointF();
	private Context context;

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ChildViewPager(Context context) {
		super(context);
		this.context = context;
	}

	public void dispatchSingleTouch() {
		if (singleTouchListener != null) {
			singleTouchListener.onSingleTouch();
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// Returning true intercepts every event, so child views never get touches and everything
		// passes through onTouchEvent.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		currentPoint.x = ev.getX();
		currentPoint.y = ev.getY();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = ev.getX();
			downPoint.y = ev.getY();
			// Disallowing interception on down and again on move stops an enclosing scrolling
			// container from taking over the swipe.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// The lift point is compared with the stored down point. A tap skips super.onTouchEvent
		// but still returns true, so the event is consumed.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 判断手指有没有移动，如果没有移动，则直接调用dispatch分发事件即可
			if (Math.abs(downPoint.x - currentPoint.x) < MyCommonUtils.dip2px(context, 15)
					&& Math.abs(downPoint.y - currentPoint.y) < MyCommonUtils
							.dip2px(context, 15)) {
				dispatchSingleTouch();
			} else {
				result = super.onTouchEvent(ev);

			}

		} else {

			result = super.onTouchEvent(ev);

		}
		return result;
	}

	public void setOnSingleTouchListener(SingleTouchListener singleTouchListener) {
		this.singleTouchListener = singleTouchListener;
	}

}
