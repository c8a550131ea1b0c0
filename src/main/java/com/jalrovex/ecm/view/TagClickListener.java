/*
 * Callback for a click on a tag given as a TagBean.
 */
package com.jalrovex.ecm.view;

import com.jalrovex.ecm.bean.TagBean;

public interface TagClickListener {
	public abstract void onTagClick(TagBean item);
}
