/*
 * Persists blood pressure readings in the bp table and maps rows to BpData. insert can be called
 * between beginTransaction and endTransaction to group writes. endTransaction marks the
 * transaction successful before ending it, so calling it commits the batch. findById looks up by
 * the id column, and findAll returns all rows ordered by time, newest first.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class BpDao {

    private SQLiteDatabase db;

    public BpDao(Context context) {
        db = DbManager.getDatabase(context);
    }

    public final BpData findById(String dataId) {
        BpData data = null;

        // The column order here fixes the indices 0 to 13 read below. The lookup uses the id
        // column, not _id.
        Cursor cursor = db.rawQuery("select _id,pcp,pdp,pm,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode from bp where id=?", new String[] { dataId });
        // Exceptions while reading are caught. The method then returns null or a partly filled
        // object, and a non-null cursor is closed in finally.
        try {
            if (cursor.moveToNext()) {
                data = new BpData();
                data.setId(Integer.valueOf(cursor.getInt(0)));
                data.setSystolic(cursor.getInt(1));
                data.setDiastolic(cursor.getInt(2));
                data.setPulse(cursor.getInt(3));
                data.setRemark(cursor.getString(4));
                data.setStatus(cursor.getInt(5));
                data.setWeight(cursor.getInt(6));
                data.setFlag(cursor.getInt(7));
                data.setCreateTime(cursor.getString(8));
                data.setHeartRate(cursor.getInt(9));
                data.setIndex(cursor.getInt(10));
                data.setLevel(cursor.getInt(11));
                data.setPeriod(cursor.getInt(12));
                data.setTitle(cursor.getString(13));
            }
        } catch(Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return data;
    }

    public final void beginTransaction() {
        // Opens a transaction on the shared handle. SQLite transactions belong to the calling
        // thread, so the matching endTransaction must run on the same thread.
        db.beginTransaction();
    }

    public final void insert(BpData data) {
        // Thirteen values bind in column-list order. time receives DateUtils.parseTimestampMillis
        // of getRemark, which findAll sorts on, while id receives getCreateTime, the key findById
        // matches.
        db.execSQL("insert into bp (pcp,pdp,pm,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] { Integer.valueOf(data.getSystolic()), Integer.valueOf(data.getDiastolic()), Integer.valueOf(data.getPulse()), DateUtils.parseTimestampMillis(data.getRemark()), Integer.valueOf(data.getStatus()), Integer.valueOf(data.getWeight()), Integer.valueOf(data.getFlag()), data.getCreateTime(), Integer.valueOf(data.getHeartRate()), Integer.valueOf(data.getIndex()), Integer.valueOf(data.getLevel()), Integer.valueOf(data.getPeriod()), data.getTitle() });
    }

    public final void endTransaction() {
        // Success is marked first, so endTransaction commits rather than rolls back. Called with
        // no open transaction, setTransactionSuccessful throws IllegalStateException.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final List findAll() {
        List bpDataList = new ArrayList();
        // select * relies on the table's columns lying in the same order as the explicit list in
        // findById.
        Cursor cursor = db.rawQuery("select * from bp order by time desc", null);
        // A failure partway through keeps the readings already added in the returned list.
        try {
            while (cursor.moveToNext()) {
                BpData data = new BpData();
                data.setId(Integer.valueOf(cursor.getInt(0)));
                data.setSystolic(cursor.getInt(1));
                data.setDiastolic(cursor.getInt(2));
                data.setPulse(cursor.getInt(3));
                data.setRemark(cursor.getString(4));
                data.setStatus(cursor.getInt(5));
                data.setWeight(cursor.getInt(6));
                data.setFlag(cursor.getInt(7));
                data.setCreateTime(cursor.getString(8));
                data.setHeartRate(cursor.getInt(9));
                data.setIndex(cursor.getInt(10));
                data.setLevel(cursor.getInt(11));
                data.setPeriod(cursor.getInt(12));
                data.setTitle(cursor.getString(13));

                bpDataList.add(data);
            }
        } catch(Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return bpDataList;
    }

    public final void deleteAll() {
        // Removes every reading. Outside a transaction, this takes effect at once.
        db.execSQL("delete from bp");
    }
}
