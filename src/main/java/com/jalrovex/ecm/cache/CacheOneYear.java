/*
 * Stores a string in an ACache with a fixed lifetime of 31,536,000 seconds, which is a 365-day
 * year.
 */
package com.jalrovex.ecm.cache;

public final class CacheOneYear {
    private static final int ONE_YEAR_SECONDS = 60 * 60 * 24 * 365;

    public static void putWithOneYearExpiry(ACache cache, String key, String value) {
        cache.put(key, value, ONE_YEAR_SECONDS);
    }
}
