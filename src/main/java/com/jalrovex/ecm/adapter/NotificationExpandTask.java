/*
 * The background step is empty, so all the work happens in onPostExecute, which runs later on the
 * main thread instead of during binding. It stores the body's line count on the adapter, sizes the
 * body from the message's isShow flag and installs a NotificationToggleListener that reuses this
 * task's holder and position.
 */
package com.jalrovex.ecm.adapter;

import android.os.AsyncTask;
import android.view.View;

/**
 * Measures the message body once it has been laid out and sets its
 * collapsed or expanded height.
 */
class NotificationExpandTask extends AsyncTask<Void, Void, Void> {
	final NotificationMessageAdapter adapter;
	NotificationViewHolder holder;
	int position;

	public NotificationExpandTask(final NotificationMessageAdapter adapter,
			final NotificationViewHolder holder, final int position) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	protected Void doInBackground(final Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(final Void result) {
		super.onPostExecute(result);
		// adapter.count is shared with NotificationToggleListener, which uses the most recently
		// stored count to pick a collapsed height.
		adapter.count = holder.bodyText.getLineCount();
		// The expand control appears only for bodies longer than two lines: a 3-line body shows
		// it, a 2-line body hides it.
		if (adapter.count > 2) {
			holder.expandLayout.setVisibility(View.VISIBLE);
		} else {
			holder.expandLayout.setVisibility(View.GONE);
		}
		holder.contentLayout.setTag(position);
		if (holder.contentLayout.getTag().equals(position)) {
			// A collapsed body is one line high when count is 1 and two lines otherwise. For
			// example, a 5-line body gets 2 × lineHeight when isShow is false and 5 × lineHeight
			// when it is true.
			if (!adapter.messages.get(position).isShow()) {
				if (adapter.count == 1) {
					holder.bodyText.setHeight(holder.bodyText.getLineHeight()
							* 1);
				} else {
					holder.bodyText.setHeight(holder.bodyText.getLineHeight()
							* 2);
				}
			} else {
				holder.bodyText.setHeight(holder.bodyText.getLineHeight()
						* holder.bodyText.getLineCount());
			}
			holder.contentLayout
					.setOnClickListener(new NotificationToggleListener(this));
		}
	}
}
