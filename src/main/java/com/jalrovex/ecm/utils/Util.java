/*
 * Sends a JSON POST and returns the raw reply. Every failure becomes an empty array, so callers
 * never see an exception and must check for zero length instead.
 */
package com.jalrovex.ecm.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

	/**
	 * Posts entity (UTF-8 text) to url and returns the reply body; an empty array when the post
	 * fails or the status is not 200.
	 */
	public static byte[] httpPost(String url, String entity) {
		if (url == null || url.length() == 0) {
			return new byte[0];
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Accept", "application/json");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// A null entity is sent as an empty body rather than rejected.
			byte[] body = entity == null ? new byte[0] : entity.getBytes("UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			// Only status 200 counts, so any other 2xx code also gives an empty array, after being
			// logged.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				MyLog.e("Util.httpPost", "status " + connection.getResponseCode() + " from " + url);
				return new byte[0];
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream result = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					result.write(buffer, 0, count);
				}
				return result.toByteArray();
			}
		} catch (IOException e) {
			MyLog.e("Util.httpPost", "post to " + url + " failed: " + e);
			return new byte[0];
		} finally {
			// Runs on every return path, including the early empty-array ones, so the connection
			// is released each time.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
