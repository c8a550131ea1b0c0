/*
 * Advances an ad pager one page per run, wrapping from the last page back to the first, then
 * repaints the indicator dots so only the current page's dot is blue. It reads and writes the
 * owner's fields directly and always reposts the owner's autoScrollTask six seconds later, even
 * when no page moved.
 */
package com.jalrovex.ecm.view;

import com.jalrovex.ecm.activity.R;

class AutoPlayRunnable implements Runnable {
	final MyImageViewPageViewForAD owner;

	AutoPlayRunnable(MyImageViewPageViewForAD view) {
		this.owner = view;
	}

	@Override
	public void run() {
		// A pager that is not idle or has no pages is left alone here, but the repost at the end
		// still runs.
		if (this.owner.pageIdle && this.owner.pageCount != 0) {
			// Both branches step the index the same way; this one also clears firstLoad.
			if (this.owner.firstLoad) {
				if (this.owner.currentIndex == this.owner.pageViews.size() - 1) {
					this.owner.currentIndex = 0;
				} else {
					this.owner.currentIndex += 1;
				}
				this.owner.firstLoad = false;
			} else {
				//当前index等当前图片总数时，重新开始
				if (this.owner.currentIndex == this.owner.pageViews.size() - 1) {
					this.owner.currentIndex = 0;
				} else {
					this.owner.currentIndex += 1;
				}
			}
			this.owner.viewPager.setCurrentItem(this.owner.currentIndex);

			for (int i = 0; i < this.owner.indicators.length; i++) {
				if (i == this.owner.currentIndex)
					this.owner.indicators[i]
							.setImageResource(R.drawable.slide_indicator_blue);
				else
					this.owner.indicators[i]
							.setImageResource(R.drawable.slide_indicator_gray);
			}
		}
		// For example, with three pages, runs go 0 to 1, 1 to 2, then 2 back to 0.
		this.owner.viewPager.postDelayed(this.owner.autoScrollTask, 6000L);
	}
}
