/*
 * Orders NewDrugShopInfo items by ascending distance, using the distance value's own compareTo.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.Comparator;

class VideoHospitalDistanceComparator implements Comparator
{
    private final VideoSelectHospitalActivity activity;


    VideoHospitalDistanceComparator(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    public int compareDistance(NewDrugShopInfo a, NewDrugShopInfo b)
    {
        return a.getDistance().compareTo(b.getDistance());
    }


    @Override
    public int compare(Object lhs, Object rhs)
    {
        // The raw Comparator casts both items, so anything that is not a NewDrugShopInfo makes the
        // cast throw ClassCastException.
        return compareDistance((NewDrugShopInfo) lhs, (NewDrugShopInfo) rhs);
    }
}
