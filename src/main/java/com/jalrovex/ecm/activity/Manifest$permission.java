/*
 * Holds the JPush message permission name as a string constant.
 */
package com.jalrovex.ecm.activity;

public final class Manifest$permission {
    public static final String JPUSH_MESSAGE = "com.jalrovex.ecm.activity.permission.JPUSH_MESSAGE";
}
