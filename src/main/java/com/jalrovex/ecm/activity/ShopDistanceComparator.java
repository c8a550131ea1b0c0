/*
 * Orders NewDrugShopInfo entries by ascending distance for HospiatlSelectBaoxiaoActivity, using
 * compareTo on their getDistance values. The held activity is not read.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.Comparator;

class ShopDistanceComparator implements Comparator {

    final HospiatlSelectBaoxiaoActivity activity;

    ShopDistanceComparator(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public int compare(Object obj, Object obj1) {
        return compareDistance((NewDrugShopInfo)obj, (NewDrugShopInfo)obj1);
    }

    public int compareDistance(NewDrugShopInfo newdrugshopinfo, NewDrugShopInfo newdrugshopinfo1) {
        // Every entry needs a non-null distance before sorting, since compareTo is called on it.
        return newdrugshopinfo.getDistance().compareTo(newdrugshopinfo1.getDistance());
    }
}
