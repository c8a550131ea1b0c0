/*
 * Opens the application dialog for the tapped nearby hospital and pairs it with a confirm listener
 * that keeps the same row position.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.view.HospitalApplyDialog;

class HospitalApplyItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * This field is package-private so HospitalApplyConfirmListener can reach the activity through
     * this owner.
     */
    final VideoSelectHospitalActivity activity;


    HospitalApplyItemClickListener(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        new HospitalApplyDialog(activity).showApplyDialog(activity.nearbyBeans.get(position - 1),
                new HospitalApplyConfirmListener(this, position));
    }
}
