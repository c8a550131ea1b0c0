/*
 * Gson type token that captures List<SearchHotBean> for reading a JSON array; it keeps a
 * SearchActivity reference.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.SearchHotBean;

import java.util.List;

class SearchHotTypeToken extends TypeToken<List<SearchHotBean>> {

    final SearchActivity activity;

    SearchHotTypeToken(SearchActivity activity) {
        this.activity = activity;
    }
}
