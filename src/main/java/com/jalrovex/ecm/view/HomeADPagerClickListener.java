package com.jalrovex.ecm.view;

/**
 * Told the index of the clicked home ad page.
 */
public interface HomeADPagerClickListener {
	void itemClick(int position);
}
