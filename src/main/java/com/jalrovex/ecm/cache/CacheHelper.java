package com.jalrovex.ecm.cache;

/**
 * Stores a reply for later offline display, kept for one year (as CacheOneYear does).
 */
public class CacheHelper {

	public static void put(ACache cache, String key, String value) {
		CacheOneYear.putWithOneYearExpiry(cache, key, value);
	}

	public static void save(ACache cache, String key, String value) {
		CacheOneYear.putWithOneYearExpiry(cache, key, value);
	}
}
