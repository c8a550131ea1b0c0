/*
 * Captures List<UserCaseForUserInfo> as a runtime type, so Gson can parse a JSON array into that
 * typed list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.UserCaseForUserInfo;

import java.util.List;

class UserCaseListTypeToken extends TypeToken<List<UserCaseForUserInfo>> {
	
final AllPrescriptionActivity activity;

UserCaseListTypeToken(AllPrescriptionActivity activity) {
	this.activity = activity;
}
}
