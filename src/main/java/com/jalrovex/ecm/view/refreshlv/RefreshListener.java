package com.jalrovex.ecm.view.refreshlv;

/**
 * Pull-to-refresh and load-more callbacks of RefreshListView. The list calls onRefresh/onLoadMore;
 * implementors override either that pair or refresh/loadMore, which the first pair forwards to.
 */
public interface RefreshListener {

	default void onRefresh() {
		refresh();
	}

	default void onLoadMore() {
		loadMore();
	}

	default void refresh() {
	}

	default void loadMore() {
	}
}
