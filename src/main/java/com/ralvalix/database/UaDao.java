/*
 * Stores records in the ua table and maps them to UaData objects. insert binds eleven fields by
 * position, and findById and findAll read twelve columns back at fixed indices, _id first. Writes
 * can be grouped between beginTransaction and commitTransaction, and deleteAll empties the table.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.ua.UaData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class UaDao {

	/**
	 * Handle obtained from DbManager; every method here, the transaction calls included, runs on
	 * it.
	 */
	private SQLiteDatabase db;

	public UaDao(Context ctx) {
		db = DbManager.getDatabase(ctx);
	}// end construct


    /**
     * 插入一条记录
     */
    public final void insert(UaData uaData) {
        // time stores the result of DateUtils.parseTimestampMillis, not getCreateTime() itself. Reads
        // return that stored value as a string.
        db.execSQL(
                "insert into ua (res,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        uaData.getUa(),
                        DateUtils.parseTimestampMillis(uaData.getCreateTime()),
                        uaData.getWeek(),
                        uaData.getUpload(),
                        uaData.getLevel(),
                        uaData.getId(), //id
                        uaData.getCommMode(), //comm
                        uaData.getFac(), //facm
                        uaData.getMeaMode(), //mealm
                        uaData.getRealRec(), //realrec
                        uaData.getProductMode() //product
                });
    }

	/**
	 * 通过id查找
	 */
	public final UaData findById(String id) {
		UaData uaData = null;
		// Column order fixes the indices below: _id goes to flag, res to ua, time to createTime,
		// restype to level, and id, the matched column, to id.
		Cursor cursor = db
				.rawQuery(
						"select _id,res,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode" +
								" from ua where id=?",
						new String[] { id });
		try {
			// Only the first matching row is read; no match leaves uaData null, and null is
			// returned.
			if (cursor.moveToNext()) {
				uaData = new UaData();
				// insert never writes _id, so flag comes from the table row, not from the inserted
				// object.
				uaData.setFlag(cursor.getInt(0));
				uaData.setUa(cursor.getString(1));
				uaData.setCreateTime(cursor.getString(2));
                uaData.setWeek(cursor.getInt(3));
                uaData.setUpload(cursor.getInt(4));
                uaData.setLevel(cursor.getInt(5));
                uaData.setId(cursor.getString(6));
                uaData.setCommMode(cursor.getInt(7));
                uaData.setFac(cursor.getInt(8));
                uaData.setMeaMode(cursor.getInt(9));
                uaData.setRealRec(cursor.getInt(10));
                uaData.setProductMode(cursor.getString(11));
			}
		} catch (Exception e) {

		} finally {
			// The cursor is closed on every path. A caught exception makes the method return
			// whatever uaData held at that point.
			if (cursor != null) {
				cursor.close();
			}
		}
		return uaData;
	}// end findById


    /**
     * Must be followed by commitTransaction, or the transaction stays open on this handle.
     */
    public final void beginTransaction() {
        db.beginTransaction();
    }

    public final void commitTransaction() {
        // Commits all writes since beginTransaction. SQLiteDatabase throws IllegalStateException
        // if no transaction is open.
        db.setTransactionSuccessful();
        db.endTransaction();
    }


	public final List findAll() {
		List list = new ArrayList();
		// select * is read with findById's indices, so this only maps correctly if the ua table
		// declares its columns in that order. Largest time value comes first.
		Cursor cursor = db.rawQuery(
                "select * from ua order by time desc",
				null);

		try {
			while (cursor.moveToNext()) {
                UaData uaData = new UaData();
                uaData.setFlag(cursor.getInt(0));
                uaData.setUa(cursor.getString(1));
                uaData.setCreateTime(cursor.getString(2));
                uaData.setWeek(cursor.getInt(3));
                uaData.setUpload(cursor.getInt(4));
                uaData.setLevel(cursor.getInt(5));
                uaData.setId(cursor.getString(6));
                uaData.setCommMode(cursor.getInt(7));
                uaData.setFac(cursor.getInt(8));
                uaData.setMeaMode(cursor.getInt(9));
                uaData.setRealRec(cursor.getInt(10));
                uaData.setProductMode(cursor.getString(11));
                list.add(uaData);
			}// end while
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// An empty table gives an empty list, never null.
		return list;
	}// end findAll()

	public final void deleteAll() {
		// Removes every row; between beginTransaction and commitTransaction it commits with the
		// batch.
		db.execSQL("delete from ua");
	}// end deleteAll()

}// end class
