/*
 * Each onDraw fetches the current drawable as a bitmap, wraps it in a BitmapShader scaled to cover
 * the view and centred, and fills a circle whose radius is half the smaller side minus the border
 * width. The border is then stroked as a ring inside the same outer radius. Colour and width
 * setters only invalidate, so the next draw picks up the change.
 */
package com.jalrovex.ecm.view.headicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to a circle, with a border ring of the given colour
 * and width.
 */
public class CircleImageView extends ImageView {

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private int borderColor = Color.BLACK;
	private int borderWidth;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	int getBorderWidth() {
		return borderWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			return;
		}
		float cx = width / 2f;
		float cy = height / 2f;
		float radius = Math.min(width, height) / 2f;
		Bitmap bitmap = getBitmap(getDrawable());
		if (bitmap != null) {
			// Scale the bitmap to cover the circle and centre it.
			float scale = Math.max(width / (float) bitmap.getWidth(),
					height / (float) bitmap.getHeight());
			// For a 100 by 100 view and a 200 by 100 bitmap, the scale is max(0.5, 1) = 1 and the
			// translation is (-50, 0), so the middle 100 pixels of the bitmap fill the view.
			shaderMatrix.setScale(scale, scale);
			shaderMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2f,
					(height - bitmap.getHeight() * scale) / 2f);
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			shader.setLocalMatrix(shaderMatrix);
			bitmapPaint.setShader(shader);
			// The picture circle ends at the inner edge of the border ring.
			canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
		}
		if (borderWidth > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// A stroke is centred on its path, so a radius of radius - borderWidth / 2 places the
			// ring between radius - borderWidth and radius, just inside the view edge.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}

	private static Bitmap getBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size report -1, so the max keeps the bitmap at least 1 by 1.
		// Such drawables are rendered into a new bitmap on every draw.
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
