/*
 * Receives a list of strings and a list of UserRelationBean objects in one call.
 */
package com.jalrovex.ecm.callback2;

import com.jalrovex.ecm.bean.UserRelationBean;

import java.util.List;

public interface RelationListCallback {
    void onRelationsLoaded(List<String> resultList, List<UserRelationBean> bean);
}
