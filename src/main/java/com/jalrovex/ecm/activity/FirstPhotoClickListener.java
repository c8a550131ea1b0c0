/*
 * Opens PhotoActivity on the tapped symptom photo of PhoneDetaileActivity. The tapped position
 * goes to it as the "ID" extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 症状照片点击事件
 */
class FirstPhotoClickListener implements AdapterView.OnItemClickListener {
    final PhoneDetaileActivity activity;

    FirstPhotoClickListener(PhoneDetaileActivity phonedetaileactivity) {
        activity = phonedetaileactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position,
                            long id) {
        // The URL list is handed over through a static field rather than the Intent. Whichever
        // photo listener ran last decides what PhotoActivity sees.
        PhotoActivity.UrlList = activity.symptomUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("ID", position);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
