/*
 * Single-method callback through which a sidebar passes the chosen value.
 */
package com.jalrovex.ecm.view.sidebar;

public interface SidebarListener {
	/**
	 * 选中时回调，在onSelected方法中获取相应的值
	 * @param strSelected
	 */
	public void onSelected(String strSelected);
}
