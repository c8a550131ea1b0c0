package com.jalrovex.ecm.view;

import android.view.View;

/**
 * A tap on one tag of a MyTagChildTextView: hands the tag's text to the row's listener.
 */
class TagTextClickListener implements View.OnClickListener {
	final MyTagChildTextView owner;
	private final String tag;

	TagTextClickListener(MyTagChildTextView owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		if (owner.childItemClickListener != null) {
			owner.childItemClickListener.onTagClick(tag);
		}
	}
}
