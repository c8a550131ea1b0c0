/*
 * Opens the photo viewer on the tapped item of the grid that holds type-0 pictures. The list is
 * handed over in the static PhotoActivity.UrlList, which is shared with the other grids.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LookImageGridClickListener implements AdapterView.OnItemClickListener {
    final PrescriptionLookActivity activity;

    LookImageGridClickListener(PrescriptionLookActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoActivity.UrlList =activity.imageUrls;
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The tapped position is sent as ID, with whereFrom and islocality fixed at 1.
        intent.putExtra("ID", position);
        intent.putExtra("whereFrom", 1);
        intent.putExtra("islocality", 1);
        activity.startActivity(intent);
    }
}
