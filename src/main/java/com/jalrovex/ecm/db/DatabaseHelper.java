package com.jalrovex.ecm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrovex.ecm.bean.SystemMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database: chat messages, their unread counts per consultation, the message
 * sync marker (ssid) and the system messages of the message centre. This class also reads and
 * writes the system messages; AskRecordStore and MessageDao handle the chat tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	static final String DB_NAME = "ecm_local.db";
	static final int DB_VERSION = 1;

	static final String TABLE_MESSAGE = "chat_message";
	static final String TABLE_READ = "message_read";
	static final String TABLE_SSID = "message_ssid";
	static final String TABLE_SYSTEM = "system_message";

	public DatabaseHelper(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (String column : MessageColumns.COLUMNS) {
			columns.append(", ").append(column).append(" TEXT");
		}
		db.execSQL("CREATE TABLE " + TABLE_MESSAGE + " (" + columns + ")");
		db.execSQL("CREATE INDEX idx_message_ask ON " + TABLE_MESSAGE + " (ask_info_id)");
		db.execSQL("CREATE TABLE " + TABLE_READ + " (ask_info_id TEXT PRIMARY KEY, user_info_id TEXT,"
				+ " user_relation_id TEXT, noreadnum TEXT, ask_type TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_SSID + " (id INTEGER PRIMARY KEY, ssid TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_SYSTEM + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " title TEXT, message TEXT, date TEXT, isread TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_READ);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SSID);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SYSTEM);
		onCreate(db);
	}

	/** Stores a new system message; its id is set to the new row's. */
	public void insertSystemMessage(SystemMessageBean bean) {
		ContentValues values = new ContentValues();
		values.put("title", bean.getTitle());
		values.put("message", bean.getMessage());
		values.put("date", bean.getDate());
		values.put("isread", bean.getIsread() == null ? "0" : bean.getIsread());
		long id = getWritableDatabase().insert(TABLE_SYSTEM, null, values);
		bean.setId((int) id);
	}

	/** All system messages, newest first. */
	public List<SystemMessageBean> getSystemMessages() {
		List<SystemMessageBean> list = new ArrayList<SystemMessageBean>();
		Cursor cursor = getReadableDatabase().query(TABLE_SYSTEM,
				new String[] {"id", "title", "message", "date", "isread"}, null, null, null, null,
				"id DESC");
		try {
			while (cursor.moveToNext()) {
				SystemMessageBean bean = new SystemMessageBean();
				bean.setId(cursor.getInt(0));
				bean.setTitle(cursor.getString(1));
				bean.setMessage(cursor.getString(2));
				bean.setDate(cursor.getString(3));
				bean.setIsread(cursor.getString(4));
				list.add(bean);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/** The same list as getSystemMessages. */
	public List<SystemMessageBean> getAllMessages() {
		return getSystemMessages();
	}

	public void markAsRead(int id) {
		ContentValues values = new ContentValues();
		values.put("isread", "1");
		getWritableDatabase().update(TABLE_SYSTEM, values, "id = ?", new String[] {String.valueOf(id)});
	}

	public void markAllRead() {
		ContentValues values = new ContentValues();
		values.put("isread", "1");
		getWritableDatabase().update(TABLE_SYSTEM, values, null, null);
	}

	/** True when some system message is still unread. */
	public boolean hasUnreadSystemMessage() {
		Cursor cursor = getReadableDatabase().query(TABLE_SYSTEM, new String[] {"id"},
				"isread = ?", new String[] {"0"}, null, null, null, "1");
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}
}
