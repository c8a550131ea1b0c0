package com.jalrovex.ecm.utils;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Makes the location client of a screen and sets its options; the screen registers its listener
 * and starts the client itself.
 */
public class BDUtils {
	private final Context context;

	public BDUtils(Context context) {
		this.context = context;
	}

	public LocationClient getLocationClient() {
		return new LocationClient(context.getApplicationContext());
	}

	/** One fix with GPS allowed, in Baidu coordinates (bd09ll), with the address. */
	public void initLocation(LocationClient locationClient) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
	}
}
