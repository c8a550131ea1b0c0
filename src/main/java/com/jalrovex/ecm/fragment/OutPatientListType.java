/*
 * Gson type token that captures List<OutPatientInfo2_0>, so a JSON array parses into typed beans;
 * the callback field is only stored.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

import java.util.List;

class OutPatientListType extends TypeToken<List<OutPatientInfo2_0>> {
    final OutPatientHttpCallback fragment;

    OutPatientListType(OutPatientHttpCallback fragment) {
        this.fragment = fragment;
    }
}
