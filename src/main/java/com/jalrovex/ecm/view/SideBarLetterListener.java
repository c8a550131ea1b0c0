/*
 * Scrolls the illness list to the first entry for the first character of the touched letter,
 * selecting that adapter position plus one. A result of -1 leaves the list where it is.
 */
package com.jalrovex.ecm.view;

import com.jalrovex.ecm.view.sidebar.SidebarListener;

class SideBarLetterListener implements SidebarListener {
	final SecondaryLinkView owner;

	SideBarLetterListener(SecondaryLinkView view) {
		this.owner = view;
	}

	@Override
	public void onSelected(String letter) {
		int position = this.owner.illnessAdapter.positionForLetter(letter
				.charAt(0));
		if (position != -1)
			this.owner.illnessListView
					.setSelection(position + 1);
	}
}
