/*
 * Sends the tapped hospital back to the caller when HospiatlSelectBaoxiaoActivity has flag 1. With
 * any other flag value, taps do nothing.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

class HospitalSelectClickListener implements AdapterView.OnItemClickListener {

    final HospiatlSelectBaoxiaoActivity activity;

    HospitalSelectClickListener(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (activity.flag == 1) {
            Intent intent = new Intent();
            // Position i maps to shopList index i - 1. The name and the sid, as a string, are
            // returned with result code 999 before the activity finishes.
            intent.putExtra("hospitalName", ((NewDrugShopInfo)activity.shopList.get(i - 1)).getDrugshopName());
            intent.putExtra("hospitalSid", (new StringBuilder()).append(((NewDrugShopInfo)activity.shopList.get(i - 1)).getSid()).toString());
            activity.setResult(999, intent);
            activity.finish();
        }
    }
}
