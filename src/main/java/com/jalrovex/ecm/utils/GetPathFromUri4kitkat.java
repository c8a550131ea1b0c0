package com.jalrovex.ecm.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked content Uri (gallery, documents, downloads or a plain file Uri) into a file path.
 */
public class GetPathFromUri4kitkat {

	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				// "primary:DCIM/a.jpg" names a file on the primary storage.
				String[] parts = docId.split(":", 2);
				if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
					return Environment.getExternalStorageDirectory() + "/" + parts[1];
				}
				return null;
			}
			if ("com.android.providers.downloads.documents".equals(authority)) {
				if (docId.startsWith("raw:")) {
					return docId.substring(4);
				}
				try {
					Uri contentUri = ContentUris.withAppendedId(
							Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
					return queryDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			}
			if ("com.android.providers.media.documents".equals(authority)) {
				// "image:42" names row 42 of the image, video or audio table.
				String[] parts = docId.split(":", 2);
				Uri contentUri = null;
				if ("image".equals(parts[0])) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(parts[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(parts[0])) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				if (contentUri == null || parts.length < 2) {
					return null;
				}
				return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?",
						new String[] {parts[1]});
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return queryDataColumn(context, uri, null, null);
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/** The _data column (the file path) of the first row the query returns, or null. */
	private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String column = MediaStore.MediaColumns.DATA;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] {column}, selection,
					selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(column));
			}
		} catch (RuntimeException e) {
			MyLog.e("GetPathFromUri4kitkat", "no path for " + uri + ": " + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
