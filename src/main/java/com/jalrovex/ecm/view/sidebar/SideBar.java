/*
 * Splits its height into 27 equal bands, one letter per band, both for drawing and for touch. The
 * chosen index links the two: it colours one letter, and it stops the listener from firing again
 * until the finger reaches another band.
 */
package com.jalrovex.ecm.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z (and #) letter index. Touching a letter calls the listener with it and shows it
 * in the given TextView until the touch ends.
 */
public class SideBar extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SidebarListener listener;
	private TextView textView;
	/**
	 * Index of the highlighted letter, or -1 when none is touched.
	 */
	private int chosen = -1;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(SidebarListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		if (height == 0) {
			return;
		}
		// Band height; for example, a 540 px tall bar gives 540 / 27 = 20 px per letter.
		float cell = height / (float) LETTERS.length;
		// Text fills 70% of a band but never more than 80% of the width, so a narrow bar shrinks
		// the letters.
		paint.setTextSize(Math.min(cell * 0.7f, width * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.rgb(0x33, 0x99, 0xFF) : Color.GRAY);
			float x = (width - paint.measureText(LETTERS[i])) / 2f;
			// The baseline sits a fifth of a band above the band's bottom: with 20 px bands, A is
			// drawn at y = 16.
			canvas.drawText(LETTERS[i], x, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Uses the same bands as onDraw: y = 100 on a 540 px bar gives 100 / 540 * 27 = 5, which
		// is F.
		int index = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.GONE);
			}
			invalidate();
			break;
		default:
			// Moves outside the bands are ignored, and repeated moves within one band report only
			// once.
			if (index >= 0 && index < LETTERS.length && index != chosen) {
				chosen = index;
				if (listener != null) {
					listener.onSelected(LETTERS[index]);
				}
				if (textView != null) {
					textView.setText(LETTERS[index]);
					textView.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			break;
		}
		return true;
	}
}
