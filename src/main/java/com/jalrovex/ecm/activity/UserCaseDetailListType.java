/*
 * A Gson TypeToken subclass that captures List<UserCaseDetaileInfo>, so a JSON array can be
 * deserialized into that generic list type.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.UserCaseDetaileInfo;

import java.util.List;

class UserCaseDetailListType extends TypeToken<List<UserCaseDetaileInfo>> {
    final PrescriptionDetaileActivity activity;

    UserCaseDetailListType(PrescriptionDetaileActivity context) {
        this.activity = context;
    }
}
