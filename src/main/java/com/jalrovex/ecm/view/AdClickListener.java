package com.jalrovex.ecm.view;

/**
 * Told the index of the clicked ad page; onIndexSelected forwards to onAdClick.
 */
public interface AdClickListener {
	void onAdClick(int position);

	default void onIndexSelected(int index) {
		onAdClick(index);
	}
}
