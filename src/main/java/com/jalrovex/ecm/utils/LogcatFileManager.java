package com.jalrovex.ecm.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies this process's log to a dated file under ECM/Log on external storage (or the app's own
 * files folder when there is none) while the app runs.
 */
public class LogcatFileManager {
	private static LogcatFileManager instance;
	private Process process;
	private Thread copier;
	private File logFile;

	private LogcatFileManager() {
	}

	public static synchronized LogcatFileManager getInstance() {
		if (instance == null) {
			instance = new LogcatFileManager();
		}
		return instance;
	}

	public synchronized void startLogcatManager(Context context) {
		if (process != null) {
			return;
		}
		File dir;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = new File(Environment.getExternalStorageDirectory(), "ECM/Log");
		} else {
			dir = new File(context.getFilesDir(), "Log");
		}
		if (!dir.exists() && !dir.mkdirs()) {
			return;
		}
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		logFile = new File(dir, "logcat-" + day + ".log");
		try {
			process = Runtime.getRuntime().exec(new String[] {"logcat", "-v", "time",
					"--pid=" + android.os.Process.myPid()});
		} catch (IOException | RuntimeException e) {
			// No log tool on this system: the app runs without a log file.
			process = null;
			return;
		}
		final Process running = process;
		final File target = logFile;
		copier = new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buffer = new byte[4096];
				try (InputStream in = running.getInputStream();
						OutputStream out = new FileOutputStream(target, true)) {
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						out.flush();
					}
				} catch (IOException e) {
					// The process was stopped or the file cannot be written: copying ends.
				}
			}
		}, "logcat-file");
		copier.setDaemon(true);
		copier.start();
	}

	public synchronized void stopLogcatManager() {
		if (process != null) {
			process.destroy();
			process = null;
		}
		if (copier != null) {
			copier.interrupt();
			copier = null;
		}
	}
}
