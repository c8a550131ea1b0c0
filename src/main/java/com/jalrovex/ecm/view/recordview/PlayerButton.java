package com.jalrovex.ecm.view.recordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play/pause button with a progress ring for a voice clip that the caller plays. Each
 * play() call steps idle -> playing -> paused -> playing ..., and reports the step to the
 * listeners; setMax gives the clip length in milliseconds, and when the ring reaches it the
 * button returns to idle. reset() returns to idle at once.
 */
public class PlayerButton extends View {

	/** Reported with the PlayStateChangeListener: onPrepare and onPlay on a new start. */
	public interface PlayStateChangeListener {
		void onPrepare();

		void onPlay();

		void onPause();
	}

	/** go() on a new start, pause() on pause, start() when a paused clip resumes. */
	public interface StateListener {
		void start();

		void pause();

		void go();
	}

	private static final int STATE_IDLE = 0;
	private static final int STATE_PLAYING = 1;
	private static final int STATE_PAUSED = 2;
	private static final long TICK = 100;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcRect = new RectF();
	private final Path path = new Path();

	private PlayStateChangeListener playStateListener;
	private StateListener stateListener;
	private int state = STATE_IDLE;
	private int max;
	private long progress;
	private long lastTick;

	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			if (state != STATE_PLAYING) {
				return;
			}
			long now = SystemClock.uptimeMillis();
			progress += now - lastTick;
			lastTick = now;
			if (max > 0 && progress >= max) {
				reset();
				return;
			}
			invalidate();
			postDelayed(this, TICK);
		}
	};

	public PlayerButton(Context context) {
		super(context);
	}

	public PlayerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setStateListener(PlayStateChangeListener listener) {
		this.playStateListener = listener;
	}

	public void setStateListener(StateListener listener) {
		this.stateListener = listener;
	}

	/** Sets the clip length in milliseconds. */
	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	/** Starts, pauses or resumes, depending on the current state. */
	public void play() {
		switch (state) {
		case STATE_IDLE:
			progress = 0;
			startTicking();
			if (playStateListener != null) {
				playStateListener.onPrepare();
				playStateListener.onPlay();
			}
			if (stateListener != null) {
				stateListener.go();
			}
			break;
		case STATE_PLAYING:
			state = STATE_PAUSED;
			removeCallbacks(ticker);
			if (playStateListener != null) {
				playStateListener.onPause();
			}
			if (stateListener != null) {
				stateListener.pause();
			}
			break;
		default:
			startTicking();
			if (playStateListener != null) {
				playStateListener.onPlay();
			}
			if (stateListener != null) {
				stateListener.start();
			}
			break;
		}
		invalidate();
	}

	/** Returns to idle with an empty ring. */
	public void reset() {
		removeCallbacks(ticker);
		state = STATE_IDLE;
		progress = 0;
		invalidate();
	}

	private void startTicking() {
		state = STATE_PLAYING;
		lastTick = SystemClock.uptimeMillis();
		removeCallbacks(ticker);
		postDelayed(ticker, TICK);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(ticker);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		if (size <= 0) {
			return;
		}
		float stroke = size / 12f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float r = size / 2f - stroke;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, r, paint);
		if (max > 0 && progress > 0) {
			paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
			arcRect.set(cx - r, cy - r, cx + r, cy + r);
			canvas.drawArc(arcRect, -90, 360f * Math.min(progress, max) / max, false, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.DKGRAY);
		float g = r / 2f;
		if (state == STATE_PLAYING) {
			canvas.drawRect(cx - g * 0.8f, cy - g, cx - g * 0.25f, cy + g, paint);
			canvas.drawRect(cx + g * 0.25f, cy - g, cx + g * 0.8f, cy + g, paint);
		} else {
			path.reset();
			path.moveTo(cx - g * 0.6f, cy - g);
			path.lineTo(cx + g, cy);
			path.lineTo(cx - g * 0.6f, cy + g);
			path.close();
			canvas.drawPath(path, paint);
		}
	}
}
