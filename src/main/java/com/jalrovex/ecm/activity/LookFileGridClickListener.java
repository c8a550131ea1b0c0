/*
 * Opens the photo viewer on the tapped item of the grid that holds type-2 pictures. The URL list
 * goes through the static PhotoActivity.UrlList, not the intent, so each tap overwrites what any
 * other grid stored there.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LookFileGridClickListener implements AdapterView.OnItemClickListener {
    final PrescriptionLookActivity activity;

    LookFileGridClickListener(PrescriptionLookActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoActivity.UrlList = activity.fileUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The tapped grid position goes out as ID; whereFrom and islocality are always 1 from this
        // grid.
        intent.putExtra("ID", position);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
