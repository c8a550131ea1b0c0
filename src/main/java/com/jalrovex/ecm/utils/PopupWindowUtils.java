/*
 * Builds drop-down single-choice PopupWindows over a ListView and returns them unshown, so the
 * caller must display them. Each factory inflates a layout and binds the given list to its list
 * view. It sizes the window to the given width, with the height wrapping the content, and makes it
 * focusable and closable by outside touches. Tapping a row passes that item and its index to the
 * callback, then dismisses the window. The second variant also has an add row, which calls the
 * callback's finish hook instead.
 */
package com.jalrovex.ecm.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SelectUserRelationAdapter;
import com.jalrovex.ecm.bean.UserRelationListBean;
import com.jalrovex.ecm.callback2.ResultCallback;
import com.jalrovex.ecm.callback2.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupWindowUtils {
	/**
	 * Rows come from SelectUserRelationAdapter over list, and the tap handler reads the same list,
	 * so position maps back to the bean whose name is reported.
	 */
	public static PopupWindow getSingleSelectPopupWindow(final Context context,
			int width, int height, final List<UserRelationListBean> list,
			final ResultCallback callback) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View popWindow = inflater.inflate(R.layout.temp_relation_list_popup, null);
		ListView listView = (ListView) popWindow
				.findViewById(R.id.temp_relation_listview);
		SelectUserRelationAdapter adapter = new SelectUserRelationAdapter(
				context, list);
		listView.setAdapter(adapter);
		final PopupWindow window = new PopupWindow(popWindow, width,
				LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.temp_relation_list_popup_bg));

		// 设置PopupWindow外部区域是否可触摸
		window.setOutsideTouchable(true);
		window.setAnimationStyle(android.R.style.Animation_Toast);
		window.update();
		window.setTouchable(true);
		// Being focusable, together with the outside-touch flag and the background drawable, lets
		// a tap outside the window or the back key close it.
		window.setFocusable(true);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The result is reported before dismissing, so the callback runs while the
						// window is still showing.
						callback.onResult(list.get(position).getName(), position);
						window.dismiss();
					}

				});
		return window;
	}

	public static PopupWindow getSingleSelectPopupWindowAdd(
			final Context context, int width, int height, final List<String> list,
			final TaskCallback callback) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View popWindow = inflater.inflate(
				R.layout.temp_common_list_popup_add, null);
		ListView listView = (ListView) popWindow
				.findViewById(R.id.temp_relation_listview);
		LinearLayout addButton = (LinearLayout) popWindow.findViewById(R.id.temp_common_list_popup_add_ll);
		// Each string is wrapped in a one-entry map under "key", which SimpleAdapter binds to
		// item_name in each row. For example, ["A","B"] becomes [{key=A},{key=B}], which keeps
		// each row index equal to its list index.
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < list.size(); i++) {
		  HashMap<String, Object> map = new HashMap<String, Object>();
		  map.put("key", list.get(i));
		  listItems.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(context, listItems, R.layout.text_listview_item,
		    new String[] {"key"}, new int[] {R.id.item_name});
		listView.setAdapter(adapter);
		final PopupWindow window = new PopupWindow(popWindow, width,
				LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.temp_relation_list_popup_bg_with_add));

		// 设置PopupWindow外部区域是否可触摸
		window.setOutsideTouchable(true);
		window.setAnimationStyle(android.R.style.Animation_Toast);
		window.update();
		window.setTouchable(true);
		window.setFocusable(true);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						callback.onResult(list.get(position), position);
						window.dismiss();
					}

				});
		// The add row reports no selection; it only signals onFinish and closes the popup.
		addButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callback.onFinish();
				window.dismiss();
			}
		});
		return window;
	}
}
