/*
 * Holds the source file, gear and listener that the chained calls set, and launch reads them
 * later. launch starts one worker thread per call, so every call writes a new JPEG file. That
 * thread runs compress, which decodes, shrinks, turns and re-encodes the picture before writing
 * it. A success or a failure is then posted to the main thread. If load is never called, source is
 * null and the listener gets onError with a FileNotFoundException.
 */
package com.jalrovex.ecm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.jalrovex.ecm.config.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one picture for upload on a worker thread:
 * get(context).load(file).putGear(THIRD_GEAR).setCompressListener(listener).launch().
 * onStart comes at once; onSuccess (with the compressed JPEG in the app's image folder) or
 * onError comes later on the main thread.
 */
public class Luban {
	/** Strong compression: the longest side at most 1280 pixels and the file at most about 200 KB. */
	public static final int THIRD_GEAR = 3;
	/** Light compression: the longest side at most 1920 pixels and the file at most about 500 KB. */
	public static final int FIRST_GEAR = 1;

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private File source;
	/**
	 * Any gear value other than FIRST_GEAR gets the strong limits in compress, not only
	 * THIRD_GEAR.
	 */
	private int gear = THIRD_GEAR;
	private OnCompressListener listener;

	private Luban(Context context) {
		this.context = context;
	}

	public static Luban get(Context context) {
		return new Luban(context);
	}

	public Luban load(File file) {
		this.source = file;
		return this;
	}

	public Luban putGear(int gear) {
		this.gear = gear;
		return this;
	}

	public Luban setCompressListener(OnCompressListener listener) {
		this.listener = listener;
		return this;
	}

	public void launch() {
		if (listener != null) {
			listener.onStart();
		}
		// onStart has already run on the calling thread before this worker starts.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final File result = compress();
					post(new Runnable() {
						@Override
						public void run() {
							if (listener != null) {
								listener.onSuccess(result);
							}
						}
					});
				} catch (final Throwable e) {
					post(new Runnable() {
						@Override
						public void run() {
							if (listener != null) {
								listener.onError(e);
							}
						}
					});
				}
			}
		}, "luban").start();
	}

	private void post(Runnable runnable) {
		mainHandler.post(runnable);
	}

	private File compress() throws IOException {
		if (source == null || !source.isFile()) {
			throw new FileNotFoundException("no picture: " + source);
		}
		int maxSide = gear == FIRST_GEAR ? 1920 : 1280;
		int maxBytes = (gear == FIRST_GEAR ? 500 : 200) * 1024;
		String path = source.getAbsolutePath();

		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the size without loading pixels; a file the decoder cannot
		// read leaves width and height non-positive.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("not a picture: " + path);
		}
		int longest = Math.max(options.outWidth, options.outHeight);
		// Doubles the sample while half the longest side still reaches maxSide: at 4000 px and
		// 1280, sample 2 gives 2000, and 4000/4 = 1000 stops the loop.
		int sample = 1;
		while (longest / (sample * 2) >= maxSide) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			throw new IOException("cannot decode: " + path);
		}
		// A power-of-two sample can leave the side at up to almost twice maxSide, so an exact
		// scale follows: 2000x1500 times 0.64 gives 1280x960.
		int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (side > maxSide) {
			float scale = (float) maxSide / side;
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			bitmap = scaled;
		}
		// rotateBitmapByDegree recycles its input when it makes a new bitmap, so only the returned
		// one may be used.
		bitmap = ImageCompressUtil.rotateBitmapByDegree(bitmap, ImageCompressUtil.getBitmapDegree(path));

		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		// Quality steps down by 10 from 90 to 20, so there are at most eight encodings; at 20 the
		// bytes are kept even if still over maxBytes.
		while (bytes.size() > maxBytes && quality > 20) {
			bytes.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		}
		// The JPEG bytes are already in memory, so the pixels can be freed before the file is
		// written.
		bitmap.recycle();

		File dir = imageDir();
		// The time and the path hash keep names apart when several pictures compress at once.
		File target = new File(dir, "compress_" + System.currentTimeMillis() + "_"
				+ Math.abs(path.hashCode()) + ".jpg");
		try (OutputStream out = new FileOutputStream(target)) {
			bytes.writeTo(out);
		}
		return target;
	}

	/** The app's image folder (ECM/Image), or its cache folder before that is set up. */
	private File imageDir() {
		File dir = Config.FILE_IMAGE != null ? Config.FILE_IMAGE : new File(context.getCacheDir(), "Image");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
