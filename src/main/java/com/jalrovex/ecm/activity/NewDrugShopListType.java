/*
 * Gson TypeToken subclass whose getType() yields List<NewDrugShopInfo>, letting a JSON array be
 * parsed into that generic list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.List;

class NewDrugShopListType extends TypeToken<List<NewDrugShopInfo>> {
    final SplashActivity activity;

    NewDrugShopListType(SplashActivity activity) {
        this.activity = activity;
    }
}
