/*
 * Stores records in the tpt table and maps them to TptData objects. insert binds eleven fields by
 * position, and findById and findAll read twelve columns back at fixed indices, _id first. Calls
 * can be grouped between beginTransaction and commitTransaction, and deleteAll empties the table.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.tpt.TptData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class TptDao {

	/**
	 * Handle obtained from DbManager; every method here, the transaction calls included, runs on
	 * it.
	 */
	private SQLiteDatabase db;

	public TptDao(Context ctx) {
		db = DbManager.getDatabase(ctx);
	}// end construct


    /**
     * 插入一条记录
     */
    public final void insert(TptData tptData) {
        // time stores the result of DateUtils.parseTimestampMillis, not getCreateTime() itself. Reads
        // return that stored value as a string.
        db.execSQL(
                "insert into tpt (res,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        tptData.getValue(),
                        DateUtils.parseTimestampMillis(tptData.getCreateTime()),
                        tptData.getWeek(),
                        tptData.getUpload(),
                        tptData.getRank(),
                        tptData.getId(), //id
                        tptData.getCommMode(), //comm
                        tptData.getFac(), //facm
                        tptData.getMeaMode(), //mealm
                        tptData.getRealRec(), //realrec
                        tptData.getProductMode() //product
                });
    }

	/**
	 * 通过id查找
	 */
	public final TptData findById(String id) {
		TptData tptData = null;
		// Column order fixes the indices below: _id goes to index, res to value, time to
		// createTime, restype to rank, and id, the matched column, to id.
		Cursor cursor = db
				.rawQuery(
						"select _id,res,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode" +
								" from tpt where id=?",
						new String[] { id });
		try {
			// Only the first matching row is read; no match leaves tptData null, and null is
			// returned.
			if (cursor.moveToNext()) {
				tptData = new TptData();
				// insert never writes _id, so index comes from the table row, not from the
				// inserted object.
				tptData.setIndex(cursor.getInt(0));
				tptData.setValue(cursor.getString(1));
				tptData.setCreateTime(cursor.getString(2));
                tptData.setWeek(cursor.getInt(3));
                tptData.setUpload(cursor.getInt(4));
                tptData.setRank(cursor.getInt(5));
                tptData.setId(cursor.getString(6));
                tptData.setCommMode(cursor.getInt(7));
                tptData.setFac(cursor.getInt(8));
                tptData.setMeaMode(cursor.getInt(9));
                tptData.setRealRec(cursor.getInt(10));
                tptData.setProductMode(cursor.getString(11));
			}
		} catch (Exception e) {

		} finally {
			// The cursor is closed on every path. A caught exception makes the method return
			// whatever tptData held at that point.
			if (cursor != null) {
				cursor.close();
			}
		}
		return tptData;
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
		// select * is read with findById's indices, so this only maps correctly if the tpt table
		// declares its columns in that order. Largest time value comes first.
		Cursor cursor = db.rawQuery(
                "select * from tpt order by time desc",
				null);

		try {
			while (cursor.moveToNext()) {
                TptData tptData = new TptData();
                tptData.setIndex(cursor.getInt(0));
                tptData.setValue(cursor.getString(1));
                tptData.setCreateTime(cursor.getString(2));
                tptData.setWeek(cursor.getInt(3));
                tptData.setUpload(cursor.getInt(4));
                tptData.setRank(cursor.getInt(5));
                tptData.setId(cursor.getString(6));
                tptData.setCommMode(cursor.getInt(7));
                tptData.setFac(cursor.getInt(8));
                tptData.setMeaMode(cursor.getInt(9));
                tptData.setRealRec(cursor.getInt(10));
                tptData.setProductMode(cursor.getString(11));
                list.add(tptData);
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
		db.execSQL("delete from tpt");
	}// end deleteAll()

}// end class
