/*
 * Refresh listener whose pull-to-refresh reloads hospitals through loadVideoHospitals; its
 * load-more does nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class HospitalFirstLoadListener implements RefreshListener
{
    private final VideoSelectHospitalActivity activity;


    HospitalFirstLoadListener(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onRefresh()
    {
        activity.loadVideoHospitals();
    }


    @Override
    public void onLoadMore()
    {
    }
}
