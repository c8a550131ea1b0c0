/*
 * Orders NewDrugShopInfo entries by ascending distance using the distance values' compareTo;
 * MoreHospitalLocationListener sorts the hospital list with it once distances are computed.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.Comparator;

class DistanceComparator implements Comparator {
	final MoreHospitalLocationListener listener;
	DistanceComparator(MoreHospitalLocationListener listener) {
		this.listener = listener;
	}
	public int compareDistance(NewDrugShopInfo s1, NewDrugShopInfo s2) {
	        return s1.getDistance().compareTo(s2.getDistance());
		}

	@Override
	public int compare(Object lhs, Object rhs) {
		 return compareDistance((NewDrugShopInfo)lhs, (NewDrugShopInfo)rhs);
	}
}
