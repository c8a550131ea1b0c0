/*
 * Opens PhotoActivity on a tapped image from the order's receipt group. The receiptUrls list
 * (images of type 2) is handed over through the static PhotoActivity.UrlList field before the
 * start, and the tapped position goes in as extra "ID".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BXOrderSecondPhotoClickListener implements AdapterView.OnItemClickListener {
    BXOrderSecondPhotoClickListener(BXOrderDetalieActivity activity){
        this.activity = activity;
    }

    final BXOrderDetalieActivity activity;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PhotoActivity.UrlList = activity.receiptUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("ID", i);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
