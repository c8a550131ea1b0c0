/*
 * Returns the tapped hospital to the calling screen. Its name and sid, as a string, go back in an
 * intent with result code 9999, and then the activity finishes.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoHospitalItemClickListener implements AdapterView.OnItemClickListener
{
    private final VideoSelectHospitalActivity activity;


    VideoHospitalItemClickListener(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // This reads shopList at position - 1, so row 1 maps to element 0.
        intent.putExtra("hospitalName", activity.shopList.get(position - 1).getDrugshopName());
        intent.putExtra("hospitalSid", activity.shopList.get(position - 1).getSid() + "");
        activity.setResult(9999, intent);
        activity.finish();
    }
}
