package com.jalrovex.ecm.view.headicon;

import android.content.Context;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A round head image with an outer ring. The image comes from a URL (loaded through the image
 * loader), a resource or a bitmap.
 */
public class MyHeadView extends CircleImageView {

	public MyHeadView(Context context) {
		super(context);
	}

	public MyHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageUrl(String url) {
		ImageLoader.getInstance().displayImage(url, this);
	}

	public void setImageRes(int resId) {
		setImageResource(resId);
	}

	/** Sets the colour of the outer ring; the ring is 2 dp wide unless set otherwise. */
	public void setOutColor(int color) {
		setBorderColor(color);
		if (getBorderWidth() == 0) {
			setBorderWidth((int) (2 * getResources().getDisplayMetrics().density));
		}
	}
}
