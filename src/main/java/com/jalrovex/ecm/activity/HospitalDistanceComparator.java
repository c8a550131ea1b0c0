/*
 * Orders NewDrugShopInfo entries by ascending distance for Collections.sort in
 * NearbyHospitalLocationListener, by calling compareTo on their getDistance values.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.Comparator;

class HospitalDistanceComparator implements Comparator {

    final NearbyHospitalLocationListener listener;

    HospitalDistanceComparator(NearbyHospitalLocationListener nearbyhospitallocationlistener) {
        listener = nearbyhospitallocationlistener;
    }

    public int compare(Object obj, Object obj1) {
        return compareDistance((NewDrugShopInfo)obj, (NewDrugShopInfo)obj1);
    }

    public int compareDistance(NewDrugShopInfo newdrugshopinfo, NewDrugShopInfo newdrugshopinfo1) {
        // The left entry's distance must be non-null, because compareTo is called on it.
        return newdrugshopinfo.getDistance().compareTo(newdrugshopinfo1.getDistance());
    }
}
