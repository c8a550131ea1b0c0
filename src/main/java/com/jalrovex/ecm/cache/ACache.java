package com.jalrovex.ecm.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache of strings under the app's cache folder (cache/ACache). A value put with a
 * lifetime carries CacheValueCodec's time header; once the lifetime has passed getAsString drops
 * the entry and answers null.
 */
public class ACache {
	private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();
	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	public static ACache get(Context context) {
		File dir = new File(context.getCacheDir(), "ACache");
		synchronized (INSTANCES) {
			String key = dir.getAbsolutePath();
			ACache cache = INSTANCES.get(key);
			if (cache == null) {
				cache = new ACache(dir);
				INSTANCES.put(key, cache);
			}
			return cache;
		}
	}

	/** Stores value under key for the given number of seconds. */
	public void put(String key, String value, int saveTime) {
		if (key == null || value == null) {
			return;
		}
		write(fileOf(key), CacheValueCodec.prependTimePrefix(saveTime, value));
	}

	/** The value stored under key, or null when there is none or its lifetime has passed. */
	public String getAsString(String key) {
		if (key == null) {
			return null;
		}
		File file = fileOf(key);
		String stored = read(file);
		if (stored == null) {
			return null;
		}
		if (CacheValueCodec.isExpired(stored)) {
			file.delete();
			return null;
		}
		return CacheValueCodec.stripTimePrefix(stored);
	}

	/** One file per key, named by the key's hash so any text can be a key. */
	private File fileOf(String key) {
		return new File(dir, String.valueOf(key.hashCode()));
	}

	private synchronized void write(File file, String text) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private synchronized String read(File file) {
		if (!file.exists()) {
			return null;
		}
		try (InputStream in = new FileInputStream(file)) {
			byte[] buffer = new byte[(int) file.length()];
			int offset = 0;
			int count;
			while (offset < buffer.length && (count = in.read(buffer, offset, buffer.length - offset)) != -1) {
				offset += count;
			}
			return new String(buffer, 0, offset, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
