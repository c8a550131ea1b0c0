/*
 * Opens PhotoActivity on the tapped exam report photo of PhoneDetaileActivity. The tapped position
 * goes to it as the "ID" extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 检查报告照片事件
 */
class SecondPhotoClickListener implements AdapterView.OnItemClickListener {
    final PhoneDetaileActivity activity;

    SecondPhotoClickListener(PhoneDetaileActivity phonedetaileactivity) {
        activity = phonedetaileactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position,
                            long id) {

        // The exam URL list is handed over through the shared static field, replacing whatever
        // list was set there before.
        PhotoActivity.UrlList = activity.examUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("ID", position);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
