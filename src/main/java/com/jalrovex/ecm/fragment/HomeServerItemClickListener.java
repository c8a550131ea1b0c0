/*
 * Opens ServerDetaileActivity for a tapped service tile and passes the tile's info URL as the
 * "url" extra.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.ServerDetaileActivity;
import com.jalrovex.ecm.bean.MoreServerBean;

class HomeServerItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeServerItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), ServerDetaileActivity.class);
        // The entry is looked up by position in moreServers, the list behind serverAdapter;
        // String.valueOf turns a null URL into the text "null".
        intent.putExtra("url", new StringBuilder(String.valueOf(((MoreServerBean) this.fragment.moreServers.get(position)).getInfoUrl())).toString());
        this.fragment.startActivity(intent);
    }
}
