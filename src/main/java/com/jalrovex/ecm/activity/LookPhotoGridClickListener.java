/*
 * Opens the photo viewer on the tapped item of the grid that holds type-1 pictures. The static
 * PhotoActivity.UrlList carries the list, so the last grid tapped decides what the viewer gets.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LookPhotoGridClickListener implements AdapterView.OnItemClickListener {
    final PrescriptionLookActivity activity;

    LookPhotoGridClickListener(PrescriptionLookActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoActivity.UrlList = activity.photoUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The position is passed under ID; whereFrom and islocality are both set to 1.
        intent.putExtra("ID", position);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
