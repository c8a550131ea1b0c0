package com.jalrovex.ecm.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.db.DatabaseHelper;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The app's shared static helpers: screen sizes, dates, distances, intents, the QR code and the
 * local account data.
 */
public class MyCommonUtils {

	/** The keys of the signed-in account that leaving it clears. */
	private static final String[] ACCOUNT_KEYS = {Config.SP_USERSID, Config.SP_USERID,
			Config.SP_HX_USERNAME, Config.SP_HX_PASSWORD, Config.SP_NICKNAME, Config.SP_PASSWORD,
			Config.SP_PHONE, Config.SP_PLATFORM, Config.SP_JWUSERID};

	/** Drops a fraction that is zero and trailing zeros of a decimal: "38.00" to "38", "12.50" to "12.5". */
	public static String StrToString(String value) {
		if (value == null) {
			return "";
		}
		String s = value.trim();
		if (s.indexOf('.') > 0 && s.matches("-?\\d+\\.\\d*")) {
			s = s.replaceAll("0+$", "");
			s = s.replaceAll("\\.$", "");
		}
		return s;
	}

	/** Forgets the signed-in account: its stored keys and the session token. */
	public static void cleanLocalData(Context context) {
		for (String key : ACCOUNT_KEYS) {
			SharedPreferencesUtil.setPrefString(context, key, "");
		}
		MyApplication.token = "";
	}

	/** Opens cls from context; with finish set, the calling screen closes. */
	public static void createIntent(Context context, Class<?> cls, boolean finish) {
		Intent intent = new Intent(context, cls);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		if (finish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/** The seven days starting with the given one (same time of day). */
	public static List<Date> dateToWeek(Date date) {
		List<Date> days = new ArrayList<Date>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		for (int i = 0; i < 7; i++) {
			days.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}

	/** Deletes the file at path if there is one. */
	public static void deleteFile(String path) {
		if (path == null || path.equals("")) {
			return;
		}
		File file = new File(path);
		if (file.isFile()) {
			file.delete();
		}
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Formats a time as yyyy-MM-dd HH:mm: a Date, milliseconds (a number or digits), or text that
	 * is returned as it is.
	 */
	public static String formatTimeStamp(Object time) {
		if (time == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		if (time instanceof Date) {
			return format.format((Date) time);
		}
		if (time instanceof Number) {
			return format.format(new Date(((Number) time).longValue()));
		}
		String text = time.toString();
		if (text.matches("\\d{10,13}")) {
			long millis = Long.parseLong(text);
			if (text.length() == 10) {
				millis *= 1000;
			}
			return format.format(new Date(millis));
		}
		return text;
	}

	/** The application meta-data value under key (the release channel), or "" without one. */
	public static String getChannelName(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.get(key) != null) {
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Great-circle distance in metres between (lat1, lng1) and (lat2, lng2); the second point
	 * comes as text and unreadable text gives 0.
	 */
	public static double getDistance(double lat1, String lat2, double lng1, String lng2) {
		double latitude2;
		double longitude2;
		try {
			latitude2 = Double.parseDouble(lat2);
			longitude2 = Double.parseDouble(lng2);
		} catch (RuntimeException e) {
			return 0;
		}
		double earthRadius = 6378137.0;
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(latitude2);
		double dLat = radLat1 - radLat2;
		double dLng = Math.toRadians(lng1) - Math.toRadians(longitude2);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * earthRadius * Math.asin(Math.sqrt(a));
	}

	public static String getGUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static int getScreenWidth(Context context) {
		return getMetrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return getMetrics(context).heightPixels;
	}

	private static DisplayMetrics getMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (manager != null) {
			manager.getDefaultDisplay().getMetrics(metrics);
		} else {
			metrics = context.getResources().getDisplayMetrics();
		}
		return metrics;
	}

	/**
	 * A QR code of content, width x height pixels, black on white, with a white square of
	 * logoWidth pixels kept free in the middle for a logo (high error correction keeps it
	 * readable).
	 */
	public static Bitmap getTwoCode(String content, int width, int height, int logoWidth)
			throws WriterException {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int half = logoWidth / 2;
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				boolean inLogo = logoWidth > 0 && Math.abs(x - w / 2) < half && Math.abs(y - h / 2) < half;
				pixels[y * w + x] = matrix.get(x, y) && !inLogo ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** The app's version code, 0 if it cannot be read. */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The height a view takes when measured without limits. */
	public static int getViewHeight(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		return view.getMeasuredHeight();
	}

	/** The weekday of date, e.g. "星期一". */
	public static String getWeekOfDate(Date date) {
		String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** True when the app's own process is not the one in the foreground. */
	public static boolean isApplicationBroughtToBackground(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == android.os.Process.myPid()) {
					return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	/**
	 * A half day can be booked unless it has begun: today's morning ("上午") until 12:00, today's
	 * afternoon ("下午") until 18:00; a past day never. A refused choice is told in a toast.
	 */
	public static boolean isCanSelectDate(Context context, Date date, String time) {
		if (date == null) {
			Toast.makeText(context, "请选择预约时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		Calendar now = Calendar.getInstance();
		Calendar chosen = Calendar.getInstance();
		chosen.setTime(date);
		int nowDay = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
		int chosenDay = chosen.get(Calendar.YEAR) * 1000 + chosen.get(Calendar.DAY_OF_YEAR);
		boolean allowed;
		if (chosenDay > nowDay) {
			allowed = true;
		} else if (chosenDay < nowDay) {
			allowed = false;
		} else {
			int hour = now.get(Calendar.HOUR_OF_DAY);
			if ("上午".equals(time)) {
				allowed = hour < 12;
			} else if ("下午".equals(time)) {
				allowed = hour < 18;
			} else {
				allowed = true;
			}
		}
		if (!allowed) {
			Toast.makeText(context, "该时间段已过，请选择其他时间", Toast.LENGTH_SHORT).show();
		}
		return allowed;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** True when a stored system message is still unread. */
	public static boolean isShowSystemMessage(Context context) {
		return new DatabaseHelper(context).hasUnreadSystemMessage();
	}

	/** Rounds to two decimals, half up: 1.234 gives 1.23, 1.235 gives 1.24. */
	public static double myround(double value) {
		return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Shows the home screen's dots: the second tab's when a chat has unread messages, the first
	 * tab's when a system message is unread.
	 */
	public static void setNoReadNum(Context context) {
		View chatBadge = HomeActivity.badgeView1;
		if (chatBadge != null) {
			boolean chatUnread = new AskRecordStore(context).hasAnyUnread();
			chatBadge.setVisibility(chatUnread ? View.VISIBLE : View.GONE);
		}
		View systemBadge = HomeActivity.badgeView;
		if (systemBadge != null) {
			systemBadge.setVisibility(isShowSystemMessage(context) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * A reply said the session token is no longer valid: tell the user, forget the account and
	 * open the login screen.
	 */
	public static void showTokenMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		cleanLocalData(context);
		Intent intent = new Intent(context, LoginActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
