/*
 * Persists cholesterol readings in the chol table and maps rows to CholData. It offers lookup by
 * the id column, inserts that can be grouped by beginTransaction/endTransaction, a newest-first
 * listing and a full delete. The id column is read back into setId and written from getId, while
 * _id goes to setRecordId.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.chol.CholData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class CholDao {

    private SQLiteDatabase db;

    public CholDao(Context context) {
        db = DbManager.getDatabase(context);
    }

    public final CholData findById(String cholId) {
        CholData data = null;

        // Twelve columns are selected. Index 6, the id column, is the lookup key and is read back
        // with getString.
        Cursor cursor = db.rawQuery("select _id,res,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode from chol where id=?", new String[] { cholId });
        // An exception while reading is caught, and null or a partly filled object is returned.
        // The cursor is closed in finally.
        try {
            if (cursor.moveToNext()) {
                data = new CholData();
                data.setRecordId(Integer.valueOf(cursor.getInt(0)));
                data.setValue(cursor.getString(1));
                data.setCreateTime(cursor.getString(2));
                data.setWeek(cursor.getInt(3));
                data.setUpload(cursor.getInt(4));
                data.setLevel(cursor.getInt(5));
                data.setId(cursor.getString(6));
                data.setCommMode(cursor.getInt(7));
                data.setFac(cursor.getInt(8));
                data.setMeaMode(cursor.getInt(9));
                data.setRealRec(cursor.getInt(10));
                data.setProductMode(cursor.getString(11));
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
        // Starts a transaction on the shared handle for the calling thread. endTransaction must
        // follow on the same thread.
        db.beginTransaction();
    }

    /**
     * Inside an open transaction, this row becomes permanent only when endTransaction runs.
     */
    public final void insert(CholData data) {

        // Eleven values bind in column-list order. time receives parseTimestampMillis of getCreateTime,
        // which findAll sorts on.
        db.execSQL("insert into chol (res,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?)", new Object[] { data.getValue(), DateUtils.parseTimestampMillis(data.getCreateTime()), Integer.valueOf(data.getWeek()), Integer.valueOf(data.getUpload()), Integer.valueOf(data.getLevel()), data.getId(), Integer.valueOf(data.getCommMode()), Integer.valueOf(data.getFac()), Integer.valueOf(data.getMeaMode()), Integer.valueOf(data.getRealRec()), data.getProductMode() });
    }

    public final void endTransaction() {
        // Success is marked before the end call, so the transaction commits. Without an open
        // transaction, setTransactionSuccessful throws IllegalStateException.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final List findAll() {
        List cholDataList = new ArrayList();
        // select * relies on the table's column order matching the explicit list in findById.
        Cursor cursor = db.rawQuery("select * from chol order by time desc", null);
        // If reading fails partway through, the rows already collected are still returned.
        try {
            while (cursor.moveToNext()) {
                CholData data = new CholData();
                data.setRecordId(Integer.valueOf(cursor.getInt(0)));
                data.setValue(cursor.getString(1));
                data.setCreateTime(cursor.getString(2));
                data.setWeek(cursor.getInt(3));
                data.setUpload(cursor.getInt(4));
                data.setLevel(cursor.getInt(5));
                data.setId(cursor.getString(6));
                data.setCommMode(cursor.getInt(7));
                data.setFac(cursor.getInt(8));
                data.setMeaMode(cursor.getInt(9));
                data.setRealRec(cursor.getInt(10));
                data.setProductMode(cursor.getString(11));

                cholDataList.add(data);
            }
        } catch(Exception localException) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return cholDataList;
    }

    public final void deleteAll() {
        // Empties the chol table.
        db.execSQL("delete from chol");
    }
}
