package com.jalrovex.ecm.smlistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's swipe menu, filled by the SwipeMenuCreator.
 */
public class SwipeMenu {

	private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
