package com.jalrovex.ecm.view.wheelageview;

/**
 * A wheel listener whose subclasses override onSelected; every change of the wheel calls it.
 */
public abstract class WheelSelectListener extends OnWheelViewListener {
	@Override
	public void onChanged(int position, String item) {
		onSelected(position, item);
	}

	public void onSelected(int selectedIndex, String item) {
	}
}
