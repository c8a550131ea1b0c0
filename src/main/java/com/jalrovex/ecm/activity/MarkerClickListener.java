/*
 * Scrolls the activity's listView to the row index stored under "info" in a tapped marker's extra
 * bundle. Markers without extra info are ignored, and every click is reported as handled.
 */
package com.jalrovex.ecm.activity;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements OnMarkerClickListener {

    final HospiatlSelectBaoxiaoActivity activity;

    MarkerClickListener(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public boolean onMarkerClick(Marker marker) {
        if (marker.getExtraInfo() != null) {
            int i = marker.getExtraInfo().getInt("info");
            activity.listView.setSelection(i);
        }
        return true;
    }
}
