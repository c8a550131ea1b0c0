/*
 * Opens YSTArticleActivity for the tapped home article and passes its title, summary, image URL
 * and id as extras. The list position indexes articleBeans directly.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.YSTArticleActivity;

class HomeArticleClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeArticleClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(homeFragment.getActivity(), YSTArticleActivity.class);
        intent.putExtra("title",homeFragment.articleBeans.get(position).getTitle());
        intent.putExtra("summary", homeFragment.articleBeans.get(position).getSummary());
        intent.putExtra("icon", homeFragment.articleBeans.get(position).getImageUrl());
        // The numeric sid is concatenated into a String extra, so the article screen has to read
        // "id" with getStringExtra.
        intent.putExtra("id", ""+ homeFragment.articleBeans.get(position).getSid());
        homeFragment.startActivity(intent);
    }
}
