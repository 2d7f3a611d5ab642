/*
 * Keeps a local copy of contacts in the contact table, keyed by the dataid column, and maps rows
 * to ContactData. Writes can be grouped between beginTransaction and endTransaction. findAll
 * passes each row through the ContactSync supplied to the two-argument constructor and collects
 * what its assignLetter returns, so findAll needs that constructor. With the one-argument form,
 * mapper is null, the first row's call throws, the exception is caught and an empty list comes
 * back.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.phone.contact.ContactData;
import com.ralvalix.phone.contact.ContactSync;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class ContactDao {
    private SQLiteDatabase db;
    /**
     * Null when the one-argument constructor is used; only findAll reads it.
     */
    private ContactSync mapper;

    public ContactDao(Context context) {
        db = DbManager.getDatabase(context);
    }

    public ContactDao(Context context, ContactSync mapper) {
        db = DbManager.getDatabase(context);
        this.mapper = mapper;
    }

    public final void beginTransaction() {
        db.beginTransaction();
    }

    public final void assignLetter(ContactData data) {

        // Inserts one row: dataid from getCtid, saveid from getRemark, storeloc and success from
        // getType and getOrder, and syntime from parseTimestampMillis of getSyncTime.
        db.execSQL("insert into contact (dataid,saveid,name,number,storeloc,success,syntime) values(?,?,?,?,?,?,?)", new Object[] { data.getCtid(), data.getRemark(), data.getName(), data.getNumber(), Integer.valueOf(data.getType()), Integer.valueOf(data.getOrder()), DateUtils.parseTimestampMillis(data.getSyncTime()) });
    }

    public final void deleteByDataId(String ctid) {
        // Removes every row whose dataid matches; if none matches, nothing happens.
        db.execSQL("delete from contact where dataid=?", new Object[] { ctid });
    }

    public final void endTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final void update(ContactData data) {

        // dataid, taken from getCtid, is the match key. The other six columns are rewritten from
        // the same getters insert uses.
        db.execSQL("update contact set saveid=?,name=?,number=?,storeloc=?,success=?,syntime=? where dataid=?", new Object[] { data.getRemark(), data.getName(), data.getNumber(), Integer.valueOf(data.getType()), Integer.valueOf(data.getOrder()), DateUtils.parseTimestampMillis(data.getSyncTime()), data.getCtid() });
    }

    public final List findAll() {
        List contactList = new ArrayList();
        // There is no order by clause, so rows come back in whatever order the database returns
        // them.
        Cursor cursor = db.rawQuery("select * from contact", null);
        try {
            while (cursor.moveToNext()) {
                ContactData data = new ContactData();
                data.setContactId(Integer.valueOf(cursor.getInt(0)));
                data.setCtid(cursor.getString(1));
                data.setRemark(cursor.getString(2));
                data.setName(cursor.getString(3));
                data.setNumber(cursor.getString(4));
                data.setType(cursor.getInt(5));
                data.setOrder(cursor.getInt(6));
                data.setSyncTime(cursor.getString(7));

                // The list holds whatever mapper.assignLetter returns for each row, which is not
                // necessarily the object built just above.
                contactList.add(mapper.assignLetter(data));
            }
        } catch(Exception tempException) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactList;
    }

    public final void deleteAll() {
        // Deletes every contact row unconditionally.
        db.execSQL("delete from contact");
    }
}
