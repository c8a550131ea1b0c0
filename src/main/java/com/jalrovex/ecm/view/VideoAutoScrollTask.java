package com.jalrovex.ecm.view;

/**
 * Advances the MyImageViewPageViewForVideo pager one page every 3000 ms while auto-scroll is on and no drag is in progress,
 * wrapping from the last page to the first; onPageSelected then updates the index and dots.
 */
class VideoAutoScrollTask implements Runnable {
	final MyImageViewPageViewForVideo owner;

	VideoAutoScrollTask(MyImageViewPageViewForVideo owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.started && owner.idle && owner.pageCount > 0) {
			owner.viewPager.setCurrentItem((owner.currentIndex + 1) % owner.pageCount);
		}
		owner.viewPager.removeCallbacks(this);
		if (owner.autoScrollTask == this) {
			owner.viewPager.postDelayed(this, 3000);
		}
	}
}
