/*
 * Saves human-scale records in the humanscale table and reads them back, through DbManager's
 * shared database. insert, findById and findAll all follow the table's column order, so each
 * getter written on insert comes back through its matching setter. findById selects by the id
 * column, filled from getRecordId(), and findAll returns every row newest time first. Batched
 * inserts belong between beginTransaction and commitTransaction.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.human.HumanData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人体秤数据库的操作
 * 
 */
public final class HumanDao {
	private SQLiteDatabase db;

	/**
	 * 初始化数据库
	 */
	public HumanDao(Context context) {
		db = DbManager.getDatabase(context);
	}

	public final HumanData findById(String dataid) {
		HumanData humanData = null;
		Cursor cursor = db.rawQuery(
				"select _id,weight,bmi,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode from humanscale where id=?", new String[] { dataid });
		try {
			if (cursor.moveToNext()) {
				humanData = new HumanData();
				// _id is the key SQLite assigns on insert; insert never writes it, and it is
				// returned here as the server id.
				humanData.setServerId(cursor.getInt(0));
				humanData.setWeight(cursor.getString(1));
				// The bmi column holds getHeightDisplay() from insert, while getBmi() was stored
				// in upload at index 5.
				humanData.setHeightDisplay(cursor.getString(2));
				// time was stored after DateUtils.parseTimestampMillis, so the create time read
				// back is that stored form.
				humanData.setCreateTime(cursor.getString(3));
				humanData.setType(cursor.getInt(4));
				humanData.setBmi(cursor.getInt(5));
				humanData.setStatus(cursor.getInt(6));
				humanData.setRecordId(cursor.getString(7));
				humanData.setLevel(cursor.getInt(8));
				humanData.setSequence(cursor.getInt(9));
				humanData.setScore(cursor.getInt(10));
				humanData.setCategory(cursor.getInt(11));
				humanData.setNote(cursor.getString(12));
			}
		} catch (Exception e) {
			// If a read throws partway, the partly filled object goes back to the caller; the
			// finally block still closes the cursor.
			return humanData;
		} finally {
			//关闭游标
			if (cursor != null){
				cursor.close();
			}
		}
		return humanData;
	}

	/**
	 * 开始事务 批量操作
	 */
	public final void beginTransaction() {
		db.beginTransaction();
	}

	/**
	 * 插入数据
	 * 
	 * @param data
	 */
	
	public final void insert(HumanData data) {
		// Twelve values are bound in order, with time converted by DateUtils.parseTimestampMillis.
		// week, upload, restype, commMode, fac, meaMode and realRec take getType(), getBmi(),
		// getStatus(), getLevel(), getSequence(), getScore() and getCategory() in turn.
		db.execSQL(
				"insert into humanscale (weight,bmi,time,week,upload,restype,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[] { data.getWeight(), data.getHeightDisplay(), DateUtils.parseTimestampMillis(data.getCreateTime()),
						data.getType(), data.getBmi(), data.getStatus(), data.getRecordId(),
						data.getLevel(), data.getSequence(), data.getScore(),data.getCategory(), data.getNote() });
	}

	/**
	 * 提交事务，批量操作
	 */
	public final void commitTransaction() {
		// Must follow beginTransaction. Skipping setTransactionSuccessful would make
		// endTransaction roll the batch back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public final List findAll() {
		List list = new ArrayList();
		// select * depends on the CREATE column order in DbConstants; the indices below match it,
		// from _id at 0 to productMode at 12.
		Cursor cursor = db.rawQuery("select * from humanscale order by time desc", null);
		try {
			while (cursor.moveToNext()) {
				HumanData data = new HumanData();
				data.setServerId(cursor.getInt(0));
				data.setWeight(cursor.getString(1));
				data.setHeightDisplay(cursor.getString(2));
				data.setCreateTime(cursor.getString(3));
				data.setType(cursor.getInt(4));
				data.setBmi(cursor.getInt(5));
				data.setStatus(cursor.getInt(6));
				data.setRecordId(cursor.getString(7));
				data.setLevel(cursor.getInt(8));
				data.setSequence(cursor.getInt(9));
				data.setScore(cursor.getInt(10));
				data.setCategory(cursor.getInt(11));
				data.setNote(cursor.getString(12));
				list.add(data);
			}
		} catch (Exception e) {
		} finally {
			//关闭游标
			if (cursor != null)
				cursor.close();
		}
		// The list is empty when the table has no rows; after an exception it holds the rows read
		// before it.
		return list;
	}

	public final void deleteAll() {
		// Deletes every row. Because the key is declared autoincrement, new rows keep counting
		// from the last used _id rather than restarting.
		db.execSQL("delete from humanscale");
	}

}
