/*
 * Stores alarm settings in the alarmset table and maps each row to AlarmSetData. The searchid
 * column holds the value of getStatus/setStatus and serves as the key for findBySearchId and
 * update. findAll reads rows in ascending searchid order and stops after four, and deleteAll
 * empties the table.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.phone.alarmset.AlarmSetData;

import java.util.ArrayList;
import java.util.List;

public final class AlarmSetDao {

    private SQLiteDatabase db;

    public AlarmSetDao(Context context) {
        db = DbManager.getDatabase(context);
    }

    public final AlarmSetData findBySearchId(String searchId) {
        AlarmSetData alarmSetData = null;

        // searchid is bound as a string argument, and only the first matching row is read. The
        // column order fixes the indices 0 to 6 below.
        Cursor cursor = db.rawQuery("select _id,searchid,name,time,mode,state,dataid from alarmset where searchid=?", new String[] { searchId });
        // A read exception is caught, and the return value is whatever was built so far: null or a
        // partly filled object. The cursor is closed in finally.
        try {
            if (cursor.moveToNext()) {
                alarmSetData = new AlarmSetData();
                alarmSetData.setId(Integer.valueOf(cursor.getInt(0)));
                alarmSetData.setStatus(cursor.getInt(1));
                alarmSetData.setLabel(cursor.getString(2));
                alarmSetData.setTime(cursor.getString(3));
                alarmSetData.setRepeatMode(cursor.getInt(4));
                alarmSetData.setEnabled(cursor.getInt(5));
                alarmSetData.setNote(cursor.getString(6));
            }
        } catch(Exception localException) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return alarmSetData;
    }

    public final List findAll() {
        List alarmSetList = new ArrayList();
        // Ascending searchid order decides which four rows the cap keeps. For example, with
        // searchids 1 to 6 stored, only 1 to 4 are returned.
        Cursor cursor = db.rawQuery("select * from alarmset order by searchid asc", null);
        try {
            // Reads at most the first four rows.
            for(int i = 0; i < 4 && cursor.moveToNext(); i++) {
                // Because i < 4 is tested before moveToNext, the cursor is never advanced past the
                // fourth row.
                AlarmSetData alarmSetData = new AlarmSetData();
                alarmSetData.setId(Integer.valueOf(cursor.getInt(0)));
                alarmSetData.setStatus(cursor.getInt(1));
                alarmSetData.setLabel(cursor.getString(2));
                alarmSetData.setTime(cursor.getString(3));
                alarmSetData.setRepeatMode(cursor.getInt(4));
                alarmSetData.setEnabled(cursor.getInt(5));
                alarmSetData.setNote(cursor.getString(6));

                alarmSetList.add(alarmSetData);
            }
        } catch(Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return alarmSetList;
    }

    public final void insert(AlarmSetData alarmSetData) {

        // searchid receives getStatus, and state receives getEnabled. The int values are boxed so
        // they can bind as Object arguments.
        db.execSQL("insert into alarmset (searchid,name,time,mode,state,dataid) values(?,?,?,?,?,?)", new Object[] { Integer.valueOf(alarmSetData.getStatus()), alarmSetData.getLabel(), alarmSetData.getTime(), Integer.valueOf(alarmSetData.getRepeatMode()), Integer.valueOf(alarmSetData.getEnabled()), alarmSetData.getNote() });
    }

    public final void deleteAll() {
        // The delete has no where clause, so the table is empty afterwards.
        db.execSQL("delete from alarmset");
    }

    public final void update(AlarmSetData alarmSetData) {

        // Matches on searchid taken from getStatus and rewrites the other five columns. With no
        // matching row, nothing changes.
        db.execSQL("update alarmset set name=?,time=?,mode=?,state=?,dataid=? where searchid=?", new Object[] { alarmSetData.getLabel(), alarmSetData.getTime(), Integer.valueOf(alarmSetData.getRepeatMode()), Integer.valueOf(alarmSetData.getEnabled()), alarmSetData.getNote(), Integer.valueOf(alarmSetData.getStatus())});
    }
}
