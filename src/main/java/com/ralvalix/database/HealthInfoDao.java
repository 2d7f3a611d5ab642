/*
 * Caches health information articles in the healthinfo table through the shared database. insert
 * stores HealthInfoData fields by position, and the readers map the same columns back, with the
 * autoincrement _id returned as the sort order. findById looks up by dataid, findByType lists rows
 * newest time first, and deleteByType removes rows by the type column. Batched inserts go between
 * beginTransaction and commitTransaction.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯数据库操作
 * 
 */
public final class HealthInfoDao {
	private SQLiteDatabase db;

	/**
	 * 初始化数据库
	 */
	public HealthInfoDao(Context context) {
		this.db = DbManager.getDatabase(context);
	}


	/**
	 * 查找 
	 * @param dataid
	 * @return healthInfoData
	 */
	public final HealthInfoData findById(String dataid) {//查找单个数据库条目里面的数据
		HealthInfoData healthInfoData = null;
		Cursor cursor = db.rawQuery(
				"select _id,dataid,collectionid,title,clicknum,time,imgurl,type,description from healthinfo where dataid=?", new String[] { dataid });
		try {
			if (cursor.moveToNext()) {
				healthInfoData = new HealthInfoData();
				// _id is the autoincrement key SQLite assigns at insert; it becomes the sort order
				// value.
				healthInfoData.setSortOrder(cursor.getInt(0));
				healthInfoData.setId(cursor.getString(1));
				healthInfoData.setImageUrl(cursor.getString(2));
				healthInfoData.setTitle(cursor.getString(3));
				healthInfoData.setSummary(cursor.getString(4));
				healthInfoData.setDate(cursor.getString(5));
				healthInfoData.setAuthor(cursor.getString(6));			
				// The type column is read back as the count, because insert writes getCount() into
				// it.
				healthInfoData.setCount(cursor.getInt(7));
				healthInfoData.setTags(cursor.getString(8));
			}
		} catch (Exception e) {
			// On an exception the partly built object, or null, is returned; the finally block
			// still closes the cursor.
			return healthInfoData;
		} finally {
			//关闭游标
			if (cursor != null){
				cursor.close();
			}
		}
		return healthInfoData;
	}
	
	/**
	 * 查找（查询固定使用类型1）
	 * @return collectList
	 */
	public final List findByType(int type){
		List collectList = new ArrayList();
		Cursor cursor = db.rawQuery(
				"select _id,dataid,collectionid,title,clicknum,time,imgurl,type,description from healthinfo where type=? order by time desc", new String[]{String.valueOf(1)});
		try {
			while (cursor.moveToNext()) {
				HealthInfoData healthInfoData = new HealthInfoData();
				healthInfoData.setSortOrder(cursor.getInt(0));
				healthInfoData.setId(cursor.getString(1));
				healthInfoData.setImageUrl(cursor.getString(2));
				healthInfoData.setTitle(cursor.getString(3));
				healthInfoData.setSummary(cursor.getString(4));
				// time holds what DateUtils.parseTimestamp produced at insert, so the descending
				// order follows that stored form.
				healthInfoData.setDate(cursor.getString(5));
				healthInfoData.setAuthor(cursor.getString(6));			
				healthInfoData.setCount(cursor.getInt(7));
				healthInfoData.setTags(cursor.getString(8));
				collectList.add(healthInfoData);
			}
		} catch (Exception e) {
		} finally {
			//关闭游标
			if (cursor != null){
				cursor.close();
			}
		}
		return collectList;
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
	 * @param infoData
	 */
	public final void insert( HealthInfoData infoData ) {
		// Maps getImageUrl() to collectionid, getSummary() to clicknum, getAuthor() to imgurl and
		// getCount() to type. The readers reverse exactly this mapping, except for the date, which
		// is stored after DateUtils.parseTimestamp.
		db.execSQL(
				"insert into healthinfo (dataid,collectionid,title,clicknum,time,imgurl,type,description) values(?,?,?,?,?,?,?,?)",
				new Object[] { infoData.getId(), infoData.getImageUrl(),infoData.getTitle(),infoData.getSummary(),
						DateUtils.parseTimestamp(infoData.getDate()),infoData.getAuthor(),infoData.getCount(), infoData.getTags()});
	}
	/**
	 * 提交事务，批量操作
	 */
	public final void commitTransaction() {
		// Must follow beginTransaction on the same thread. Without setTransactionSuccessful,
		// endTransaction would roll the inserts back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/*
	 * 根据类型删除数据
	 */
	public final void deleteByType(int type){
		// The bound value is compared with what insert took from getCount(), so a row is deleted
		// when its stored count equals the argument.
		db.execSQL("delete from healthinfo where type=?",new Object[]{type});
	}
}
