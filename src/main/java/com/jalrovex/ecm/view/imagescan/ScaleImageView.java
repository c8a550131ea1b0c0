/*
 * scale holds the zoom relative to the fitted picture, and drawMatrix is the matrix shown on
 * screen. resetMatrix rebuilds baseMatrix from the drawable and view sizes whenever either
 * changes, and copies it into drawMatrix. zoomBy and onScroll post scaling or translation onto
 * drawMatrix, and fixTranslation corrects its position after each change. Touches go to the pinch
 * detector first, and to the tap and scroll detector only while no pinch is in progress.
 */
package com.jalrovex.ecm.view.imagescan;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for looking at a picture: it starts fitted to the view, zooms with two fingers
 * (1x to 4x) or a double tap (toggles 1x/2x), pans while zoomed, and a single tap clicks.
 */
public class ScaleImageView extends ImageView {

	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF rect = new RectF();
	/**
	 * Stays between 1 and MAX_SCALE, because zoomBy clamps it and resetMatrix sets it back to 1.
	 */
	private float scale = 1f;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ScaleImageView(Context context) {
		super(context);
		init(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the detector go on to see the scroll and tap events
				// of the same gesture.
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Above 1x a double tap returns to 1x, otherwise it zooms to 2x about the tapped
				// point. At 1.5x it goes to 1x; at 1x it goes to 2x.
				float target = scale > 1f ? 1f : DOUBLE_TAP_SCALE;
				zoomBy(target / scale, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (scale > 1f) {
					// The scroll distances run opposite to the finger's movement, so they are
					// negated to move the picture with the finger. At 1x, panning is ignored.
					drawMatrix.postTranslate(-dx, -dy);
					fixTranslation();
					setImageMatrix(drawMatrix);
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		if (scale > 1f && getParent() != null) {
			// Keep a pager from taking the drag while the picture is zoomed.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Consuming every event keeps the whole gesture coming to this view.
		return true;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	/** Fits the picture into the view, centred, at scale 1. */
	private void resetMatrix() {
		if (drawMatrix == null) {
			// Called from the ImageView constructor before the fields are set.
			return;
		}
		Drawable drawable = getDrawable();
		int vw = getWidth();
		int vh = getHeight();
		scale = 1f;
		baseMatrix.reset();
		if (drawable != null && vw > 0 && vh > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(
					new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
		}
		drawMatrix.set(baseMatrix);
		setImageMatrix(drawMatrix);
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		// The product is clamped to the range 1 to 4 and the factor is recomputed from it. At
		// scale 3, a pinch factor of 2 gives a target of 4, so the matrix is scaled by 4/3 only.
		float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
		factor = target / scale;
		scale = target;
		drawMatrix.postScale(factor, factor, focusX, focusY);
		fixTranslation();
		setImageMatrix(drawMatrix);
	}

	/** Keeps the picture covering the view where it is large enough, centred where it is not. */
	private void fixTranslation() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		float dx = offset(rect.left, rect.right, getWidth());
		float dy = offset(rect.top, rect.bottom, getHeight());
		drawMatrix.postTranslate(dx, dy);
	}

	private static float offset(float start, float end, int size) {
		float length = end - start;
		if (length <= size) {
			// A side no longer than the view is centred. For a view 100 wide and a picture
			// spanning -20 to 60, the shift is 10 - (-20) = 30, which moves the picture to 10..90.
			return (size - length) / 2f - start;
		}
		// A larger side is pulled back so that no gap shows at either edge, checking the start
		// edge first and then the end.
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
