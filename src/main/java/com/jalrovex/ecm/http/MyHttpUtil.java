/*
 * Downloads a file over HTTP into a folder. Each call runs on its own thread, and the result is
 * reported to a ResultCallback on the main thread. The bytes are written to a ".part" file and
 * only renamed to the target name once complete.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files (voice notes) into the app's folders.
 */
public class MyHttpUtil {
	/**
	 * Made lazily by getInstance and kept for the process.
	 */
	private static MyHttpUtil instance;
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whatever thread posts them.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private MyHttpUtil() {
	}

	public static synchronized MyHttpUtil getInstance() {
		if (instance == null) {
			instance = new MyHttpUtil();
		}
		return instance;
	}

	/**
	 * Downloads url into dir/fileName on a worker thread, then calls Success("success") or
	 * Error(reason) on the main thread. When key is not empty, "key=value" is added to the query.
	 */
	public void downloadFile(Context context, final String key, final String value, final String url,
			final File dir, final String fileName, final ResultCallback callback) {
		// A new thread per call, so several downloads can run at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					download(withQuery(url, key, value), dir, fileName);
					post(callback, true, "success");
				} catch (IOException | RuntimeException e) {
					MyLog.e("MyHttpUtil", "download of " + url + " failed: " + e);
					// String.valueOf turns a null exception message into the text "null" rather
					// than passing null.
					post(callback, false, String.valueOf(e.getMessage()));
				}
			}
		}, "download").start();
	}

	private static String withQuery(String url, String key, String value) throws IOException {
		if (key == null || key.equals("")) {
			return url;
		}
		String pair = java.net.URLEncoder.encode(key, "UTF-8") + "="
				+ java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
		return url + (url.contains("?") ? "&" : "?") + pair;
	}

	private static void download(String url, File dir, String fileName) throws IOException {
		// An unusable target fails before any connection is opened.
		if (dir == null || fileName == null || fileName.equals("")) {
			throw new IOException("no target file");
		}
		File target = new File(dir, fileName);
		File parent = target.getParentFile();
		// Missing folders are created; failing to create them aborts the download.
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("cannot create " + parent);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Connecting may take 15 s and each read may wait 60 s before a timeout exception.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(60000);
		try {
			int status = connection.getResponseCode();
			// Any status other than 200 is a failure, reported with its number.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("status " + status);
			}
			// Writing to the side file means a failed transfer never leaves a partial file under
			// the target name.
			File partial = new File(target.getPath() + ".part");
			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(partial)) {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			}
			// An old file is removed first, because renameTo may not replace an existing file.
			if (target.exists()) {
				target.delete();
			}
			if (!partial.renameTo(target)) {
				throw new IOException("cannot write " + target);
			}
		} finally {
			// In finally, so the connection is released on every path, failures included.
			connection.disconnect();
		}
	}

	/**
	 * A null callback means the result is dropped.
	 */
	private void post(final ResultCallback callback, final boolean ok, final String text) {
		if (callback == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					callback.Success(text);
				} else {
					callback.Error(text);
				}
			}
		});
	}
}
