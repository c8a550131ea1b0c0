package com.jalrovex.ecm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalrovex.ecm.bean.SortModel;
import com.jalrovex.ecm.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads provinces, cities and areas from the region database that SplashActivity copies to
 * Config.FILE_DB_DETAIL: province(code, name, sort_letter), city(..., province_code),
 * area(..., city_code).
 */
public class RegionDao {

	public List<SortModel> getProvinces() {
		return query("SELECT code, name, sort_letter FROM province ORDER BY sort_letter, code", null);
	}

	public List<SortModel> getCities(String provinceCode) {
		return query("SELECT code, name, sort_letter FROM city WHERE province_code = ? ORDER BY sort_letter, code",
				new String[] {provinceCode == null ? "" : provinceCode});
	}

	public List<SortModel> getAreas(String cityCode) {
		return query("SELECT code, name, sort_letter FROM area WHERE city_code = ? ORDER BY sort_letter, code",
				new String[] {cityCode == null ? "" : cityCode});
	}

	/** An empty list when the region database has not been copied yet or cannot be read. */
	private List<SortModel> query(String sql, String[] args) {
		List<SortModel> list = new ArrayList<SortModel>();
		if (Config.FILE_DB_DETAIL == null || !Config.FILE_DB_DETAIL.isFile()) {
			return list;
		}
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = SQLiteDatabase.openDatabase(Config.FILE_DB_DETAIL.getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
			cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				list.add(new SortModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
}
