/*
 * Persists blood sugar readings in the bs table and maps rows to BsData. Callers can group insert
 * calls between beginTransaction and endTransaction; endTransaction sets the transaction
 * successful and ends it, which commits the batch. findById matches the id column, findAll returns
 * every row newest time first, and deleteAll clears the table.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.bloodsugar.BsData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class BsDao {

    private SQLiteDatabase db;

    public BsDao(Context context) {
        db = DbManager.getDatabase(context);
    }

    public final BsData findById(String dataId) {
        BsData data = null;

        // The thirteen listed columns set the indices 0 to 12 read below. id is matched against
        // the bound string.
        Cursor cursor = db.rawQuery("select _id,res,time,week,upload,timetype,restype,id,commMode,fac,meaMode,realRec,productMode from bs where id=?", new String[] { dataId });
        // A read exception is caught, leaving null or a partly filled object as the result. The
        // cursor is still closed in finally.
        try {
            if (cursor.moveToNext()) {
                data = new BsData();
                data.setId(Integer.valueOf(cursor.getInt(0)));
                data.setRemark(cursor.getString(1));
                data.setTimeSlot(cursor.getString(2));
                data.setState(cursor.getInt(3));
                data.setGlucose(cursor.getInt(4));
                data.setMealType(cursor.getInt(5));
                data.setHour(cursor.getInt(6));
                data.setDate(cursor.getString(7));
                data.setMinute(cursor.getInt(8));
                data.setExtra(cursor.getInt(9));
                data.setWeight(cursor.getInt(10));
                data.setFlagged(cursor.getInt(11));
                data.setComment(cursor.getString(12));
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
        // Begins a thread-bound transaction on the shared handle. It needs a matching
        // endTransaction on the same thread.
        db.beginTransaction();
    }

    public final void insert(BsData data) {
        // Twelve values bind in order. time gets parseTimestampMillis of getTimeSlot, and id gets
        // getDate, the value findById later matches.
        db.execSQL("insert into bs (res,time,week,upload,timetype,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] { data.getRemark(), DateUtils.parseTimestampMillis(data.getTimeSlot()), Integer.valueOf(data.getState()), Integer.valueOf(data.getGlucose()), Integer.valueOf(data.getMealType()), Integer.valueOf(data.getHour()), data.getDate(), Integer.valueOf(data.getMinute()), Integer.valueOf(data.getExtra()), Integer.valueOf(data.getWeight()), Integer.valueOf(data.getFlagged()), data.getComment() });
    }

    public final void endTransaction() {
        // Setting success before ending means each begin/end pair commits every insert made
        // between them.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final List findAll() {
        List bsDataList = new ArrayList();
        // select * depends on the table's column order matching the explicit list in findById,
        // since the same indices are read.
        Cursor cursor = db.rawQuery("select * from bs order by time desc", null);
        // Rows read before a failure remain in the returned list.
        try {
            while (cursor.moveToNext()) {
                BsData data = new BsData();
                data.setId(Integer.valueOf(cursor.getInt(0)));
                data.setRemark(cursor.getString(1));
                data.setTimeSlot(cursor.getString(2));
                data.setState(cursor.getInt(3));
                data.setGlucose(cursor.getInt(4));
                data.setMealType(cursor.getInt(5));
                data.setHour(cursor.getInt(6));
                data.setDate(cursor.getString(7));
                data.setMinute(cursor.getInt(8));
                data.setExtra(cursor.getInt(9));
                data.setWeight(cursor.getInt(10));
                data.setFlagged(cursor.getInt(11));
                data.setComment(cursor.getString(12));

                bsDataList.add(data);
            }
        } catch(Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return bsDataList;
    }

    public final void deleteAll() {
        // Deletes all readings with no condition.
        db.execSQL("delete from bs");
    }
}
