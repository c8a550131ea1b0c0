/*
 * Encodes cache values with a header holding the creation time and the lifetime, decodes that
 * header again, and converts between drawables, bitmaps and PNG bytes. The header is a 13-digit
 * zero-padded millisecond timestamp, a '-', the lifetime in seconds and a space, and
 * prependTimePrefix puts it in front of the value. stripTimePrefix, splitTimePrefix and isExpired
 * all use hasTimePrefix to check that layout, so a value without a header passes through unchanged
 * and never counts as expired.
 */
package com.jalrovex.ecm.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

class CacheValueCodec {

    // 13-digit zero-padded timestamp, then "-<seconds> "
    private static String buildTimePrefix(int seconds) {
        // Padding to 13 digits keeps the '-' at index 13; for example, a time of 1000 ms with 60
        // seconds gives "0000000001000-60 ".
        StringBuilder builder = new StringBuilder(String.valueOf(System.currentTimeMillis()));
        while (builder.length() < 13) {
            builder.insert(0, "0");
        }
        builder.append("-").append(seconds).append(' ');
        return builder.toString();
    }

    private static byte[] copyRange(byte[] source, int from, int to) {
        int size = to - from;
        if (size < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] result = new byte[size];
        // Math.min copies only bytes that exist, so when to runs past the end of source the extra
        // result bytes stay zero.
        System.arraycopy(source, from, result, 0, Math.min(source.length - from, size));
        return result;
    }

    static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // An opaque drawable needs no alpha channel, so it goes into the smaller RGB_565
            // format, and any other drawable gets ARGB_8888.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                    ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    static String prependTimePrefix(int seconds, String rawValue) {
        return buildTimePrefix(seconds) + rawValue;
    }

    private static byte[] prependTimePrefix(int seconds, byte[] rawValue) {
        byte[] prefix = buildTimePrefix(seconds).getBytes();
        byte[] result = new byte[prefix.length + rawValue.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(rawValue, 0, result, prefix.length, rawValue.length);
        return result;
    }

    static boolean isExpired(String value) {
        return isExpired(value.getBytes());
    }

    private static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    private static Drawable bitmapToDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    static String stripTimePrefix(String value) {
        if (value == null || !hasTimePrefix(value.getBytes())) {
            return value;
        }
        // Drops everything up to and including the first space, which leaves the stored value.
        return value.substring(value.indexOf(' ') + 1, value.length());
    }

    private static boolean isExpired(byte[] value) {
        String[] parts = splitTimePrefix(value);
        // A value without a valid header is treated as never expiring.
        if (parts == null || parts.length != 2) {
            return false;
        }
        String timestamp = parts[0];
        while (timestamp.startsWith("0")) {
            timestamp = timestamp.substring(1, timestamp.length());
        }
        long createdAt = Long.valueOf(timestamp);
        long ttlSeconds = Long.valueOf(parts[1]);
        // Expiry is strict: a value created at 1,000,000 ms with 60 seconds is still live at
        // 1,060,000 ms and expires from 1,060,001 ms.
        return System.currentTimeMillis() > (1000 * ttlSeconds) + createdAt;
    }

    static byte[] stripTimePrefix(byte[] value) {
        return !hasTimePrefix(value) ? value : copyRange(value, indexOfByte(value, ' ') + 1, value.length);
    }

    private static int indexOfByte(byte[] value, char target) {
        for (int index = 0; index < value.length; index++) {
            // The byte is compared with the numeric value of the char, so this finds single-byte
            // characters such as the space.
            if (value[index] == target) {
                return index;
            }
        }
        return -1;
    }

    private static boolean hasTimePrefix(byte[] value) {
        // Requires a '-' at index 13 and the first space after index 14, so at least one lifetime
        // digit sits between them.
        return value != null && value.length > 15 && value[13] == '-' && indexOfByte(value, ' ') > 14;
    }

    private static String[] splitTimePrefix(byte[] value) {
        // Slot 0 holds the 13 timestamp digits and slot 1 holds the lifetime text between the '-'
        // and the first space.
        return !hasTimePrefix(value) ? null : new String[]{
                new String(copyRange(value, 0, 13)),
                new String(copyRange(value, 14, indexOfByte(value, ' ')))
        };
    }

    static Bitmap bytesToBitmap(byte[] value) {
        // An empty array gives null without calling the decoder.
        return value.length == 0 ? null : BitmapFactory.decodeByteArray(value, 0, value.length);
    }
}
