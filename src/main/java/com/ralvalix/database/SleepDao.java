/*
 * Stores sleep records in the sleep table and rebuilds SleepData objects from it. insert binds
 * sixteen fields by position. findById and findAll read columns back at fixed cursor indices, so
 * the SQL column order and the setter order must change together. beginTransaction and
 * commitTransaction bracket a batch of calls on the same handle, and deleteAll empties the table.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class SleepDao  {

	/**
	 * Handle obtained from DbManager in the constructor; every query, write and transaction call
	 * in this class runs on it.
	 */
	private SQLiteDatabase db;

	public SleepDao(Context ctx) {
		db = DbManager.getDatabase(ctx);
	}// end construct

    /**
     * 插入一条记录
     */
    public final void insert(SleepData sleepData) {
        // The time column stores the result of DateUtils.parseTimestampMillis, not getDateLabel()
        // itself. Reads give that stored value back as a string, so a round trip need not return
        // the original time text.
        db.execSQL(
                "insert into sleep (allday,fallasleep,wakeup,deepsleep,latentsleep,sober,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        sleepData.getDstime(),// 全天睡眠时间
                        sleepData.getDeeptime(),//入睡时间
                        sleepData.getLighttime(),// 醒脑时间
                        sleepData.getLongwtime(),//深睡时间
                        sleepData.getSleeptime(),//浅睡时间
                        sleepData.getWaketime(),//清醒时间
                        DateUtils.parseTimestampMillis(sleepData.getDateLabel()),
                        sleepData.getWeek(),// week
                        sleepData.getUpload(),// upload
                        sleepData.getAwakeCount(),// restype
                        sleepData.getCreateTime(),// id
                        sleepData.getCommMode(), //comm
                        sleepData.getFac(),  //facm
                        sleepData.getMeaMode(),  //mealm
                        sleepData.getRealRec(), //realrec
                        sleepData.getProductMode() //product
                });
    }

	/**
	 * 通过id查找
	 */
	public final SleepData findById(String id) {
		SleepData sleepData = null;
		// The explicit column list fixes the indices read below: 0 is _id and 11 is id. The id
		// column holds what insert took from getCreateTime, so the argument is matched against
		// that value.
		Cursor cursor = db
				.rawQuery(
						"select _id,allday,fallasleep,wakeup,deepsleep,latentsleep," +
								"sober,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode" +
								" from sleep where id=?",
						new String[] { id });
		try {
			// Only the first matching row is read; with no match sleepData stays null and null is
			// returned.
			if (cursor.moveToNext()) {
				sleepData = new SleepData();
				// insert never writes _id, so this value comes from the table row itself, not from
				// the object that was inserted.
				sleepData.setId(cursor.getInt(0));
				sleepData.setDstime(cursor.getString(1));
				sleepData.setDeeptime(cursor.getString(2));
				sleepData.setLighttime(cursor.getString(3));
				sleepData.setLongwtime(cursor.getString(4));
				sleepData.setSleeptime(cursor.getString(5));
				sleepData.setWaketime(cursor.getString(6));
				sleepData.setDateLabel(cursor.getString(7));
				sleepData.setWeek(cursor.getInt(8));
				sleepData.setUpload(cursor.getInt(9));
				// restype maps back to awakeCount and the id column to createTime, the same pairs
				// insert writes.
				sleepData.setAwakeCount(cursor.getInt(10));
				sleepData.setCreateTime(cursor.getString(11));
                sleepData.setCommMode(cursor.getInt(12));
                sleepData.setFac(cursor.getInt(13));
                sleepData.setMeaMode(cursor.getInt(14));
                sleepData.setRealRec(cursor.getInt(15));
                sleepData.setProductMode(cursor.getString(16));
			}
		} catch (Exception e) {

		} finally {
			// The cursor is closed on every path. Any exception while reading is caught, and the
			// method returns whatever sleepData held at that moment.
			if (cursor != null) {
				cursor.close();
			}
		}
		return sleepData;
	}// end findById


    /**
     * Each call must be followed by commitTransaction, or the transaction stays open on this
     * handle.
     */
    public final void beginTransaction() {
        db.beginTransaction();
    }

    public final void commitTransaction() {
        // Marks the open transaction successful and ends it, committing every write since
        // beginTransaction. SQLiteDatabase throws IllegalStateException here if no transaction is
        // open on this thread.
        db.setTransactionSuccessful();
        db.endTransaction();
    }


	public final List findAll() {
		List list = new ArrayList();
		// select * returns columns in table order, and the indices below copy findById's explicit
		// list, so they only line up if the sleep table declares its columns in that order. Rows
		// come back with the largest time value first.
		Cursor cursor = db.rawQuery(
                "select * from sleep order by time desc",
				null);

		try {
			while (cursor.moveToNext()) {
                SleepData sleepData = new SleepData();
                sleepData.setId(cursor.getInt(0));
                sleepData.setDstime(cursor.getString(1));
                sleepData.setDeeptime(cursor.getString(2));
                sleepData.setLighttime(cursor.getString(3));
                sleepData.setLongwtime(cursor.getString(4));
                sleepData.setSleeptime(cursor.getString(5));
                sleepData.setWaketime(cursor.getString(6));
                sleepData.setDateLabel(cursor.getString(7));
                sleepData.setWeek(cursor.getInt(8));
                sleepData.setUpload(cursor.getInt(9));
                sleepData.setAwakeCount(cursor.getInt(10));
                sleepData.setCreateTime(cursor.getString(11));
                sleepData.setCommMode(cursor.getInt(12));
                sleepData.setFac(cursor.getInt(13));
                sleepData.setMeaMode(cursor.getInt(14));
                sleepData.setRealRec(cursor.getInt(15));
                sleepData.setProductMode(cursor.getString(16));
                list.add(sleepData);
			}// end while
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// An empty table gives an empty list, never null; an exception mid-loop keeps the records
		// added before it.
		return list;
	}// end findAll()

	public final void deleteAll() {
		// Removes every row in one statement; between beginTransaction and commitTransaction it
		// commits with the rest of the batch.
		db.execSQL("delete from sleep");
	}// end deleteAll()

}// end class
