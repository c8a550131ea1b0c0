package com.jalrovex.ecm.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalrovex.ecm.bean.MessageLocationBean;

import java.lang.reflect.Field;

/**
 * Maps MessageLocationBean's text fields to the columns of the chat message table. The column
 * names are the field names, except that "from" and "to" (SQL words) become msg_from and msg_to.
 */
final class MessageColumns {
	static final String[] FIELDS = {"old_type", "user_relation_id", "old_image_path", "old_voice_url",
			"old_message_content", "old_where", "from", "msg_msg", "msg_type", "msg_url", "msg_filename",
			"msg_thumb", "msg_length", "msg_secret", "msg_width", "msg_height", "uuid", "msg_id",
			"chat_type", "created", "modified", "timestamp", "isfromserver", "user_info_id",
			"doctor_info_id", "ask_info_id", "to", "hx_type"};
	static final String[] COLUMNS = new String[FIELDS.length];

	static {
		for (int i = 0; i < FIELDS.length; i++) {
			COLUMNS[i] = column(FIELDS[i]);
		}
	}

	private MessageColumns() {
	}

	private static String column(String field) {
		if (field.equals("from")) {
			return "msg_from";
		}
		if (field.equals("to")) {
			return "msg_to";
		}
		return field;
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field field = MessageLocationBean.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static ContentValues toValues(MessageLocationBean bean) {
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < FIELDS.length; i++) {
				Object value = field(FIELDS[i]).get(bean);
				values.put(COLUMNS[i], value == null ? null : value.toString());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	/** The columns to query: the row id, then COLUMNS in order. */
	static String[] queryColumns() {
		String[] columns = new String[COLUMNS.length + 1];
		columns[0] = "id";
		System.arraycopy(COLUMNS, 0, columns, 1, COLUMNS.length);
		return columns;
	}

	/** The bean of the cursor's current row, read with queryColumns(). */
	static MessageLocationBean fromCursor(Cursor cursor) {
		MessageLocationBean bean = new MessageLocationBean();
		try {
			field("id").set(bean, Integer.valueOf(cursor.getInt(0)));
			for (int i = 0; i < FIELDS.length; i++) {
				field(FIELDS[i]).set(bean, cursor.getString(i + 1));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return bean;
	}
}
