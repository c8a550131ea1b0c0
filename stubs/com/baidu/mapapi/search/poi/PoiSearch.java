// Stand-in for the Baidu map SDK's PoiSearch: a small working search over the places in PoiPlaces.
// searchNearby keeps those whose name holds the keyword and that lie within the radius of the centre,
// orders them by distance when asked, cuts out the requested page and hands the result to the listener
// on the main thread. No match at all answers RESULT_NOT_FOUND; a page past the end is empty.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) {
            return false;
        }
        final PoiResult result = search(option);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    private static PoiResult search(PoiNearbySearchOption option) {
        final LatLng centre = option.location;
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String[] place : PoiPlaces.PLACES) {
            if (!place[0].contains(option.keyword.trim())) {
                continue;
            }
            PoiInfo info = new PoiInfo();
            info.name = place[0];
            info.address = place[1];
            info.city = place[1].substring(0, place[1].indexOf('市') + 1);
            info.phoneNum = place[2];
            info.location = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            if (DistanceUtil.getDistance(centre, info.location) <= option.radius) {
                found.add(info);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(DistanceUtil.getDistance(centre, a.location),
                            DistanceUtil.getDistance(centre, b.location));
                }
            });
        }
        int from = Math.max(0, option.pageNum) * option.pageCapacity;
        int to = Math.min(found.size(), from + option.pageCapacity);
        List<PoiInfo> page = from < to ? new ArrayList<PoiInfo>(found.subList(from, to)) : new ArrayList<PoiInfo>();
        PoiResult result = new PoiResult(page, found.size());
        result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return result;
    }
}
