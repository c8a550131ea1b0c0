package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gives Gson the generic type List of String, so the date reply parses into strings.
 */
class DoctorNameListTypeToken extends TypeToken<List<String>>
{
    private final DoctorListCallback owner;


    DoctorNameListTypeToken(DoctorListCallback owner)
    {
        this.owner = owner;
    }
}
