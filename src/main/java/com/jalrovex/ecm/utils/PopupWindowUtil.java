/*
 * Builds and configures PopupWindow instances for several screens: an app update prompt, a
 * right-side chat menu, a home banner carousel, a service order sheet, a newbie guide overlay, a
 * section picker and a date and half-day picker. Each builder inflates a layout, wires its views
 * to the caller's listener or to an Intent, applies the same window settings and returns the
 * window without showing it, so the caller must show it. The date picker keeps its current choice
 * in instance fields that its wheel listeners write and its confirm button reads. The order sheet
 * and date picker share closeServerPop for their animated exit.
 */
package com.jalrovex.ecm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.HomeADForWebActivity;
import com.jalrovex.ecm.adapter.ChatRightPopAdapter;
import com.jalrovex.ecm.adapter.YSTLabAdapter;
import com.jalrovex.ecm.bean.AppHomeADBean;
import com.jalrovex.ecm.bean.YSTSectionBean;
import com.jalrovex.ecm.service.UpdateService;
import com.jalrovex.ecm.view.HomeADPagerClickListener;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyImageViewPageViewForHomeAD;
import com.jalrovex.ecm.view.wheelageview.WheelAgeView;
import com.jalrovex.ecm.view.wheelageview.WheelSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/****************
 * 弹出窗口类
 */
public class PopupWindowUtil {
	/**
	 * Hold the date picker's current weekday-and-date label and half-day label. getSelectDatePop
	 * sets them, the wheel listeners change them and the confirm button reads them, so two date
	 * pickers built from one instance share these values.
	 */
	String dateStr = "", timeStr = "";
	Context context;
	/**
	 * The Date behind the date wheel's current selection, passed to isCanSelectDate and to the
	 * selectDate callback.
	 */
	Date thisDate;

	HashMap<Integer, Boolean> ischeck;

	/**
	 * The context is used to inflate layouts, load drawables and start services and activities.
	 * getChatRight casts it to Activity, so it must be an Activity there.
	 */
	public PopupWindowUtil(Context context) {
		this.context = context;
	}

