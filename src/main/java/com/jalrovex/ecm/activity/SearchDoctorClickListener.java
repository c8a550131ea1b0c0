/*
 * Click handler on the service-closed screen that opens SearchDoctorActivity, passing "searchType"
 * and "searchTypeId" as empty strings rather than leaving the extras absent.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;

class SearchDoctorClickListener implements View.OnClickListener {
    final ServerCloseActivity activity;

    SearchDoctorClickListener(ServerCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchDoctorActivity.class);
        intent.putExtra("searchType", "");
        intent.putExtra("searchTypeId", "");
        activity.startActivity(intent);
    }
}
