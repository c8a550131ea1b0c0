/*
 * Gson type token for a List of DoctorVisitsTimePojo, used by DoctorVisitsCallback; the stored
 * callback is not read in this class.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorVisitsTimePojo;

import java.util.List;

class DoctorVisitsTypeToken extends TypeToken<List<DoctorVisitsTimePojo>> {
    final DoctorVisitsCallback callback;

    DoctorVisitsTypeToken(DoctorVisitsCallback callback) {
        this.callback = callback;
    }


}
