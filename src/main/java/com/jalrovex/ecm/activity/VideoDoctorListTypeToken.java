/*
 * Gives Gson the generic type List of DoctorInfoBean, which is used to parse the doctor list
 * reply.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class VideoDoctorListTypeToken extends TypeToken<List<DoctorInfoBean>>
{
    private final DoctorListLoadCallback owner;


    VideoDoctorListTypeToken(DoctorListLoadCallback owner)
    {
        this.owner = owner;
    }
}
