/*
 * Scrolls the cooperation list to the hospital that a tapped map marker stands for.
 */
package com.jalrovex.ecm.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class VideoHospitalMarkerClickListener implements BaiduMap.OnMarkerClickListener
{
    private final VideoSelectHospitalActivity activity;


    VideoHospitalMarkerClickListener(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public boolean onMarkerClick(Marker marker)
    {
        if (marker.getExtraInfo() != null)
        {
            // The int stored under "info" in the marker's extras is used as the list position.
            int index = marker.getExtraInfo().getInt("info");
            activity.cooperationListView.setSelection(index);
        }
        // This returns true for every marker, so the map does no default handling of the tap.
        return true;
    }
}
