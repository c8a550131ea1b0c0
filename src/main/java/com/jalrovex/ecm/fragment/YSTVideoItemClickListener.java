/*
 * Opens VideoPlayActivity for a tapped video row with its video URL and sid. The row's summary is
 * sent under the "title" key.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.VideoPlayActivity;
import com.jalrovex.ecm.bean.YSTPojo;

class YSTVideoItemClickListener implements AdapterView.OnItemClickListener {
    final YSTChildFragment fragment;

    YSTVideoItemClickListener(YSTChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 has no pojoList entry, so it is ignored, and position n plays element n - 1.
        if (position > 0) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), VideoPlayActivity.class);
            intent.putExtra("videoUrl", ((YSTPojo) fragment.pojoList.get(position - 1)).getVideoUrl());
            intent.putExtra("videoSid", ((YSTPojo) fragment.pojoList.get(position - 1)).getSid() + "");
            // Concatenating with "" turns a null summary into the text "null" rather than a null
            // extra.
            intent.putExtra("title", ((YSTPojo) fragment.pojoList.get(position - 1)).getSummary() + "");
            fragment.startActivity(intent);
        }
    }
}
