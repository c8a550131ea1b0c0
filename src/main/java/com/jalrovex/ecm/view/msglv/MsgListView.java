package com.jalrovex.ecm.view.msglv;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.jalrovex.ecm.view.refreshlv.RefreshListener;

/**
 * Chat message list: pulling down at the top loads older messages through the LoadMoreListener.
 */
public class MsgListView extends RefreshListView {

	private LoadMoreListener loadMoreListener;

	public MsgListView(Context context) {
		super(context);
	}

	public MsgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MsgListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setXListViewListener(LoadMoreListener listener) {
		loadMoreListener = listener;
		setOnRefreshListViewListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				loadMoreListener.loadMoreMessages();
			}
		});
	}

	/** Ends the load that loadMoreMessages started. */
	public void onLoadComplete() {
		stopRefresh();
		if (loadMoreListener != null) {
			loadMoreListener.onLoadFinished();
		}
	}
}
