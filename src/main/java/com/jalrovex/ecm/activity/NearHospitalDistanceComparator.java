/*
 * Sorts shops by their distance field, in ascending order, using that value's own compareTo. The
 * raw compare casts both arguments to NewDrugShopInfo, so the sorted list must hold only that
 * type.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.Comparator;

class NearHospitalDistanceComparator implements Comparator {

	final NearHospitalResultCallback owner;

	NearHospitalDistanceComparator(NearHospitalResultCallback owner) {
		this.owner = owner;
	}
	
	public int compareDistance(NewDrugShopInfo rs1, NewDrugShopInfo rs2)
	{
		return rs1.getDistance().compareTo(rs2.getDistance());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareDistance((NewDrugShopInfo)o1, (NewDrugShopInfo)o2);
	}

}
