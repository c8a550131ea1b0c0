package com.jalrovex.ecm.view.wheelageview;

/**
 * Empty default so callers override only onChanged. position is the padded index.
 */
public class OnWheelViewListener {
	/**
	 * 根据index和item内容
	 * @param position
	 * @param item
	 */
	public void onChanged(int position, String item) {
	}
}
