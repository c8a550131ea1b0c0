/*
 * Passes a clicked tag string to the tag text view's select listener, if one is set.
 */
package com.jalrovex.ecm.view;

class TagClickForwarder implements StringClickListener {

	final MyTagTextView owner;

	TagClickForwarder(MyTagTextView view) {
		this.owner = view;
	}

	@Override
	public void onTagClick(String tag) {
		if (this.owner.itemClickListener != null) {
			this.owner.itemClickListener.onSelect(tag);
		}
	}
}
