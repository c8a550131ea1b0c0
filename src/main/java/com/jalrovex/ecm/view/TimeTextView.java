/*
 * Text view that counts down in days, hours, minutes and seconds, showing the remaining time in
 * Chinese once per second. setTimes splits a millisecond duration into the four fields. Posting
 * the view as a Runnable starts the countdown, and setRun(false) stops it. setRun(true) only sets
 * a flag and posts nothing.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalrovex.ecm.activity.R;

public class TimeTextView extends TextView implements Runnable {
	private boolean running = false;
	Paint paint;

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);
		a.recycle();
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);
		a.recycle();
	}

	public TimeTextView(Context context) {
		super(context);
	}

	private long days;
	private long hours;
	private long minutes;
	private long seconds;

	private void countDown() {
		// At zero the count stays at zero.
		if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
			return;
		}
		// Borrowing cascades: 1 hour, 0 minutes and 0 seconds becomes 0 hours, 59 minutes and 59
		// seconds. Days drop only when hours borrow, which needs a nonzero count, so days never go
		// below zero here.
		seconds--;
		if (seconds < 0) {
			minutes--;
			seconds = 59;
			if (minutes < 0) {
				minutes = 59;
				hours--;
				if (hours < 0) {
					hours = 23;
					days--;
				}
			}
		}
	}

	@Override
	public void run() {
		running = true;
		countDown();
		// The text is built after the decrement, so the first value shown is one second below what
		// setTimes set.
		this.setText("还剩" + days + "天" + hours + "小时" + minutes + "分钟" + seconds
				+ "秒");
		// Each run posts itself again, so posting it once starts a repeating one-second loop, until
		// setRun(false) or the count reaches zero.
		if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {
			postDelayed(this, 1000);
		}
	}

	public void setRun(boolean b) {
		running = b;
		// Stopping takes back the run that is already posted.
		if (!b) {
			removeCallbacks(this);
		}
	}

	public void setTimes(long millisUntilFinished) {
		// Leftover milliseconds are dropped. For example, 90061000 ms gives 1 day, 1 hour, 1
		// minute and 1 second. The int products stay below the int limit, and multiplying them by
		// the long fields keeps the arithmetic in long.
		days = millisUntilFinished / (1000 * 60 * 60 * 24);
		hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24))
				/ (1000 * 60 * 60);
		minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours
				* (1000 * 60 * 60))
				/ (1000 * 60);
		seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours
				* (1000 * 60 * 60) - minutes * (1000 * 60))
				/ (1000);
		millisUntilFinished = (millisUntilFinished - days
				* (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes
				* (1000 * 60))
				- seconds * (1000);
	}
}
