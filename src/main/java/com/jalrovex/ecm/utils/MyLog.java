package com.jalrovex.ecm.utils;

import android.util.Log;

/**
 * The app's log calls; they go to the Android log, which LogcatFileManager copies to a file.
 */
public class MyLog {
	public static boolean isDebug = true;

	public static void e(String tag, String msg) {
		if (isDebug) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, String.valueOf(msg));
		}
	}
}
