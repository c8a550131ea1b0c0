/*
 * Gives Gson the generic type List of NewDrugShopInfo for parsing the hospital list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.List;

class VideoHospitalListTypeToken extends TypeToken<List<NewDrugShopInfo>>
{
    private final VideoSelectHospitalActivity activity;


    VideoHospitalListTypeToken(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }
}
