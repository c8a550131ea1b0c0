package com.jalrovex.ecm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.bean.MessageReadRelationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local chat record of each consultation (ask): its messages, its unread count and the
 * marker of the last message sync with the server (ssid).
 */
public class AskRecordStore {
	/** Messages shown per page of a chat. */
	static final int PAGE_SIZE = 20;

	final DatabaseHelper helper;

	public AskRecordStore(Context context) {
		helper = new DatabaseHelper(context);
	}

	// ---- messages ----

	/** Stores one message of a chat (received or sent). */
	public void saveLocationMessage(MessageLocationBean bean) {
		long id = helper.getWritableDatabase().insert(DatabaseHelper.TABLE_MESSAGE, null,
				MessageColumns.toValues(bean));
		if (id >= 0) {
			bean.setId((int) id);
		}
	}

	/** Stores a message that the server's sync returned, once, and moves the sync marker on. */
	public void saveLocation(MessageLocationBean bean) {
		String msgId = bean.getMsg_id();
		if (msgId != null && !msgId.equals("") && hasMessage(msgId)) {
			return;
		}
		saveLocationMessage(bean);
		String mark = bean.getCreated() != null && !bean.getCreated().equals("")
				? bean.getCreated() : bean.getTimestamp();
		if (mark != null && !mark.equals("") && mark.compareTo(getSsid()) > 0) {
			saveSsid(mark);
		}
	}

	/** The same as saveLocation. */
	public void saveMessageLocation(MessageLocationBean bean) {
		saveLocation(bean);
	}

	/** Stores a message this user sent. */
	public void insertMessage(MessageLocationBean bean) {
		saveLocationMessage(bean);
	}

	private boolean hasMessage(String msgId) {
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MESSAGE,
				new String[] {"id"}, "msg_id = ?", new String[] {msgId}, null, null, null, "1");
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Page number page of a chat, counted from the newest message (page 0 holds the newest 20),
	 * oldest first within the page.
	 */
	public List<MessageLocationBean> loadMessages(String askInfoId, int page) {
		List<MessageLocationBean> list = new ArrayList<MessageLocationBean>();
		if (askInfoId == null) {
			return list;
		}
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MESSAGE,
				MessageColumns.queryColumns(), "ask_info_id = ?", new String[] {askInfoId}, null,
				null, "id DESC", (Math.max(page, 0) * PAGE_SIZE) + "," + PAGE_SIZE);
		try {
			while (cursor.moveToNext()) {
				list.add(MessageColumns.fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		Collections.reverse(list);
		return list;
	}

	/** The same as loadMessages: one earlier page when the chat loads more. */
	public List<MessageLocationBean> queryMessages(String askInfoId, int page) {
		return loadMessages(askInfoId, page);
	}

	/** The messages of a chat stored after the message with the given row id, oldest first. */
	public List<MessageLocationBean> loadMessagesAfter(String askInfoId, Integer id) {
		List<MessageLocationBean> list = new ArrayList<MessageLocationBean>();
		if (askInfoId == null) {
			return list;
		}
		String after = String.valueOf(id == null ? 0 : id.intValue());
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MESSAGE,
				MessageColumns.queryColumns(), "ask_info_id = ? AND id > ?",
				new String[] {askInfoId, after}, null, null, "id ASC");
		try {
			while (cursor.moveToNext()) {
				list.add(MessageColumns.fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	// ---- unread counts ----

	/** Stores the unread count of a consultation, replacing the one stored before. */
	public void saveMessageRead(MessageReadRelationBean bean) {
		ContentValues values = new ContentValues();
		values.put("ask_info_id", bean.getAsk_info_id());
		values.put("user_info_id", bean.getUser_info_id());
		values.put("user_relation_id", bean.getUser_relation_id());
		values.put("noreadnum", bean.getNoreadnum());
		if (bean.getAsk_type() != null) {
			values.put("ask_type", bean.getAsk_type());
		} else {
			String known = readColumn("ask_type", bean.getAsk_info_id());
			values.put("ask_type", known);
		}
		helper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE_READ, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	private String readColumn(String column, String askInfoId) {
		if (askInfoId == null) {
			return null;
		}
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_READ,
				new String[] {column}, "ask_info_id = ?", new String[] {askInfoId}, null, null, null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** The unread count of a consultation as text, "0" when none is stored. */
	public String getNoReadNum(String askInfoId) {
		String num = readColumn("noreadnum", askInfoId);
		return num == null || num.equals("") ? "0" : num;
	}

	/** The unread messages of all consultations of one free-question type (0 or 1), as text. */
	public String getNoReadNum(int askType) {
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT SUM(CAST(noreadnum AS INTEGER)) FROM "
				+ DatabaseHelper.TABLE_READ + " WHERE ask_type = ?", new String[] {String.valueOf(askType)});
		try {
			return cursor.moveToFirst() ? String.valueOf(cursor.getLong(0)) : "0";
		} finally {
			cursor.close();
		}
	}

	/** The unread count shown on a consultation's row; the same as getNoReadNum(askId). */
	public String queryByAskId(String askId) {
		return getNoReadNum(askId);
	}

	/** The same as queryByAskId. */
	public String queryByAskInfoId(String askInfoId) {
		return getNoReadNum(askInfoId);
	}

	/** True when the consultation has unread messages. */
	public boolean hasUnread(String askInfoId) {
		return countUnread("ask_info_id = ?", new String[] {askInfoId == null ? "" : askInfoId}) > 0;
	}

	/** True when any consultation has unread messages. */
	public boolean hasAnyUnread() {
		return countUnread(null, null) > 0;
	}

	int countUnread(String where, String[] args) {
		String sql = "SELECT COUNT(*) FROM " + DatabaseHelper.TABLE_READ
				+ " WHERE CAST(noreadnum AS INTEGER) > 0" + (where == null ? "" : " AND " + where);
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/** Marks every message of the consultation read. */
	public void clearUnread(String askInfoId) {
		if (askInfoId == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("noreadnum", "0");
		helper.getWritableDatabase().update(DatabaseHelper.TABLE_READ, values, "ask_info_id = ?",
				new String[] {askInfoId});
	}

	// ---- sync marker ----

	/** The time of the newest message the server's sync has delivered, "" before the first. */
	public String getSsid() {
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_SSID,
				new String[] {"ssid"}, "id = ?", new String[] {"1"}, null, null, null);
		try {
			String ssid = cursor.moveToFirst() ? cursor.getString(0) : null;
			return ssid == null ? "" : ssid;
		} finally {
			cursor.close();
		}
	}

	/** The same as getSsid. */
	public String getMessageInfo() {
		return getSsid();
	}

	public void saveSsid(String ssid) {
		ContentValues values = new ContentValues();
		values.put("id", 1);
		values.put("ssid", ssid);
		helper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE_SSID, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}
}
