/*
 * Click handler for a single tag view, reporting its bound TagBean to the group's tag listener.
 * The listener is read at click time, so it can be set after the tags are laid out.
 */
package com.jalrovex.ecm.view;

import android.view.View;

import com.jalrovex.ecm.bean.TagBean;

class TagViewClickListener implements View.OnClickListener {

	final TagGroupView owner;
	private final TagBean bean;
	
	TagViewClickListener(TagGroupView view,TagBean bean) {
		this.owner = view;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		if (this.owner.tagClickListener != null) {
			this.owner.tagClickListener.onTagClick(bean);
		}
	}

}
