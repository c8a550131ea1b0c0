package com.jalrovex.ecm.cache;

/**
 * The other name under which callers store a reply for one year; the same as CacheHelper.
 */
public class CacheUtils extends CacheHelper {
}
