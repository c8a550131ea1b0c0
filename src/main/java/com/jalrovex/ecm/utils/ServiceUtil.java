/*
 * Schedules, cancels and detects the background token service. One method arms a repeating wake-up
 * alarm that starts TokenService. Another cancels that alarm by rebuilding the matching
 * PendingIntent, and a third scans the running services by class name.
 */
package com.jalrovex.ecm.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalrovex.ecm.service.TokenService;

import java.util.List;

public class ServiceUtil {
	
	public static void invokeTimerPOIService(Context context) {
		
		MyLog.e("ServiceUtil-AlarmManager", "invokeTimerPOIService was called..");
		
		Intent timerService = new Intent(context, TokenService.class);
		timerService.setAction("com.jalrovex.ecm.service.TokenService");
		PendingIntent pi = null;
		try {
			pi = PendingIntent.getService(context, 0, timerService, PendingIntent.FLAG_UPDATE_CURRENT);
		} catch (Exception e) {
			MyLog.e("ServiceUtil-AlarmManager", "failed to start " + e.toString());
		}
		
		
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// The first run fires 3,000,000 ms (50 minutes) from now and then repeats at that
		// interval; RTC_WAKEUP wakes the device to deliver it.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3000000L,
				3000000L, pi);
	}
	
	public static void cancleAlarmManager(Context context) {
		MyLog.e("ServiceUtil-AlarmManager", "cancleAlarmManager was called..");

		
		Intent timerService = new Intent(context, TokenService.class);
		timerService.setAction("com.jalrovex.ecm.service.TokenService");
		PendingIntent pi = null;
		// The Intent, action and request code 0 must match those used in invokeTimerPOIService, or
		// cancel finds no alarm to remove.
		pi = PendingIntent.getService(context, 0, timerService, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pi);
	}

	public static boolean isServiceRunning(Context context, String mclass) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(50);
		boolean isRunning = false;
		if (runningService != null && runningService.size() >= 1) {
			for (int i = 0; i < runningService.size(); i++) {
				String serviceName = runningService.get(i).service
						.getClassName().toString();
				// This is a substring match, so passing "TokenService" matches the fully qualified
				// class name; only the first 50 running services are checked.
				if (serviceName.contains(mclass)) {
					isRunning = true;
					break;
				}
			}
			MyLog.e("ServiceUtil-AlarmManager", mclass + " isRunning =  " + isRunning);
			return isRunning;
		} else {
			return false;
		}

	}
}
