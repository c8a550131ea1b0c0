/*
 * Sorts region models by their index letters, ignoring case, and puts entries with no letter after
 * every lettered one.
 */
package com.jalrovex.ecm.utils;

import com.jalrovex.ecm.bean.SortModel;

import java.util.Comparator;

/**
 * Orders regions by their index letter, A to Z, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		return compareLetters(o1.getSortLetters(), o2.getSortLetters());
	}

	static int compareLetters(String a, String b) {
		String left = a == null ? "#" : a.toUpperCase();
		String right = b == null ? "#" : b.toUpperCase();
		// Null, empty, "#" and "@" letters all count as no letter: two of them compare equal, and
		// "a" against "B" compares "A" with "B".
		boolean leftHash = left.equals("") || left.startsWith("#") || left.startsWith("@");
		boolean rightHash = right.equals("") || right.startsWith("#") || right.startsWith("@");
		if (leftHash && rightHash) {
			return 0;
		}
		if (leftHash) {
			return 1;
		}
		if (rightHash) {
			return -1;
		}
		return left.compareTo(right);
	}
}
