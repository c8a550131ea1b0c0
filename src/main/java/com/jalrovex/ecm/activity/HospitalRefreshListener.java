/*
 * A refresh restarts the nearby search with pageNum set back to 0 and nearbyBeans emptied. A
 * load-more calls searchNearbyHospitals with the current page state.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class HospitalRefreshListener implements RefreshListener
{
    private final VideoSelectHospitalActivity activity;


    HospitalRefreshListener(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onRefresh()
    {
        // These are reset before the search so old results do not mix into the fresh list.
        activity.pageNum = 0;
        activity.nearbyBeans.clear();
        activity.startNearbySearch();
    }


    @Override
    public void onLoadMore()
    {
        activity.searchNearbyHospitals();
    }
}
