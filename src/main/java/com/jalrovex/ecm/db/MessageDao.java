package com.jalrovex.ecm.db;

import android.content.Context;
import android.database.Cursor;

import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.bean.MessageReadRelationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat record under the names the consultation lists and the offline receiver use; the
 * store itself is AskRecordStore.
 */
public class MessageDao extends AskRecordStore {

	public MessageDao(Context context) {
		super(context);
	}

	public void saveMessage(MessageLocationBean bean) {
		saveLocationMessage(bean);
	}

	public void saveReadRelation(MessageReadRelationBean bean) {
		saveMessageRead(bean);
	}

	public String getUnreadNum(String askInfoId) {
		return getNoReadNum(askInfoId);
	}

	/** The family members (relation ids) that have consultations with unread messages. */
	public List<String> getRelationIds() {
		List<String> ids = new ArrayList<String>();
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT DISTINCT user_relation_id FROM "
				+ DatabaseHelper.TABLE_READ + " WHERE CAST(noreadnum AS INTEGER) > 0"
				+ " AND user_relation_id IS NOT NULL AND user_relation_id != ?", new String[] {""});
		try {
			while (cursor.moveToNext()) {
				ids.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return ids;
	}

	/** True when a consultation of the user with this id has unread messages. */
	@Override
	public boolean hasUnread(String userId) {
		return countUnread("user_info_id = ?", new String[] {userId == null ? "" : userId}) > 0;
	}
}
