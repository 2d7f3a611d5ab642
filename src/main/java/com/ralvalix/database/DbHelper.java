/*
 * Opens the local SQLite database at schema version 4 through SQLiteOpenHelper. On a fresh install
 * it creates all 16 tables from DbConstants; on an older file it adds the tables introduced by
 * later versions. SQLiteOpenHelper picks the callback by comparing the version stored in the file
 * with 4 when the database is first requested.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper {
	final DbManager manager;

	public DbHelper(DbManager manager, Context context) {
		// DbConstants.DATABASE_NAME names the database file. A stored version below 4 triggers
		// onUpgrade, so a new upgrade case runs only if this number is raised with it.
		super(context, DbConstants.DATABASE_NAME, null, 4);// database name,cursor
												// factory,version.
		this.manager = manager;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(DbConstants.CREATE_BLOOD_PRESSURE_TABLE);
		db.execSQL(DbConstants.CREATE_BLOOD_SUGAR_TABLE);
		db.execSQL(DbConstants.CREATE_HUMANSCALE_TABLE);
		db.execSQL(DbConstants.CREATE_FATSCALE_TABLE);
		db.execSQL(DbConstants.CREATE_ACCOUNTLIST_TABLE);
		db.execSQL(DbConstants.CREATE_ALARMSET_TABLE);
		db.execSQL(DbConstants.CREATE_CONTACT_TABLE);
		db.execSQL(DbConstants.CREATE_HEALTHINFO_TABLE);
		db.execSQL(DbConstants.CREATE_URIC_ACID_TABLE);
		db.execSQL(DbConstants.CREATE_CHOLESTEROL_TABLE);
		db.execSQL(DbConstants.CREATE_TPT_TABLE);
		db.execSQL(DbConstants.CREATE_STEP_TABLE);
		db.execSQL(DbConstants.CREATE_SLEEP_TABLE);
		db.execSQL(DbConstants.CREATE_ECG_TABLE);
		db.execSQL(DbConstants.CREATE_HEALTHCOLLECT_TABLE);
		db.execSQL(DbConstants.CREATE_MESSAGE_TABLE);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 各版本依次贯穿执行，补建缺少的表
		switch (oldVersion) {
		// Worked path: a version 1 file gets message, then ua, chol and tpt, then sleep, ecg and
		// step; a version 3 file gets only the last three. Any other stored version matches no
		// case and changes nothing. IF NOT EXISTS makes repeats harmless, but it also means an
		// edited column list never reaches a table that already exists.
		case 1:
			db.execSQL(DbConstants.CREATE_MESSAGE_TABLE);
		case 2:// 新增尿酸，胆固醇，血氧
			db.execSQL(DbConstants.CREATE_URIC_ACID_TABLE);
			db.execSQL(DbConstants.CREATE_CHOLESTEROL_TABLE);
			db.execSQL(DbConstants.CREATE_TPT_TABLE);
		case 3:// 睡眠和计步和心电
			db.execSQL(DbConstants.CREATE_SLEEP_TABLE);
			db.execSQL(DbConstants.CREATE_ECG_TABLE);
			db.execSQL(DbConstants.CREATE_STEP_TABLE);
			break;
		}
	}
}
