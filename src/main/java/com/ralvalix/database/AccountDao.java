/*
 * Reads and writes rows of the accountlist table in the database supplied by DbManager, converting
 * between rows and AccountData. Lookups, updates and deletes key on the userid column. findAll
 * returns every row ordered by the time column, newest first. The time column is written from
 * getToken via DateUtils.parseTimestampMillis and is read back with getString into setToken.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class AccountDao {

    /**
     * Obtained once per DAO from DbManager; no method here opens or closes it.
     */
    private SQLiteDatabase db;

    public AccountDao(Context context) {
        db = DbManager.getDatabase(context);
    }

    public final AccountData findByUserId(String uId) {
        AccountData data = null;

        // The explicit column list fixes the indices 0 to 6 read below. If several rows share the
        // userid, only the first is read.
        Cursor cursor = db.rawQuery("select _id,username,password,initpwd,name,userid,time from accountlist where userid=?", new String[] { uId });
        // Any exception while reading is caught, and the method returns whatever was built so far,
        // null or partly filled. The cursor is closed in finally either way.
        try {
            if (cursor.moveToNext()) {
                data = new AccountData();
                data.setRowId(Integer.valueOf(cursor.getInt(0)));
                data.setAccount(cursor.getString(1));
                data.setPassword(cursor.getString(2));
                data.setDisplayName(cursor.getString(3));
                data.setNickname(cursor.getString(4));
                data.setUserId(cursor.getString(5));
                data.setToken(cursor.getString(6));
            }
        } catch(Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return data;
    }

    public final List findAll() {
        List accountList = new ArrayList();
        // select * depends on the table's declared column order matching the explicit list in
        // findByUserId, since the same indices are used.
        Cursor cursor = db.rawQuery("select * from accountlist order by time desc", null);
        // If a read fails partway through, the rows already added stay in the returned list.
        try {
            while (cursor.moveToNext()) {
                AccountData data = new AccountData();
                data.setRowId(Integer.valueOf(cursor.getInt(0)));
                data.setAccount(cursor.getString(1));
                data.setPassword(cursor.getString(2));
                data.setDisplayName(cursor.getString(3));
                data.setNickname(cursor.getString(4));
                data.setUserId(cursor.getString(5));
                data.setToken(cursor.getString(6));

                accountList.add(data);
            }
        } catch(Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return accountList;
    }

    public final void insert(AccountData data) {
        // _id is not listed, so the database supplies it. time receives the parsed value of
        // getToken, which is what findAll sorts on.
        db.execSQL("insert into accountlist (username,password,initpwd,name,userid,time) values(?,?,?,?,?,?)", new Object[] { data.getAccount(), data.getPassword(), data.getDisplayName(), data.getNickname(), data.getUserId(), DateUtils.parseTimestampMillis(data.getToken())});
    }

    public final void update(AccountData data) {
        // userid is the match key and is not rewritten. If no row has it, nothing changes and no
        // error is raised.
        db.execSQL("update accountlist set username=?,password=?,initpwd=?,name=?,time=? where userid=?", new Object[] { data.getAccount(), data.getPassword(), data.getDisplayName(), data.getNickname(), DateUtils.parseTimestampMillis(data.getToken()), data.getUserId() });
    }

    public final void deleteByUserId(String uId) {
        // Removes every row with this userid; if there are none, nothing happens.
        db.execSQL("delete from accountlist where userid=?", new Object[] { uId });
    }
}
