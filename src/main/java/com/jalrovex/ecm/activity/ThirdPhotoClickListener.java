/*
 * Opens PhotoActivity on the tapped drug photo of PhoneDetaileActivity. The tapped position goes
 * to it as the "ID" extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 药物照片点击事件
 */
class ThirdPhotoClickListener implements AdapterView.OnItemClickListener {
    final PhoneDetaileActivity activity;

    ThirdPhotoClickListener(PhoneDetaileActivity phonedetaileactivity) {
        activity = phonedetaileactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position,
                            long id) {

        // The drug URL list is handed over through the shared static field, replacing any list set
        // earlier.
        PhotoActivity.UrlList = activity.drugUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("ID", position);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
