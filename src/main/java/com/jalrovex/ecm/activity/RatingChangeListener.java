package com.jalrovex.ecm.activity;

import android.widget.RatingBar;

/**
 * Keeps the chosen rating as the level to submit and marks the claim as rated.
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final BXDetalieActivity activity;

	RatingChangeListener(BXDetalieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Half stars round up, so 3.5 stars sends level 4.
		activity.level = (int) Math.ceil(rating);
		activity.evaluated = activity.level > 0;
	}
}
