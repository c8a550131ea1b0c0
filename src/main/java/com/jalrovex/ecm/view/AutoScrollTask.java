package com.jalrovex.ecm.view;

/**
 * Advances the MyImageViewPageViewForAD pager one page every 6000 ms while auto-scroll is on and no drag is in progress,
 * wrapping from the last page to the first; onPageSelected then updates the index and dots.
 */
class AutoScrollTask implements Runnable {
	final MyImageViewPageViewForAD owner;

	AutoScrollTask(MyImageViewPageViewForAD owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.autoScrollEnabled && owner.scrollIdle && owner.pageCount > 0) {
			owner.viewPager.setCurrentItem((owner.currentIndex + 1) % owner.pageCount);
		}
		owner.viewPager.removeCallbacks(this);
		if (owner.autoScrollTask == this) {
			owner.viewPager.postDelayed(this, 6000);
		}
	}
}
