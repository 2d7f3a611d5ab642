/*
 * Lazily builds one DbHelper on the first call and returns its writable database, which
 * SQLiteOpenHelper keeps open and hands back on later calls, so the DAOs share one connection.
 * getDatabase is synchronized so two threads cannot build two helpers. Exceptions from closing are
 * swallowed.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DbManager {
	private static DbManager instance = null;
	private DbHelper dbHelper = null;

	private DbManager(Context context) {
		dbHelper = new DbHelper(this, context);
	}

	public static synchronized SQLiteDatabase getDatabase(Context context) {
		if (instance == null) {
			instance = new DbManager(context);
		}
		return instance.dbHelper.getWritableDatabase();
	}

	public static void closeDatabase(SQLiteDatabase db) {
		try {
			db.close();
		} catch (Exception e) {
			// 关闭失败时忽略
		}
	}
}
