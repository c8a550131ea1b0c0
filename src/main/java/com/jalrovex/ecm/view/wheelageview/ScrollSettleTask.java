/*
 * After a touch ends, this repeats every scrollDelay ms until getScrollY stops changing. It then
 * selects the row under the indicator, posting ScrollNextTask or ScrollPrevTask to snap to the
 * nearest boundary.
 */
package com.jalrovex.ecm.view.wheelageview;

class ScrollSettleTask implements Runnable {

	final WheelAgeView wheelView;

	ScrollSettleTask(WheelAgeView wv) {
		wheelView = wv;
	}

	public void run() {
		int currentTopY = this.wheelView.getScrollY();
		if (this.wheelView.lastScrollY - currentTopY == 0) {
			// With itemHeight 100 and a stop at 260, the remainder 60 exceeds 50, so the wheel
			// moves on to 300 and selects 2+offset+1.
			int remainder = this.wheelView.lastScrollY % this.wheelView.itemHeight;
			int divided = this.wheelView.lastScrollY / this.wheelView.itemHeight;
			if (remainder == 0) {// 停在数据项的位置(无偏移量)
				wheelView.selectedIndex = divided + wheelView.offset;
				wheelView.notifySelected();
			} else {// 停留在数据项非位置，(有偏移量的位置)
				if (remainder > wheelView.itemHeight / 2) {// 超过半个数据项的偏移量
					wheelView.post(new ScrollNextTask(this, remainder, divided));
				} else {
					// 修正位置
					wheelView.post(new ScrollPrevTask(this, remainder, divided));
				}
			}
		} else {
			// Still moving: record the position and check again after scrollDelay.
			this.wheelView.lastScrollY = this.wheelView.getScrollY();
			this.wheelView.postDelayed(this.wheelView.scrollTask, this.wheelView.scrollDelay);
		}
	}

}
