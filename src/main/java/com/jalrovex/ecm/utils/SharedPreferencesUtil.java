/*
 * Reads and writes boolean, string and int values in one preferences file named "config", fetching
 * the file afresh from the context on each call. The setters write synchronously with commit.
 */
package com.jalrovex.ecm.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

	/**
	 * 读取内容，返回布尔类型
	 */
	public static boolean getPrefBool(Context context, String key, Boolean defValue)
	{
		final SharedPreferences settings = context.getSharedPreferences(
				"config", Context.MODE_APPEND);
		// defValue is unboxed here, so a null default throws NullPointerException.
		return settings.getBoolean(key, defValue);
	}
	/**
	 * 存储内容到本地
	 */
	public static void setPreBool(Context context, String key, Boolean value)
	{
		final SharedPreferences settings = context.getSharedPreferences(
				"config", Context.MODE_APPEND);
		// commit blocks until the value is written, and its success result is ignored.
		settings.edit().putBoolean(key, value).commit();
	}
	
	
	
	/**
	 * 读取String内容，返回String类型
	 */
	public static String getPrefString(Context context, String key, String defValue)
	{
		if (context != null)
		{
			final SharedPreferences settings = context.getSharedPreferences(
					"config", Context.MODE_APPEND);
			return settings.getString(key, defValue);
		}
		// With no context the caller gets null, not defValue.
		return null;
		
	}
	/**
	 * 存储String内容到本地
	 */
	public static void setPrefString(Context context, String key, String value)
	{
		final SharedPreferences settings = context.getSharedPreferences(
				"config", Context.MODE_APPEND);
		settings.edit().putString(key, value).commit();
	}
	
	/**
	 * 读取内容，返回Int类型
	 */
	public static int getPrefInt(Context context, String key, int defValue)
	{
		final SharedPreferences settings = context.getSharedPreferences(
				"config", Context.MODE_APPEND);
		return settings.getInt(key, defValue);
	}
	/**
	 * 存储Int内容到本地
	 */
	public static void setPrefInt(Context context, String key, int value)
	{
		final SharedPreferences settings = context.getSharedPreferences(
				"config", Context.MODE_APPEND);
		settings.edit().putInt(key, value).commit();
	}

    /**
     * Clears every key in the SharedPreferences passed in, which need not be the "config" file
     * used above; commit writes the change synchronously.
     */
    public static void clearPreference(Context context,SharedPreferences settings){
        SharedPreferences.Editor loginPrefsEditor = settings.edit();
        loginPrefsEditor.clear();
        loginPrefsEditor.commit();
    }

}
