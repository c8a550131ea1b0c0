// Stand-in for the Baidu map SDK's PoiResult: one page of places from a POI search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> pois;
    private final int totalPoiNum;

    PoiResult(List<PoiInfo> pois, int totalPoiNum) {
        this.pois = pois;
        this.totalPoiNum = totalPoiNum;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public List<CityInfo> getSuggestCityList() {
        return new ArrayList<CityInfo>();
    }
}