	/**
	 * Plays the slide-to-bottom animation on v and dismisses layerMap only after the animation
	 * ends. Dismissing at once would remove the window before the exit animation could be seen.
	 */
	final void closeServerPop(final PopupWindow layerMap, View v) {

		TranslateAnimation myAnimationSet = AnimationUtils.moveToViewBottom();
		// 设置动画监听
		myAnimationSet.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				layerMap.dismiss();
			}
		});
		// 开始动画
		v.startAnimation(myAnimationSet);
	}

	/********
	 * 获取版本更新弹出框
	 * @param title
	 * @param downLoadUrl
	 * @return
	 */
	public PopupWindow getAppUpdatePop(String url, String title,
			final String downLoadUrl, int xxxx) {
		// The layout is inflated without a parent, and the window fills the whole screen.
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_for_version_update, null);
		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		TextView version_update_title_textView = (TextView) view
				.findViewById(R.id.version_update_title_textView);
		ImageView version_update_no_newwork_imageView = (ImageView) view
				.findViewById(R.id.version_update_no_newwork_imageView);
		Button version_update_cancel_button = (Button) view
				.findViewById(R.id.version_update_cancel_button);
		Button version_update_sure_button = (Button) view
				.findViewById(R.id.version_update_sure_button);

		// When xxxx is 1 the cancel button is hidden, leaving only the confirm button to close the
		// dialog. Any other value shows both buttons.
		if (xxxx == 1) {
			version_update_cancel_button.setVisibility(View.GONE);
		} else {
			version_update_cancel_button.setVisibility(View.VISIBLE);
		}

		version_update_title_textView.setText(title);

		// Connectivity is checked once, while the window is built. The no-network image is not
		// updated if the network changes while the popup is open.
		if (MyCommonUtils.isNetworkAvailable(context)) {
			version_update_no_newwork_imageView.setVisibility(View.GONE);
		} else {
			version_update_no_newwork_imageView.setVisibility(View.VISIBLE);
		}

		version_update_cancel_button
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						pop.dismiss();
					}
				});

		version_update_sure_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The window is dismissed first, then UpdateService is started with the app name
				// and download URL as extras, so the download runs outside this popup.
				pop.dismiss();

				// 开启下载服务
				Intent intent = new Intent(context, UpdateService.class);
				intent.putExtra("Key_App_Name", "EChineseMedicine");
				intent.putExtra("Key_Down_Url", downLoadUrl);
				context.startService(intent);
			}
		});
		// The same setup follows every builder. It sets a non-null transparent background so the
		// window can react to outside touches and the back key, turns off the window animation so
		// only view animations play, and makes the window touchable and focusable.
		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(true);
		pop.setFocusable(true);

		return pop;
	}

	/************
	 * 获取右侧弹出菜单
	 * 
	 * @param list
	 * @param listener
	 * @return
	 */
	public PopupWindow getChatRight(final List<String> list,
			final chatRightItemListener listener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_for_chat_right, null);
		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// The width is derived from the screen height: the multiply comes before the integer
		// divide. On a 1920 px tall screen this gives 1920 * 2 / 3 = 1280. The px2dip result is
		// then passed to LayoutParams, which takes a pixel width.
		int screenHeight = MyCommonUtils
				.getScreenHeight((Activity) context) * 2 / 3;
		int screenHeight_dip = MyCommonUtils.px2dip(context, screenHeight);
		LayoutParams params = new LayoutParams(screenHeight_dip,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT;

		ListView chat_bottom_more_listView = (ListView) view
				.findViewById(R.id.chat_bottom_more_listView);
		chat_bottom_more_listView.setLayoutParams(params);
		ChatRightPopAdapter adapter = new ChatRightPopAdapter(context, list);
		chat_bottom_more_listView.setAdapter(adapter);

		chat_bottom_more_listView
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long arg3) {
						// If listener is null, item clicks do nothing. Even with a listener, this
						// popup does not dismiss itself on a click.
						if (listener != null) {
							// The position indexes the same list given to the adapter, so the list
							// must not change without the adapter being told.
							listener.onRightItemClick(list.get(position));
						}
					}
				});

		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(true);
		pop.setFocusable(true);

		return pop;
	}

	/****************
	 * 获取首页广告轮播图弹出菜单
	 * 
	 * @param context
	 * @param list
	 * @return
	 */
	public PopupWindow getHomeADPop(final Context context,
			final List<AppHomeADBean> list) {
		// This uses the context parameter, which hides the field, for inflation, drawables and
		// starting the web activity.
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_for_home_ad, null);
		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		Button close_button = (Button) view.findViewById(R.id.close_button);

		List<String> urllist = new ArrayList<>();
		MyImageViewPageViewForHomeAD adpageview = (MyImageViewPageViewForHomeAD) view
				.findViewById(R.id.ad_MyImageViewPageViewForHomeAD);
		// Image URLs are collected in the same order as the beans, so a pager position maps
		// straight back into list when a banner is clicked.
		for (int i = 0; i < list.size(); i++) {
			urllist.add(list.get(i).getImageUrl());
		}

		adpageview.setImageUrls(urllist);
		adpageview.setHomeADPagerClickListener(new HomeADPagerClickListener() {

			@Override
			public void itemClick(int postion) {
				Intent intent = new Intent();
				intent.setClass(context, HomeADForWebActivity.class);
				// postion indexes list directly, which relies on the pager reporting positions in
				// the range of urllist.
				intent.putExtra("url", list.get(postion).getUrl());
				context.startActivity(intent);
				// The popup closes after the web activity has been launched.
				pop.dismiss();
			}
		});

		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});

		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(true);
		pop.setFocusable(true);

		return pop;
	}

	/********************
	 * 获取底部弹出分类
	 * 
	 * @param selectColor
	 * @param search_select_price
	 * @param hospitalText
	 * @param serverTitle
	 * @param listener
	 * @return
	 */
	public PopupWindow getPopWindowForDoctorServer(final int selectColor,
			String search_select_price, String hospitalText,
			String serverTitle, final serverIntentListener listener) {

		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_selectserver, null);
		KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		final LinearLayout mtop_bg = (LinearLayout) view
				.findViewById(R.id.mtop_bg);
		TextView price = (TextView) view.findViewById(R.id.price);
		TextView hospital = (TextView) view.findViewById(R.id.hospital);
		TextView server_price_title = (TextView) view
				.findViewById(R.id.server_price_title);

		ImageView server_price_img = (ImageView) view
				.findViewById(R.id.server_price_img);

		Button commit_btn = (Button) view.findViewById(R.id.commit_btn);
		// An alpha of 255 makes the button background fully opaque.
		commit_btn.getBackground().setAlpha(255);
		commit_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickServerListener();
				}
				// The listener runs before the slide-out starts, so it is called while the window
				// is still showing.
				closeServerPop(pop, mtop_bg);
			}
		});

		// selectColor values 0 to 4 choose the price icon and button label, and only 4 uses the
		// appointment label. Any other value leaves the layout's own icon and text.
		if (selectColor == 0) {
			server_price_img.setImageResource(2130837921);
			commit_btn.setText("下单");
		} else if (selectColor == 1) {
			server_price_img.setImageResource(2130837923);
			commit_btn.setText("下单");
		} else if (selectColor == 2) {
			server_price_img.setImageResource(2130837920);
			commit_btn.setText("下单");
		} else if (selectColor == 3) {
			server_price_img.setImageResource(2130837919);
			commit_btn.setText("下单");
		} else if (selectColor == 4) {
			server_price_img.setImageResource(2130837922);
			commit_btn.setText("预约名医");
		}

		price.setText(search_select_price);
		hospital.setText(hospitalText);
		server_price_title.setText(serverTitle);

		// The entry animation starts on the content while the window is being built, before the
		// caller shows it.
		mtop_bg.startAnimation(AnimationUtils.moveToViewLocation());

		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(true);
		pop.setFocusable(true);

		// Taps that reach the root view close the sheet with the same slide-out, without calling
		// the listener.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeServerPop(pop, mtop_bg);
			}
		});

		return pop;
	}

	/*******
	 * 获取新手其引导弹出菜单
	 * 
	 * @return
	 */
	public PopupWindow getPopWindowForNewbieGuide1() {

		// The window is not touchable, not focusable and ignores outside touches. Touches
		// therefore pass through to the screen below, and the caller must dismiss it, since it
		// sets no listeners.
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_for_newbie_guide1, null);

		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(false);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(false);
		pop.setFocusable(false);

		return pop;
	}

	/*********
	 * 获取义诊堂科室选择弹出菜单
	 * 
	 * @param list
	 * @param listener
	 * @return
	 */
	public PopupWindow getPopWindowForYSTTab(final List<YSTSectionBean> list,
			final YSTSelectListener listener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_for_yst_tab, null);

		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		final LinearLayout yst_lab_bg = (LinearLayout) view
				.findViewById(R.id.yst_lab_bg);

		Button yst_section_sure_button = (Button) view
				.findViewById(R.id.commit_btn);
		MyGridView yst_section_gridView = (MyGridView) view
				.findViewById(R.id.yst_section_gridView);

		final YSTLabAdapter adapter = new YSTLabAdapter(context, list);
		yst_section_gridView.setAdapter(adapter);

		yst_section_gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The isSelect flag is flipped on the caller's own beans. Selections therefore
				// persist in the list and appear again in any later popup built from it.
				if (list.get(position).isSelect()) {
					list.get(position).setSelect(false);
				} else {
					list.get(position).setSelect(true);
				}
				// This redraws the grid so each cell shows its bean's new flag.
				adapter.notifyDataSetChanged();
			}
		});

		yst_section_sure_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener the confirm button does nothing and the popup stays open.
				if (listener != null) {
					TranslateAnimation myAnimationSet = AnimationUtils
							.moveToViewBottomTop();
					// 设置动画监听
					myAnimationSet.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// After the exit animation the window is dismissed, then the adapter's
							// selected sections are reported.
							pop.dismiss();
							listener.onYSTSelectLitener(adapter
									.getSelectedSections());
						}
					});
					// 开始动画
					yst_lab_bg.startAnimation(myAnimationSet);
				}
			}
		});

		// This sheet enters with moveToViewLocationTop and leaves with moveToViewBottomTop, a
		// different pair from the one closeServerPop uses.
		yst_lab_bg.startAnimation(AnimationUtils.moveToViewLocationTop());

		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(true);
		pop.setFocusable(true);

		// 关闭弹出框
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing this way skips the listener, but any toggles already made remain on the
				// beans.
				TranslateAnimation myAnimationSet = AnimationUtils
						.moveToViewBottomTop();
				// 设置动画监听
				myAnimationSet.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						pop.dismiss();
					}
				});
				// 开始动画
				yst_lab_bg.startAnimation(myAnimationSet);

			}
		});
		return pop;
	}

	/**********
	 * 获取选择日期弹出菜单
	 * 
	 * @return
	 */
	public PopupWindow getSelectDatePop(final selectDate date) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_window_select_date, null);

		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		final LinearLayout mtop_bg = (LinearLayout) view
				.findViewById(R.id.mtop_bg);

		final WheelAgeView old_one = (WheelAgeView) view
				.findViewById(R.id.old_one);
		final WheelAgeView old_two = (WheelAgeView) view
				.findViewById(R.id.old_two);

		TextView popwindow_cancel_textView = (TextView) view
				.findViewById(R.id.popwindow_cancel_textView);
		TextView popwindow_sure_textView = (TextView) view
				.findViewById(R.id.popwindow_sure_textView);

		List<String> dateList = new ArrayList<String>();
		List<String> timeList = new ArrayList<String>();

		// The first entry is labelled today and the second tomorrow. Every later entry is
		// formatted with df1; for example, a date of 5 March becomes 3月5日. Later calls to
		// date1.get(0) need this list to be non-empty.
		final List<Date> date1 = MyCommonUtils.dateToWeek(new Date());

		final SimpleDateFormat df1 = new SimpleDateFormat("M月d日", Locale.CHINA);
		for (int i = 0; i < date1.size(); i++) {
			if (i == 0) {
				dateList.add("今天");
			} else if (i == 1) {
				dateList.add("明天");
			} else {
				dateList.add(df1.format(date1.get(i)));
			}
		}

		timeList.add("上午");
		timeList.add("下午");

		// The defaults match the initial selection of both wheels, so confirming without scrolling
		// still reports the first date and the first half-day.
		String dsc = MyCommonUtils.getWeekOfDate(date1.get(0));
		dateStr = dsc + " (" + df1.format(date1.get(0)) + ") ";
		timeStr = timeList.get(0);
		thisDate = date1.get(0);

		old_one.setItems(dateList);
		old_one.setSeletion(0);
		// The date listener subtracts one from selectedIndex to match this offset of one. For
		// example, a selectedIndex of 1 maps to date1.get(0), which is today.
		old_one.setOffset(1);
		old_one.setOnWheelViewListener(new WheelSelectListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				String dsc = MyCommonUtils.getWeekOfDate(date1
						.get(selectedIndex - 1));
				dateStr = dsc + " ("
						+ df1.format(date1.get(selectedIndex - 1)) + ") ";
				thisDate = date1.get(selectedIndex - 1);
				super.onSelected(selectedIndex, item);
			}
		});

		old_two.setItems(timeList);
		old_two.setSeletion(0);
		old_two.setOffset(1);
		old_two.setOnWheelViewListener(new WheelSelectListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				// The time wheel stores the item text itself, so no index adjustment is needed.
				timeStr = item;
				super.onSelected(selectedIndex, item);
			}
		});

		mtop_bg.startAnimation(AnimationUtils.moveToViewLocation());

		pop.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(0);
		pop.update();
		pop.setTouchable(true);
		pop.setFocusable(true);

		popwindow_cancel_textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeServerPop(pop, mtop_bg);
			}
		});

		popwindow_sure_textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If isCanSelectDate rejects the date and half-day, the popup stays open and
				// nothing is reported. Otherwise the callback gets dateStr + " " + timeStr, for
				// example "<weekday> (3月5日)  上午". That string has two spaces, because dateStr
				// already ends with one.
				boolean isCan = MyCommonUtils.isCanSelectDate(context, thisDate,
						timeStr);
				if (isCan) {
					closeServerPop(pop, mtop_bg);
					date.getSelectDate(dateStr + " " + timeStr, thisDate,
							timeStr);
				}
			}
		});

		return pop;
	}

	/***********
	 * 义诊堂数据监听类
	 */
	public interface YSTSelectListener {
		/**
		 * Receives the adapter's selected sections once the picker's exit animation has finished.
		 */
		public void onYSTSelectLitener(List<YSTSectionBean> list);
	}

	/***********
	 * 聊天界面右侧弹出菜单监听
	 */
	public interface chatRightItemListener {
		/**
		 * Receives the list string at the clicked position.
		 */
		public void onRightItemClick(String tag);
	}

	/*************
	 * 时间选择监听
	 */
	public interface selectDate {
		/**
		 * dateTime is the combined display label, date is the chosen Date and subTitle is the
		 * half-day label.
		 */
		public void getSelectDate(String dateTime, Date date, String subTitle);
	}

	/*****
	 * 服务意向监听
	 */
	public interface serverIntentListener {
		/**
		 * Called when the order button is tapped, before the sheet slides out.
		 */
		public void onClickServerListener();
	}

}
