/*
 * When a tag is tapped on SearchActivity, puts its name into the search box and fires the search
 * button's click handler, so a tag search runs the same path as a typed one.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.TagBean;
import com.jalrovex.ecm.view.TagClickListener2;

class SearchTagClickCallback implements TagClickListener2 {

    final SearchActivity activity;

    SearchTagClickCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(TagBean tagbean) {
        activity.searchEdit.setText(tagbean.getTagName());
        activity.searchButton.performClick();
    }
}
