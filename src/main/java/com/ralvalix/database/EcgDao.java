/*
 * Writes ECG records into the ecg table and reads a subset of them back, using the database shared
 * through DbManager. insert binds 28 values in column order; batches are wrapped by calling
 * beginTransaction first and commitTransaction afterwards. findById and findAll fill only six
 * EcgData fields back, DGSResult through filename.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电数据库的操作
 * 
 */
public final class EcgDao {
	private SQLiteDatabase db;

	/**
	 * 初始化数据库
	 */
	public EcgDao(Context context) {
		db = DbManager.getDatabase(context);
	}

	public final EcgData findById(String dataid) {
		EcgData ecgData = null;
		Cursor cursor = db.rawQuery("select _id,DGSResult,NormalECG,ResultImagePath,NetPath,ResultTimes,filename from ecg where id=?", new String[] { dataid });
		// Only the first matching row is used, and the result is null when no row matches. If a
		// read throws after the object exists, the partly filled object is returned, and the
		// finally block closes the cursor on every path.
		try {
			if (cursor.moveToNext()) {
				ecgData = new EcgData();
				ecgData.setEcgDsr(cursor.getString(1));
				ecgData.setStep(cursor.getString(2));
				ecgData.setEcgType(cursor.getString(3));
				ecgData.setPngUrl(cursor.getString(4));
				// ResultTimes holds what DateUtils.parseTimestampMillis produced at insert, read
				// back here as a string.
				ecgData.setCreateTime(cursor.getString(5));
				ecgData.setLocalFileName(cursor.getString(6));
			}
		} catch (Exception e) {
			return ecgData;
		} finally {
			//关闭游标
			if (cursor != null){
				cursor.close();
			}
		}
		return ecgData;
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
	public final void insert(EcgData data) {
		// Each value feeds the column at the same position in the list, for example getSummary()
		// into ResultCode and getEcgId() into id. findById later matches on that id, and the
		// create time is converted by DateUtils.parseTimestampMillis before storing.
		db.execSQL(
				"insert into ecg (ResultCode,HeartRate,PwaveT,QRSwaveT,PwaveAxis,RwaveAxis,TwaveAxis,PR,QT,QTc,RV5,SV1,RV6,SV2,DGSResult,NormalECG,ResultImagePath,NetPath,ResultTimes,filename,week,upload,id,commMode,fac,meaMode,realRec,productMode) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[] {data.getSummary(), data.getReport(), data.getMinHeartRate(), data.getMaxHeartRate(),
				data.getAvgHeartRate(), data.getPressure(), data.getDuration(),
				data.getHeartRate(), data.getQrsCount(), data.getPCount(), data.getTCount(), data.getStValue(),
				data.getRrInterval(), data.getQtInterval(), data.getEcgDsr(), data.getStep(), data.getEcgType(),data.getPngUrl(),
				DateUtils.parseTimestampMillis(data.getCreateTime()),data.getLocalFileName(),
				data.getFlag(), data.getScore(),data.getEcgId(),data.getLevel(), data.getRank(), data.getCount() , data.getTotal(),data.getExtraInfo()});
}

	/**
	 * 提交事务，批量操作
	 */
	public final void commitTransaction() {
		// Must follow beginTransaction on the same thread. Marking success before endTransaction
		// is what makes the batched inserts persist rather than roll back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public final List findAll() {
		List list = new ArrayList();
		// Returns rows newest first by ResultTimes. Positions 15 to 20 are DGSResult through
		// filename in the table's CREATE order.
		Cursor cursor = db.rawQuery("select * from ecg order by ResultTimes desc", null);
		try {
			while (cursor.moveToNext()) {
				EcgData ecgData = new EcgData();
				ecgData.setEcgDsr(cursor.getString(15));
				ecgData.setStep(cursor.getString(16));
				ecgData.setEcgType(cursor.getString(17));
				ecgData.setPngUrl(cursor.getString(18));
				ecgData.setCreateTime(cursor.getString(19));
				ecgData.setLocalFileName(cursor.getString(20));
				list.add(ecgData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			//关闭游标释放资源
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * 清除数据表
	 */
	public final void deleteAll() {
		// Removes every row but leaves the table in place.
		db.execSQL("delete from ecg");
	}
}
