/*
 * Vertical picker wheel built on ScrollView. setItems pads the list with offset blank entries at
 * each end, builds one TextView per entry and sizes the view to 2*offset+1 rows. Each scroll step
 * recolours the row nearest the indicator band. When a touch ends, ScrollSettleTask waits for the
 * scroll to stop, snaps to a row and stores selectedIndex before calling the OnWheelViewListener.
 * selectedIndex counts within the padded list, so getSeletedIndex subtracts offset. Offset must be
 * set before setItems and before the first draw, because both read it.
 */
package com.jalrovex.ecm.view.wheelageview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelAgeView extends ScrollView {
	public static final String TAG = WheelAgeView.class.getSimpleName();

	public static final int OFF_SET_DEFAULT = 1;
	// 列表首尾各补的空白项数
	int offset = OFF_SET_DEFAULT;
	// 选中元素索引值
	int selectedIndex = OFF_SET_DEFAULT;

	/**
	 * Milliseconds between settle checks.
	 */
	int scrollDelay = 50;

	/**
	 * Row height in px, fixed by the first row measured in createItemView; scroll positions are
	 * divided by it.
	 */
	int itemHeight = 0;

	/**
	 * Padded copy of the caller's list.
	 */
	List<String> items;

	private Context context;
	private LinearLayout container;
	/**
	 * Set by onSizeChanged and read by IndicatorDrawable; while they are 0, setBackgroundDrawable
	 * uses the display size instead.
	 */
	int viewWidth;
	int viewHeight;

	private int scrollDirection = -1;
	private static final int SCROLL_DIRECTION_UP = 0;
	private static final int SCROLL_DIRECTION_DOWN = 1;

	Paint linePaint;
	/**
	 * Y of the indicator's top and bottom lines, computed once.
	 */
	int[] indicatorLines;

	Runnable scrollTask;
	/**
	 * Scroll Y at the previous settle check; two equal readings mean the wheel has stopped.
	 */
	int lastScrollY;

	/**
	 * With offset 1, three rows show and the middle one is the selection.
	 */
	int visibleCount;

	public WheelAgeView(Context context) {
		super(context);
		init(context);
	}

	public WheelAgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelAgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	// 创建view
	private TextView createItemView(String item) {
		TextView itemView = new TextView(context);
		itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		itemView.setSingleLine(true);
		itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		itemView.setText(item);
		itemView.setGravity(Gravity.CENTER);
		int padding = MyCommonUtils.dip2px(context, 15);
		itemView.setPadding(padding, padding, padding, padding);
		// The first row sets itemHeight for all rows and sizes the container and this view to
		// visibleCount rows; 60 px rows with offset 1 make the view 180 px tall.
		if (0 == itemHeight) {
			itemHeight = MyCommonUtils.getViewHeight(itemView);
			container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight * visibleCount));
			// 初始高度
			LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) getLayoutParams();
			this.setLayoutParams(new LinearLayout.LayoutParams(containerLp.width, itemHeight * visibleCount));
		}
		return itemView;
	}

	private void populateItems() {
		container.removeAllViews();
		// Must be set before the first createItemView call, which uses it for sizing.
		visibleCount = offset * 2 + 1;
		for (String item : items) {
			container.addView(createItemView(item));
		}
		// At scroll 0 the first real item sits in the middle row.
		highlightItem(0);
	}

	/** 选中处理 **/
	private void highlightItem(int y) {
		// With itemHeight 100 and offset 1, y 170 leaves 70 > 50, so row 3 is highlighted; y 130
		// highlights row 2.
		int tmpTop = y / itemHeight + offset;
		int offsetItemCount = y % itemHeight;
		int selectedIndexTmp = y / itemHeight;

		int highlightIndex;
		if (offsetItemCount == 0) {// 停留在数据项位置(无偏移量)
			highlightIndex = selectedIndexTmp + offset;
		} else { // 停留在非数据项位置(有偏移量)
			if (offsetItemCount > itemHeight / 2) {// 超过半个子项的偏移量
				highlightIndex = selectedIndexTmp + offset + 1;
			} else {
				highlightIndex = tmpTop;
			}
		}
		int childCount = container.getChildCount();
		for (int i = 0; i < childCount; i++) {
			TextView itemView = (TextView) container.getChildAt(i);
			if (null == itemView) {
				return;
			}
			if (highlightIndex == i) {
				itemView.setTextColor(Color.parseColor("#6c6b6b"));
			} else {
				itemView.setTextColor(Color.parseColor("#bbbbbb"));
			}
		}
	}

	private void init(Context context) {
		this.context = context;
		this.setVerticalScrollBarEnabled(false);
		this.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		this.addView(container);
		scrollTask = new ScrollSettleTask(this);
	}

	// 选中的指示框
	final int[] getIndicatorLines() {
		// Cached, so later changes to offset or itemHeight do not move the lines; with 100 px rows
		// and offset 1 they sit at 100 and 200.
		if (indicatorLines == null) {
			indicatorLines = new int[2];
			indicatorLines[0] = itemHeight * offset;
			indicatorLines[1] = itemHeight * (offset + 1);
		}
		return indicatorLines;
	}

	final void notifySelected() {
		if (null != listener) {
			// Passes the padded index together with the real item text.
			listener.onChanged(selectedIndex, items.get(selectedIndex));
		}
	}

	@Override
	public void fling(int velocityY) {
		// Cuts fling speed to a third, so the wheel spins less far.
		super.fling(velocityY / 3);
	}

	public int getOffset() {
		return offset;
	}

	private OnWheelViewListener listener;

	/**
	 * 对外接口
	 * 
	 * @return
	 */
	public OnWheelViewListener getOnWheelViewListener() {
		return listener;
	}

	/**
	 * 获取选中项index
	 * @return
	 */
	public int getSeletedIndex() {
		// Converts the padded index back into an index in the caller's list.
		return selectedIndex - offset;
	}

	/**
	 * 获取选中项数据
	 * @return
	 */
	public String getSeletedItem() {
		// selectedIndex already points into the padded list, so no conversion is needed.
		return items.get(selectedIndex);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Keeps the highlight following the finger before the scroll settles.
		highlightItem(t);
		if (t > oldt) {
			scrollDirection = SCROLL_DIRECTION_DOWN;
		} else {
			scrollDirection = SCROLL_DIRECTION_UP;
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Re-installs the indicator drawable now that the real size is known.
		setBackgroundDrawable(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only a finger lift starts settling; a fling keeps running, and the settle task waits
		// until it stops.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			startScrollerTask();
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		// These casts require the context to be an Activity.
		if (viewWidth == 0) {
			viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		}
		if (viewHeight == 0) {
			viewHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
		}
		if (linePaint == null) {
			linePaint = new Paint();
			int dividerColor = Color.parseColor("#00999999");
			linePaint.setColor(dividerColor);
			linePaint.setStrokeWidth(MyCommonUtils.dip2px(context, 1));
		}
		// Any drawable passed in is replaced by the indicator.
		background = new IndicatorDrawable(this);
		super.setBackgroundDrawable(background);
	}

	public void setItems(List<String> list) {
		if (null == items) {
			items = new ArrayList<String>();
		}
		items.clear();
		items.addAll(list);
		// With offset 1, [a, b] becomes ["", a, b, ""].
		for (int np = 0; np < offset; np++) {// 前面和后面补全
			items.add(0, "");
			items.add("");
		}
		populateItems();
	}

	public void setOffset(int offset) {
		// Rows that already exist are not re-padded; setItems must run again for the new value to
		// take effect.
		this.offset = offset;
	}

	/**
	 * 对外接口
	 * @param listener
	 */
	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 选中item
	 * @param selectedIndex
	 */
	public void setSeletion(int selectedIndex) {
		// Stores the padded index now; the scroll is posted and does not notify the listener.
		this.selectedIndex = selectedIndex + offset;
		this.post(new ScrollToItemTask(this, selectedIndex));
	}

	public void startScrollerTask() {
		// ScrollSettleTask compares this value with getScrollY after scrollDelay ms.
		lastScrollY = this.getScrollY();
		this.postDelayed(scrollTask, scrollDelay);
	}

}
