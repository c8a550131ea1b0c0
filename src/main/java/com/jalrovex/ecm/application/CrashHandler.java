/*
 * Replaces the process-wide uncaught-exception handler so that a crash shows a toast, writes
 * device details and the stack trace to a log file on external storage, and schedules
 * SplashActivity to start again before the process is killed. init must run first: it stores the
 * context, keeps the previous default handler and builds the restart PendingIntent, and
 * uncaughtException relies on all three. On a crash, handleException starts CrashToastThread,
 * fills deviceInfo through collectDeviceInfo and passes the throwable to saveCrashLog. The handler
 * then waits three seconds, sets an alarm for the current time and kills its own process.
 */
package com.jalrovex.ecm.application;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	// CrashHandler实例
	private static CrashHandler instance = new CrashHandler();
	/**
	 * The handler installed before init; it receives only exceptions that handleException
	 * declines, which happens just for a null throwable.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler; // 系统-默认处理异常
	/**
	 * Filled by collectDeviceInfo and never cleared, so a value from an earlier call stays until
	 * the same key is written again.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();// 用来存储设备信息
	private PendingIntent restartIntent;// 重启应用意图
	Context context;// application context
	/**
	 * Gives the readable part of the log name, so a name has the form
	 * crash-yyyy-MM-dd-HH-mm-ss-<epoch millis>.log.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	public static final String TAG = "CrashHandler";

	/**
	 * 私用构造方法
	 */
	private CrashHandler() {
	}

	/**
	 * 获取CrashHandler的实例<br>
	 * 单例模式
	 */
	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 初始化CrashHandler实例<br>
	 * 获得系统-默认处理方法实例 用于自定义异常发生后的处理<br>
	 * 设置当前实例为系统-默认处理方法<br>
	 * 初始化-重启Intent
	 */
	public void init(Context context) {
		this.context = context;
		// Read before the replacement below; read afterwards it would return this instance, and
		// delegating to it would call this handler again.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);// 设置当前实例为系统-默认处理方法
		Intent intent = new Intent();
		intent.setClassName("com.jalrovex.ecm.activity",
				"com.jalrovex.ecm.activity.SplashActivity");
		// Built once here so the crash path needs no setup; it names SplashActivity by explicit
		// package and class.
		restartIntent = PendingIntent.getActivity(this.context.getApplicationContext(), 0, intent,
				Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/**
	 * 当系统中有未被捕获的异常时<br>
	 * 系统-默认处理Thread.UncaughtExceptionHandler的uncaughtException方法会被调用
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false only for a null throwable, so any real exception takes the
		// else branch, and the else branch also runs when there is no previous handler.
		if (!handleException(ex) && defaultHandler != null) {// 没有拦截异常且系统默认处理方法不为空的时候 使用系统-默认处理方法处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// The pause gives CrashToastThread time to show its message before the process is
				// killed.
				Thread.sleep(3000); // 休眠3秒
				AlarmManager mgr = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				// RTC with the current time makes the alarm due at once; the alarm is held by the
				// system service, so it fires after this process has gone.
				mgr.set(AlarmManager.RTC, System.currentTimeMillis(),
						restartIntent);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 退出程序
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

	/**
	 * 异常捕获后的自定义处理<br>
	 * 主要有：提示、信息收集、保存Log
	 * 
	 * @param ex
	 *            Throwable异常
	 * @return true如果拦截了异常，否则false
	 */
	private boolean handleException(Throwable ex) {

		if (ex == null) {
			return false;
		}
		// A separate thread with its own Looper shows the toast, whatever state the crashing
		// thread is in.
		new CrashToastThread(this).start();

		collectDeviceInfo(context);
		// 保存日志文件
		saveCrashLog(ex);
		return true;
	}

	/**
	 * 保存错误信息到文件中，返回文件名；无法建立目录时返回null
	 */
	@SuppressLint("SdCardPath")
	private String saveCrashLog(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		// Writes each device entry as a key=value line; HashMap order is unspecified, so line
		// order can differ between logs.
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Prints each cause in turn after the top-level trace, until getCause returns null.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);

		String path;
		String fileName;
		try {
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			fileName = "crash-" + time + "-" + timestamp + ".log";
			// 没有外部存储时不写文件
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// Without mounted external storage nothing is written, but the name is still
				// returned.
				return fileName;
			}
			path = Environment.getExternalStorageDirectory()
					+ "/ECM/Log/";
			File file = new File(path);
			// mkdirs creates both ECM and Log if both are missing; its result is not checked, so a
			// failure shows up only when the write below throws.
			if (!file.exists()) {
				file.mkdirs();
			}
		} catch (Exception e) {
			// Any failure while building the name or the path returns null and skips writing.
			return null;
		}
		try {
			// Write errors are caught and ignored, so the name is returned whether or not the file
			// was written.
			FileOutputStream fos = new FileOutputStream(path + fileName);
			fos.write(sb.toString().getBytes());
			fos.close();
		} catch (Exception e) {
		}
		return fileName;
	}

	/**
	 * Adds this package's version data and the value of every readable static field of Build; each
	 * failure skips only its own item.
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A null versionName is stored as the text null, so map values are never null.
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Build fields are static, so get takes null as the instance; a field holding null
				// throws on toString and the catch skips it.
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
			}
		}
	}

}
