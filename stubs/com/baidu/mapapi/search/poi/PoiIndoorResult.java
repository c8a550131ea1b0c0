// Stand-in for the Baidu map SDK's PoiIndoorResult: indoor search results (the stand-in has none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
