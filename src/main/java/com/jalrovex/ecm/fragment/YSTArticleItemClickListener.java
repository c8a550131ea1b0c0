/*
 * Opens YSTArticleActivity for a tapped article row, passing its title, image URL, summary and sid
 * as extras.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.YSTArticleActivity;
import com.jalrovex.ecm.bean.YSTPojo;

class YSTArticleItemClickListener implements AdapterView.OnItemClickListener {
    final YSTChildFragment fragment;

    YSTArticleItemClickListener(YSTChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and other positions shift down by one, because the list's first
        // row has no pojoList entry; for example, position 1 opens pojoList element 0.
        if (position > 0) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), YSTArticleActivity.class);
            intent.putExtra("title", ((YSTPojo) fragment.pojoList.get(position - 1)).getTitle());
            intent.putExtra("icon", ((YSTPojo) fragment.pojoList.get(position - 1)).getImageUrl());
            intent.putExtra("summary", ((YSTPojo) fragment.pojoList.get(position - 1)).getSummary());
            // The sid is made a string by concatenating with "", so it is read as a string extra.
            intent.putExtra("id", ((YSTPojo) fragment.pojoList.get(position - 1)).getSid() + "");
            fragment.startActivity(intent);
        }
    }
}
