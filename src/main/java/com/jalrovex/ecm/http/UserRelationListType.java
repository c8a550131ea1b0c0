package com.jalrovex.ecm.http;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.UserRelationBean;

import java.util.List;

/**
 * UserApi's name for RelationListType (Gson needs a direct TypeToken subclass, so it repeats it).
 */
class UserRelationListType extends TypeToken<List<UserRelationBean>> {
    UserRelationListType() {
    }
}
