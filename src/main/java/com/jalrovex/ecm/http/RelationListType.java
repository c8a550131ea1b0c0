/*
 * Gson type token for reading a JSON array into a List<UserRelationBean>.
 */
package com.jalrovex.ecm.http;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.UserRelationBean;

import java.util.List;

class RelationListType extends TypeToken<List<UserRelationBean>> {
    RelationListType() {
    }
}
