/*
 * Stores body-fat records in the fatscale table and reads them back, using the database DbManager
 * shares. insert and both readers use the table's column order, so a value written from one getter
 * comes back through its paired setter; for example, getWeightLevel() goes to weight and returns
 * via setWeightLevel. findById filters on the id column, findAll returns every row newest time
 * first, and batch inserts go between beginTransaction and commitTransaction.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.fat.FatData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体脂数据库的操作
 * 
 */
public final class FatDao {
	private SQLiteDatabase db;

	/**
	 * 初始化数据库
	 */
	public FatDao(Context context) {
		db = DbManager.getDatabase(context);
	}

	public final FatData findById(String dataid) {
		FatData fatData = null;
		Cursor cursor = db.rawQuery(
				"select _id,weight,bone,bodyfat,muscle,bodywater,visceralfat,bmr,bmi,time,week,upload,weighttype,bodywatertype,bonetype,bodyfattype,muscletype,visfattype,bmrtype,bmitype,id,height,commMode,fac,meaMode,realRec,productMode from fatscale where id=?", new String[] { dataid });
		try {
			if (cursor.moveToNext()) {
				fatData = new FatData();
				fatData.setId(cursor.getInt(0));
				fatData.setWeightLevel(cursor.getString(1));
				fatData.setHeightLevel(cursor.getString(2));
				fatData.setSkeletonLevel(cursor.getString(3));
				fatData.setFatLevel(cursor.getString(4));
				fatData.setMuscleLevel(cursor.getString(5));
				fatData.setMoistureLevel(cursor.getString(6));
				fatData.setVisceralFatLevel(cursor.getString(7));
				fatData.setBmrLevel(cursor.getString(8));
				// Column 9 is time. insert stored
				// DateUtils.parseTimestampMillis(getWeightPctLevel()) there, so the value read
				// back is that converted form, not the original string.
				fatData.setWeightPctLevel(cursor.getString(9));
				fatData.setType(cursor.getInt(10));
				fatData.setWeight(cursor.getInt(11));
				fatData.setHeight(cursor.getInt(12));
				fatData.setSkeleton(cursor.getInt(13));
				fatData.setFat(cursor.getInt(14));
				fatData.setMuscle(cursor.getInt(15));
				fatData.setMoisture(cursor.getInt(16));
				fatData.setVisceralFat(cursor.getInt(17));
				fatData.setBmr(cursor.getInt(18));
				fatData.setWeightPct(cursor.getInt(19));
				// Column 20 is id, the column this method filters on. insert fills it from
				// getCreateTime(), so the lookup key is a value previously stored as the create
				// time.
				fatData.setCreateTime(cursor.getString(20));
				fatData.setBodyLevel(cursor.getString(21));
				fatData.setScore(cursor.getInt(22));
				fatData.setLevel(cursor.getInt(23));
				fatData.setGrade(cursor.getInt(24));
				fatData.setRank(cursor.getInt(25));
				fatData.setRemark(cursor.getString(26));
			}
		} catch (Exception e) {
			// A failure mid-read returns whatever was built so far, which is null or a partly
			// filled object; the finally block still closes the cursor.
			return fatData;
		} finally {
			//关闭游标
			if (cursor != null){
				cursor.close();
			}
		}
		return fatData;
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

	public final void insert(FatData data) {
		// Values are bound by position to the 26 listed columns. week takes getType(), upload
		// takes getWeight(), and the eight *type columns take getHeight() through getWeightPct().
		// id takes getCreateTime(), and height takes getBodyLevel().
		db.execSQL(
				"insert into fatscale (weight,bone,bodyfat,muscle,bodywater,visceralfat,bmr,bmi,time,week,upload,weighttype,bodywatertype,bonetype,bodyfattype,muscletype,visfattype,bmrtype,bmitype,id,height,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[] { data.getWeightLevel(), data.getHeightLevel(), data.getSkeletonLevel(),
						data.getFatLevel(), data.getMuscleLevel(), data.getMoistureLevel(), data.getVisceralFatLevel(),
						data.getBmrLevel(), DateUtils.parseTimestampMillis(data.getWeightPctLevel()), data.getType(),
						data.getWeight(), data.getHeight(), data.getSkeleton(), data.getFat(), data.getMuscle(),
						data.getMoisture(), data.getVisceralFat(), data.getBmr(), data.getWeightPct(),
						data.getCreateTime(), data.getBodyLevel(), data.getScore(), data.getLevel(), data.getGrade(),
						data.getRank(), data.getRemark() });
	}

	/**
	 * 提交事务，批量操作
	 */
	public final void commitTransaction() {
		// Must follow beginTransaction. setTransactionSuccessful before endTransaction makes the
		// inserts persist instead of rolling back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public final List findAll() {
		List list = new ArrayList();
		// Relies on select * returning columns in the CREATE order from DbConstants, which the
		// indices below match.
		Cursor cursor = db.rawQuery("select * from fatscale order by time desc", null);
		try {
			while (cursor.moveToNext()) {
				FatData fatData = new FatData();
				fatData.setId(cursor.getInt(0));
				fatData.setWeightLevel(cursor.getString(1));
				fatData.setHeightLevel(cursor.getString(2));
				fatData.setSkeletonLevel(cursor.getString(3));
				fatData.setFatLevel(cursor.getString(4));
				fatData.setMuscleLevel(cursor.getString(5));
				fatData.setMoistureLevel(cursor.getString(6));
				fatData.setVisceralFatLevel(cursor.getString(7));
				fatData.setBmrLevel(cursor.getString(8));
				fatData.setWeightPctLevel(cursor.getString(9));
				fatData.setType(cursor.getInt(10));
				fatData.setWeight(cursor.getInt(11));
				fatData.setHeight(cursor.getInt(12));
				fatData.setSkeleton(cursor.getInt(13));
				fatData.setFat(cursor.getInt(14));
				fatData.setMuscle(cursor.getInt(15));
				fatData.setMoisture(cursor.getInt(16));
				fatData.setVisceralFat(cursor.getInt(17));
				fatData.setBmr(cursor.getInt(18));
				fatData.setWeightPct(cursor.getInt(19));
				fatData.setCreateTime(cursor.getString(20));
				fatData.setBodyLevel(cursor.getString(21));
				fatData.setScore(cursor.getInt(22));
				fatData.setLevel(cursor.getInt(23));
				fatData.setGrade(cursor.getInt(24));
				fatData.setRank(cursor.getInt(25));
				fatData.setRemark(cursor.getString(26));
				list.add(fatData);
			}
		} catch (Exception e) {
		} finally {
			//关闭游标释放资源
			if (cursor != null)
				cursor.close();
		}
		// Holds the rows read before any exception, or is empty for an empty table.
		return list;
	}

	public final void deleteAll() {
		// Clears all rows. Inside an open beginTransaction, the delete becomes part of that batch.
		db.execSQL("delete from fatscale");
	}

}
