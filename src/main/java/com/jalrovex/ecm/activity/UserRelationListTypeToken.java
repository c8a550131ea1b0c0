/*
 * Fixes List<UserRelationBean> as the superclass type argument, so getType returns the full
 * parameterised type that erasure would otherwise lose. Gson needs that type to read the relation
 * list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.UserRelationBean;

import java.util.List;

class UserRelationListTypeToken extends TypeToken<List<UserRelationBean>> {
	final UserManagerListCallback listCallback;
	
	UserRelationListTypeToken(UserManagerListCallback listCallback) {
		this.listCallback = listCallback;
	}
}
