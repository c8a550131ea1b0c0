/*
 * Keeps one code string that init sets and refreshCode replaces. onDraw renders that code afresh
 * on every pass, with new random colours, offsets, tilts and lines, so a redraw without a new code
 * looks different while the code itself stays the same.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * An image captcha: shows a random four-character code over noise lines. A tap or refreshCode
 * makes a new code; isCodeCorrect compares typed text with it, ignoring case.
 */
public class ValidationCode extends View {

	/**
	 * Digits 2 to 9 and the letters apart from I, O, i, l and o: 55 characters, each equally
	 * likely at every position, repeats allowed.
	 */
	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
	private static final int LENGTH = 4;
	private static final int LINES = 4;

	private final Random random = new Random();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String code;

	public ValidationCode(Context context) {
		super(context);
		init();
	}

	public ValidationCode(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ValidationCode(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		code = makeCode();
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshCode();
			}
		});
	}

	private String makeCode() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	/** Makes and shows a new code. */
	public void refreshCode() {
		code = makeCode();
		invalidate();
	}

	/** True when text equals the shown code, ignoring case and surrounding spaces. */
	public boolean isCodeCorrect(String text) {
		// A null text counts as wrong rather than raising an error, and " ab3k " matches a shown
		// "AB3K".
		return text != null && text.trim().equalsIgnoreCase(code);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			return;
		}
		canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
		// The width is split into LENGTH + 1 cells so the characters leave room at the right. For
		// a width of 200, each cell is 40, and the first character starts between x 20 and 32.
		float cell = width / (float) (LENGTH + 1);
		paint.setTextSize(height * 0.6f);
		paint.setFakeBoldText(true);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(randomColor());
			float x = cell * (i + 0.5f) + random.nextInt((int) Math.max(cell / 3, 1));
			// The baseline sits near 70% of the height, jittered by up to an eighth of it and
			// shifted up a sixteenth. The max with 1 keeps nextInt from receiving zero on tiny
			// views.
			float y = height * 0.7f + random.nextInt(Math.max(height / 8, 1)) - height / 16f;
			canvas.save();
			// Each character is tilted by -15 to 15 degrees around its own baseline point, and
			// restore undoes the tilt before the next character.
			canvas.rotate(random.nextInt(31) - 15, x, y);
			canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
			canvas.restore();
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < LINES; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width),
					random.nextInt(height), paint);
		}
	}

	private int randomColor() {
		return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
	}
}
