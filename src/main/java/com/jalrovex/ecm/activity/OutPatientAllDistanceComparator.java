/*
 * Orders doctor rows held as string maps by the number stored under their "dis" key, smallest
 * first, with the raw compare method casting both arguments and handing them to compareByDistance.
 */
package com.jalrovex.ecm.activity;

import java.util.Comparator;
import java.util.HashMap;

class OutPatientAllDistanceComparator implements Comparator {
	final OutPatientAllActivity activity;

	OutPatientAllDistanceComparator(OutPatientAllActivity activity) {
		this.activity = activity;
	}

	// 按距离字段比较
	public int compareByDistance(HashMap<String, String> first,
			HashMap<String, String> second) {
		String str1 = (String) first.get("dis");
		String str2 = (String) second.get("dis");
		// The comparison is numeric, so "9.2" sorts before "10.5". A missing "dis" key throws
		// NullPointerException.
		return Double.compare(Double.parseDouble(str1), Double.parseDouble(str2));
	}

	/**
	 * An argument that is not a HashMap fails the cast with ClassCastException, and a "dis" value
	 * that is not a number makes parseDouble throw NumberFormatException.
	 */
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByDistance((HashMap<String, String>) lhs,
				(HashMap<String, String>) rhs);
	}
}
