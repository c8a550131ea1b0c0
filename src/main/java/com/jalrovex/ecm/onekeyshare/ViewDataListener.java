/*
 * Callback that receives a View together with a list of objects called appInfo.
 */
package com.jalrovex.ecm.onekeyshare;

import android.view.View;

import java.util.List;

public interface ViewDataListener {
	void onViewData(View view, final List<Object> appInfo);
}
