/*
 * Shrinks images for storage. getCompressBitmap decodes a file at a reduced resolution chosen from
 * its height. The two getCompressImgPath overloads scale or decode a bitmap, then step JPEG
 * quality down from 100 until the in-memory encoding fits a kilobyte limit, and write the result
 * to the given path. The String overload also reads the file's rotation through ImageCompressUtil
 * and rotates the bitmap before writing. No state is kept between calls.
 */
package com.jalrovex.ecm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilsCompressImg {

    /**
     * 通过opitons获取bitmap文件，对bitmap进行大小压缩
     *
     * @param filePath
     * @return 文件不存在时返回null
     */
    public static Bitmap getCompressBitmap(String filePath) {
        Bitmap bitmap = null;
        // 大小压缩
        File file = new File(filePath);
        // A missing file returns null before any decoding is attempted.
        if (!file.exists()) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills options.outHeight and outWidth; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int height = options.outHeight;
        // Integer division aims at roughly 200 px of height, e.g. height 1000 gives h = 5 and
        // inSampleSize 5. Heights under 200 give 0, which falls back to 1 (full size).
        int h = height / 200;
        options.inSampleSize = h > 0 ? h : 1;
        options.inJustDecodeBounds = false;// 现在再解码图片
        // The second pass reuses the same options with bounds-only mode off, so it decodes the
        // pixels at the chosen sample size.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;

    }

    public static String getCompressImgPath(Bitmap bitmap, String newFileName) throws IOException {
        int quality = 100;

        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // Both halves reduce to h <= w. Landscape or square bitmaps take this branch with a 100 KB
        // target; taller ones take the else branch with 500 KB.
        if (!(h * 2 < w || h > w) || (w * 2 >= h && h <= w)) {
            int Hset = 1000;// 定位缩放比例
            // h / Hset is integer division before widening, so hh is a whole number of thousands,
            // e.g. h = 2500 gives 2.0.
            float hh = h / Hset;// 获取缩放比例
            int Wset = 1000;
            float WW = w / Wset;
            int be;

            // The larger ratio becomes the divisor only when the smaller one is at least 1. For
            // example, w 3000 and h 2000 give WW = 3, hh = 2, be = 3, which yields about 1000x667.
            // w 1500 and h 800 give hh = 0, so be = 1 (no scaling).
            if (hh >= WW && WW >= 1) {
                be = (int) hh;
            } else if (hh <= WW && hh >= 1) {
                be = (int) WW;
            } else {
                be = 1;

            }
            Matrix m = new Matrix();
            // be divides both axes by the same whole factor, e.g. 2 halves each side.
            m.postScale(1f / be, 1f / be);

            Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);// 缩放后的bitmap
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Trace: the first pass re-encodes at 100 and then drops quality to 90. The next check
            // measures that same 100 encoding, then encodes at 90 and drops to 80, and so on. The
            // loop stops once a measured encoding fits, or right after encoding at 10.
            while (baos.toByteArray().length / 1024 > 100) {
                System.out.println("DevUtilsCompress>>>" + baos.toByteArray().length / 1024);
                baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                if (quality <= 10) {
                    break;
                }
                quality -= 10;
            }

            // The file is written at the current quality, which is 10 below the last encoding that
            // was measured. If the 90 encoding is the first under the limit, the file is written
            // at 80. If the loop never ran, it is written at 100; after the break, at 10.
            FileOutputStream fos = new FileOutputStream(new File(newFileName));
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();

        } else {

            int Hset = 1000;// 定位缩放比例
            float hh = h / Hset;// 获取缩放比例

            int Wset = 1000;
            float WW = w / Wset;
            int be;

            // Here h > w, so hh >= WW. Either condition yields WW whenever it is at least 1, e.g.
            // w 2000 and h 4000 give be = 2, which yields 1000x2000.
            if (hh <= WW && WW >= 1) {
                be = (int) hh;
            } else if (hh >= WW && WW >= 1) {
                be = (int) WW;
            } else {
                be = 1;

            }

            Matrix m = new Matrix();
            m.postScale(1f / be, 1f / be);

            Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);// 缩放后的bitmap
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // This is the same quality-stepping loop as the landscape branch, but with a 500 KB
            // limit.
            while (baos.toByteArray().length / 1024 > 500) {
                System.out.println("DevUtilsCompress>>>" + baos.toByteArray().length / 1024);
                baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                if (quality <= 10) {
                    break;
                }
                quality -= 10;
            }

            FileOutputStream fos = new FileOutputStream(new File(newFileName));
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();

        }

        return newFileName;
    }

    /**
     * Decodes path1 at full size, reduces JPEG quality toward a 300 KB target, rotates the bitmap
     * by the file's stored orientation, writes it to path2 and returns path2.
     */
    public static String getCompressImgPath(String path1, String path2) throws IOException {
        int quality = 100;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode: only the width and height are read here.
        BitmapFactory.decodeFile(path1, options);
        // 解决图片被旋转问题
        int bitmapDegrees = ImageCompressUtil.getBitmapDegree(path1);

        // 由于该对象的option设置为了true了所以，在decodePath时，只能获取到图片的宽高
        int realHeiht = options.outHeight;
        int realWidth = options.outWidth;

        Bitmap newbitmap;

        // The same test as in the bitmap overload reduces to height <= width. Every path below
        // decodes with inSampleSize 1, so the size limit is met only through JPEG quality.
        if (!(realHeiht * 2 < realWidth || realHeiht > realWidth)
                || (realWidth * 2 >= realHeiht && realHeiht <= realWidth)) {
            int Wset = 1000;// 定位缩放比例
            int h = realWidth / Wset;
            if (realHeiht / Wset >= h && h >= 1) {
                // 不按比例缩小，保持原始大小
            }

            options.inJustDecodeBounds = false;
            // Both sides set inSampleSize to 1. Only the side for images under 1080x1920 logs the
            // dimensions.
            if (realWidth >= 1080 && realHeiht >= 1920) {
                options.inSampleSize = 1;
            } else {
                options.inSampleSize = 1;
                MyLog.e("当前图片的宽高----", realWidth + "--------------" + realHeiht);
            }
            newbitmap = BitmapFactory.decodeFile(path1, options);

        } else {
            int Wset = 1000;// 定位缩放比例
            int h = realWidth / Wset;
            if (realHeiht / Wset <= h && h >= 1) {
                // 不按比例缩小，保持原始大小
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            newbitmap = BitmapFactory.decodeFile(path1, options);
            MyLog.e("当前图片的宽高----", realWidth + "--------------" + realHeiht);

        }

        // 图片大小压缩，既然拿到了该图片的临时文件流。那么就直接利用ByteArrayOutputStream写进内容流中，然后获取该内容的长度即可
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 如果内容大于300kb继续压缩，直到满足要求。
        while (baos.toByteArray().length / 1024 > 300) {
            System.out.println("DevUtilsCompress>>>" + baos.toByteArray().length / 1024);
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            // Each pass encodes at the current quality and then lowers it by 10. The quality left
            // when the loop ends is one step below the last encoding that was measured, or 10
            // after the break.
            newbitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            if (quality <= 10) {
                break;
            }
            quality -= 10;
        }

        // 通过几何旋转将bitmap转正
        newbitmap = ImageCompressUtil.rotateBitmapByDegree(newbitmap, bitmapDegrees);

        // Rotation happens after the loop, so sizes were measured on the unrotated bitmap, while
        // the file is written from the rotated one at the chosen quality.
        FileOutputStream fos = new FileOutputStream(new File(path2));
        newbitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);

        fos.flush();
        fos.close();

        return path2;

    }
}
