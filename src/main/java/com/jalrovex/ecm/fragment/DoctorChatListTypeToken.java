/*
 * Gson TypeToken subclass whose getType() gives the generic List<DoctorChatListBean>, so fromJson
 * can parse a JSON array into that list.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorChatListBean;

import java.util.List;

class DoctorChatListTypeToken extends TypeToken<List<DoctorChatListBean>>{
    final InquiryFragment inquiryFragment;

    DoctorChatListTypeToken(InquiryFragment fragment) {
        inquiryFragment = fragment;
    }
}
