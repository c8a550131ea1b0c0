/*
 * A Gson TypeToken subclass that captures List<NewDrugShopInfo>, so a JSON array can be parsed
 * into a typed list. The held activity is not read here.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.List;

class HospitalListTypeToken extends TypeToken<List<NewDrugShopInfo>> {

    final HospiatlSelectBaoxiaoActivity activity;

    HospitalListTypeToken(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }
}
