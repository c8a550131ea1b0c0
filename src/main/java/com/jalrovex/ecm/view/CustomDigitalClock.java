/*
 * A DigitalClock that shows placeholder text until its ticker starts. It watches system settings
 * and holds countdown data (label, two times, sequence, index) given through setTimeInfo.
 * Attaching re-registers the settings observer and runs a new Ticker on a fresh Handler at once;
 * detaching removes pending ticks and unregisters the observer. formatDuration turns milliseconds
 * into a day count plus zero-padded h:mm:ss.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

public class CustomDigitalClock extends DigitalClock {

	Calendar calendar;
	Handler handler;
	Runnable ticker;
	/**
	 * Reset to false by setTimeInfo and onAttachedToWindow; set from outside through setIsRun.
	 */
	boolean isRun = false;
	private ClockTimeObserver settingsObserver;
	private boolean autoRefresh = true; // 用于判断自动刷新字段，默认为自动
	private String timeFormat;

	/**
	 * setTimeInfo stores its endTime argument here and its submitTime argument in allTime.
	 */
	long startTime;
	long allTime;
	private long index;
	String label = "";
	int sequence = 0;
	ClockEventListener clockListener;

	public CustomDigitalClock(Context context) {
		this(context, null);
		init(context);
	}

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 将毫秒值格式化为“天”加“时:分:秒”的形式
	 */
	public static String formatDuration(long millisecond) {
		// 将毫秒值转换为小时和分钟秒同时需要设置天天、
		StringBuffer sb = new StringBuffer();
		// 1、确定天
		long day = millisecond / 1000 / (60 * 60 * 24);
		// 2、确定小时
		long hour = millisecond / 1000 % (60 * 60 * 24) / (60 * 60);
		// 3、确定分钟
		long minute = millisecond / 1000 % (60 * 60 * 24) % (60 * 60) / 60;
		// 4、确定秒
		long second = millisecond / 1000 % (60 * 60 * 24) % (60 * 60) % 60;

		// 5、对各自的字符串进行拼接
		String dayStr = String.valueOf(day);
		// For example, 90,061,000 ms is 90,061 s, which is 1 day with 3,661 s left over, giving 1
		// h, 1 min and 1 s. The result is 1天01:01:01; days are not padded.
		String hourStr = padZero(String.valueOf(hour));
		String minuteStr = padZero(String.valueOf(minute));
		String secondStr = padZero(String.valueOf(second));

		sb.append(dayStr).append("天").append(hourStr).append(":").append(minuteStr)
				.append(":").append(secondStr);
		return sb.toString();
	}

	// 将单个数据进行格式化的方法
	private static String padZero(String str) {
		String s = str;
		// Only one-character strings get a leading zero: "5" becomes "05", "12" stays the same,
		// and an empty string is returned unchanged.
		switch (s.length()) {
		case 1:
			return "0" + s;
		default:
			return s;
		}

	}

	/**
	 * 24Hour或是12Hour
	 * 
	 */

	final void updateTimeFormat() {
		// The system 24-hour preference is read afresh on every call, so calling this again picks
		// up a changed setting.
		if (get24HourMode()) {
			// 24小时
			timeFormat = "k:mm";
		} else {
			// 12小时
			timeFormat = "h:mm aa";
		}
	}

	private void init(Context context) {
		setText("正在计算");
		// 1、初始化Calendar
		if (calendar == null) {
			// The Calendar is created only once, even if init runs more than once.
			calendar = Calendar.getInstance();
		}
		// 进行自动刷新方法
		settingsObserver = new ClockTimeObserver(this);
		// notifyForDescendants is true, so a change to any entry under Settings.System notifies
		// the observer.
		getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
				true, settingsObserver);

		// 调用刷新方式
		updateTimeFormat(); // 执行格式化

	}

	private boolean get24HourMode() {
		return DateFormat.is24HourFormat(getContext());
	}

	// 设置计时信息
	public void setTimeInfo(String label, long submitTime, long endTime, int sequence) {
		isRun = false;

		this.startTime = endTime;
		this.allTime = submitTime;

		this.label = label;
		this.sequence = sequence;

	}

	public long getAllTime() {
		return allTime;
	}

	public long getIndex() {
		return index;
	}

	@Override
	protected void onAttachedToWindow() {
		// 设置控件字符
		setText("正在计算");
		invalidate();// 重绘

		isRun = false;
		super.onAttachedToWindow();
		// Unregistering first keeps the observer from being registered twice, since init has
		// already registered it.
		getContext().getContentResolver().unregisterContentObserver(settingsObserver);
		getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
				true, settingsObserver);

		// Each attach creates a new Handler and Ticker, and run() performs the first tick
		// immediately on the UI thread.
		handler = new Handler();
		ticker = new Ticker(this);
		ticker.run();

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (handler != null) {
			// Without this call, ticks queued on the Handler would keep running after detach; the
			// next attach starts a new ticker.
			handler.removeCallbacks(ticker);
		}
		getContext().getContentResolver().unregisterContentObserver(settingsObserver);
	}

	public void setClockListener(ClockEventListener listener) {
		clockListener = listener;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public void setIsRun(boolean isRun) {
		this.isRun = isRun;
	}

}
