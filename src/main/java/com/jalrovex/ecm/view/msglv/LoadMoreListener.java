package com.jalrovex.ecm.view.msglv;

/**
 * Callbacks of MsgListView: loadMoreMessages when the list is pulled down at the top,
 * onLoadFinished when the caller ends that load with onLoadComplete.
 */
public interface LoadMoreListener {

	void loadMoreMessages();

	void onLoadFinished();
}
