/*
 * Saves step records to the step table and rebuilds StepData objects from it. insert binds
 * seventeen fields by position. findById reads an explicit list of eighteen columns, _id first,
 * and findAll reads the same indices from select *, so each index is tied to a column position.
 * The first four measurement columns are read as strings and converted with StringUtils.toInt.
 * Writes can be grouped between beginTransaction and commitTransaction, and deleteAll clears the
 * table.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.step.StepData;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class StepDao {

	/**
	 * Handle obtained from DbManager in the constructor and shared by every method here,
	 * transactions included.
	 */
	private SQLiteDatabase db;

	public StepDao(Context ctx) {
		db = DbManager.getDatabase(ctx);
	}// end construct

    /**
     * 插入一条记录
     */
    public final void insert(StepData stepData) {
        // The order of these 17 values must match the column list above. time stores the result of
        // DateUtils.parseTimestampMillis, not getDate() itself.
        db.execSQL(
                "insert into step (steps,distance,spendtime,cal,time,steptype,distancetype,spendtimetype,caltype,week,upload,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        stepData.getStep(),// steps
                        stepData.getDistance(),// distance
                        stepData.getTime(), //spendtime
                        stepData.getCal(), //cal
                        DateUtils.parseTimestampMillis(stepData.getDate()),
                        stepData.getStepLevel(),// steptype
                        stepData.getDistanceLevel(),// distancetype
                        stepData.getTimeLevel(),// spendtimetype
                        stepData.getCalLevel(), // caltype
                        stepData.getWeek(), //week
                        stepData.getUpload(), // upload
                        stepData.getId(), // id
                        stepData.getCommMode(), //comm
                        stepData.getFac(),  //facm
                        stepData.getMeaMode(),  //mealm
                        stepData.getRealRec(), //realrec
                        stepData.getProductMode() //product
                });
    }

	/**
	 * 通过id查找
	 */
	public final StepData findById(String id) {
		StepData stepData = null;
		// Index 0 is _id, which goes to rowId, while the id column at index 12 is the one matched
		// here and goes to id. insert writes only the id column, never _id.
		Cursor cursor = db
				.rawQuery(
						"select _id,steps,distance,spendtime,cal,time," +
								"steptype," +
								"distancetype," +
								"spendtimetype,caltype,week,upload,id,commMode,fac,meaMode,realRec,productMode" +
								" from step where id=?",
						new String[] { id });
		try {
			// Only the first row with this id is used; no match leaves stepData null, and null is
			// returned.
			if (cursor.moveToNext()) {
                stepData = new StepData();
                stepData.setRowId(cursor.getInt(0));
                // steps, distance, spendtime and cal are fetched as strings and passed through
                // StringUtils.toInt before being set as ints.
                stepData.setStep(StringUtils.toInt(cursor.getString(1)));
                stepData.setDistance(StringUtils.toInt(cursor.getString(2)));
                stepData.setTime(StringUtils.toInt(cursor.getString(3)));
                stepData.setCal(StringUtils.toInt(cursor.getString(4)));
                // date is filled from the stored time column, the value insert produced with
                // DateUtils.parseTimestampMillis, not the date text first passed in.
                stepData.setDate(cursor.getString(5));
                stepData.setStepLevel(cursor.getInt(6));
                stepData.setDistanceLevel(cursor.getInt(7));
                stepData.setTimeLevel(cursor.getInt(8));
                stepData.setCalLevel(cursor.getInt(9));
                stepData.setWeek(cursor.getInt(10));
                stepData.setUpload(cursor.getInt(11));
                stepData.setId(cursor.getString(12));
                stepData.setCommMode(cursor.getInt(13));
                stepData.setFac(cursor.getInt(14));
                stepData.setMeaMode(cursor.getInt(15));
                stepData.setRealRec(cursor.getInt(16));
                stepData.setProductMode(cursor.getString(17));
			}
		} catch (Exception e) {

		} finally {
			// The cursor is closed on every path. A caught exception makes the method return
			// whatever stepData held at that point.
			if (cursor != null) {
				cursor.close();
			}
		}
		return stepData;
	}// end findById


    /**
     * Must be paired with commitTransaction, or the transaction is left open on this handle.
     */
    public final void beginTransaction() {
        db.beginTransaction();
    }

    public final void commitTransaction() {
        // Commits every write since beginTransaction. SQLiteDatabase throws IllegalStateException
        // if no transaction is open on this thread.
        db.setTransactionSuccessful();
        db.endTransaction();
    }


	public final List findAll() {
		List list = new ArrayList();
		// The indices below copy findById's explicit list, so with select * they are only right if
		// the step table declares its columns in that order. Rows come back with the largest time
		// value first.
		Cursor cursor = db.rawQuery(
                "select * from step order by time desc",
				null);

		try {
			while (cursor.moveToNext()) {
                StepData stepData = new StepData();
                stepData.setRowId(cursor.getInt(0));
                stepData.setStep(StringUtils.toInt(cursor.getString(1)));
                stepData.setDistance(StringUtils.toInt(cursor.getString(2)));
                stepData.setTime(StringUtils.toInt(cursor.getString(3)));
                stepData.setCal(StringUtils.toInt(cursor.getString(4)));
                stepData.setDate(cursor.getString(5));
                stepData.setStepLevel(cursor.getInt(6));
                stepData.setDistanceLevel(cursor.getInt(7));
                stepData.setTimeLevel(cursor.getInt(8));
                stepData.setCalLevel(cursor.getInt(9));
                stepData.setWeek(cursor.getInt(10));
                stepData.setUpload(cursor.getInt(11));
                stepData.setId(cursor.getString(12));
                stepData.setCommMode(cursor.getInt(13));
                stepData.setFac(cursor.getInt(14));
                stepData.setMeaMode(cursor.getInt(15));
                stepData.setRealRec(cursor.getInt(16));
                stepData.setProductMode(cursor.getString(17));
                list.add(stepData);
			}// end while
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// An empty table yields an empty list, never null; after a caught exception the list holds
		// the rows read before it.
		return list;
	}// end findAll()

	public final void deleteAll() {
		// Deletes every row in one statement; inside a transaction it is committed along with the
		// rest of the batch.
		db.execSQL("delete from step");
	}// end deleteAll()

}// end class
