/*
 * Grows a header row as the user drags down at the top of the list, and on release either calls
 * onRefresh or folds the header back; the header's layout height is the only record of how far it
 * is pulled. Load-more starts from a footer tap, or when scrolling stops with the last row shown.
 * The refreshing and loading flags block repeat calls until the caller clears them. The list keeps
 * its own scroll callbacks, and an outside OnScrollListener still gets every event.
 */
package com.jalrovex.ecm.view.refreshlv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (drag down at the top past the header height and release) and
 * load-more (scroll to the last row or tap the footer). Both call the RefreshListener; the caller
 * ends them with stopRefresh, stopLoadMore or onRefreshComplete.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Finger travel is divided by this: a 90 px drag grows the header by 50 px.
	 */
	private static final float DRAG_RATE = 1.8f;

	private RefreshListener listener;
	private OnScrollListener scrollListener;

	private LinearLayout headerView;
	private TextView headerText;
	private TextView footerView;
	/**
	 * 60 dp in pixels: the release threshold, the header's height while refreshing, and the
	 * footer's height.
	 */
	private int headerHeight;

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loading;
	/**
	 * -1 means no gesture start is known, so a move seeds it instead of jumping.
	 */
	private float lastY = -1;
	/**
	 * Taken from onScroll with header and footer rows included, so its last index is the footer.
	 */
	private int totalItemCount;

	public RefreshListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				context.getResources().getDisplayMetrics());
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		// The text is as tall as the header (a list measures a header of height 0 by its content);
		// one pixel keeps the folded header among the list's children.
		headerView.setMinimumHeight(1);
		headerView.addView(headerText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView, null, false);
		updateFooter();
		// Goes to super because the override below only stores the listener; calling it would
		// never register this list for scroll events.
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListViewListener(RefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		updateFooter();
	}

	/** Ends a running refresh and hides the header. */
	public void stopRefresh() {
		// Cleared first so that setHeaderHeight writes the pull text again.
		refreshing = false;
		setHeaderHeight(0);
	}

	/** Ends a running load-more. */
	public void stopLoadMore() {
		loading = false;
		updateFooter();
	}

	/** Ends whichever of refresh and load-more is running. */
	public void onRefreshComplete() {
		stopRefresh();
		stopLoadMore();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Upward moves resize the header only while part of it shows; once it is folded, the
			// list scrolls as usual.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(getVisibleHeaderHeight() + (int) (deltaY / DRAG_RATE));
				setSelection(0);
				// Consumed so the list does not also scroll by the same move.
				return true;
			}
			break;
		default:
			lastY = -1;
			if (pullRefreshEnable && !refreshing && getVisibleHeaderHeight() > 0) {
				// With a 180 px threshold, a release at 190 refreshes at 180, and a release at 120
				// folds to 0.
				if (getVisibleHeaderHeight() >= headerHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * The flag is set before resizing so the release text is not written; the refresh text then
	 * replaces it.
	 */
	private void startRefresh() {
		refreshing = true;
		setHeaderHeight(headerHeight);
		headerText.setText("正在刷新...");
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Allows only one load-more at a time, and none while a refresh runs.
		if (!pullLoadEnable || loading || refreshing) {
			return;
		}
		loading = true;
		updateFooter();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int getVisibleHeaderHeight() {
		return headerView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		params.height = height;
		headerView.setLayoutParams(params);
		headerText.getLayoutParams().height = height;
		if (!refreshing) {
			headerText.setText(height >= headerHeight ? "松开刷新" : "下拉刷新");
		}
	}

	private void updateFooter() {
		footerView.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
		footerView.setText(loading ? "正在加载..." : "查看更多");
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With 20 rows the count is 22, so scrolling must stop with position 21, the footer,
		// visible.
		if (scrollState == SCROLL_STATE_IDLE && totalItemCount > 0
				&& getLastVisiblePosition() == totalItemCount - 1) {
			startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
