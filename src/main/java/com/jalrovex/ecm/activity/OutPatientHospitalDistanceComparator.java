/*
 * Orders NewDrugShopInfo entries by the natural compareTo of their distance values, ascending, so
 * a sort puts the nearest first. A null distance on the first argument throws
 * NullPointerException.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.Comparator;

class OutPatientHospitalDistanceComparator implements Comparator {
	final OutPatientHospitalLocationListener owner;

	OutPatientHospitalDistanceComparator(
			OutPatientHospitalLocationListener owner) {
		this.owner = owner;
	}

	// 按距离比较
	public int compareByDistance(NewDrugShopInfo first,
			NewDrugShopInfo second) {
		return first.getDistance().compareTo(second.getDistance());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByDistance((NewDrugShopInfo) lhs, (NewDrugShopInfo) rhs);
	}
}
