package com.jalrovex.ecm.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The slide animations of the bottom and top popup panels.
 */
public class AnimationUtils {
	private static final long DURATION = 300;

	/** Slides a bottom panel up from below into place. */
	public static TranslateAnimation moveToViewLocation() {
		return slide(1.0f, 0.0f);
	}

	/** Slides a bottom panel from its place down out of sight. */
	public static TranslateAnimation moveToViewBottom() {
		return slide(0.0f, 1.0f);
	}

	/** Slides a top panel down from above into place. */
	public static TranslateAnimation moveToViewLocationTop() {
		return slide(-1.0f, 0.0f);
	}

	/** Slides a top panel from its place up out of sight. */
	public static TranslateAnimation moveToViewBottomTop() {
		return slide(0.0f, -1.0f);
	}

	private static TranslateAnimation slide(float fromY, float toY) {
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY,
				Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(DURATION);
		return animation;
	}
}
