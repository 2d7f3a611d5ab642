/*
 * Lists and updates local notification messages in the message table through the shared database.
 * findAll returns every row newest time first, and update rewrites a whole row located by its _id.
 */
package com.ralvalix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.leftmenu.setting.message.MessageData;
import com.ralvalix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送列表
 * 
 */
public final class MessageDao {
	private SQLiteDatabase db;

	// 构造函数
	public MessageDao(Context context) {
		db = DbManager.getDatabase(context);
	}

	/**
	 * 查找 无参
	 */
	public final List findAll() {
		List messageList = new ArrayList();
		Cursor cursor = db.rawQuery("select _id,ticker,title,content,time,click from message order by time desc", null);
		try {
			while (cursor.moveToNext()) {
				MessageData data = new MessageData();
				// _id becomes the message id, the key update later uses to find this row.
				data.setMessageId(cursor.getInt(0));
				data.setSource(cursor.getString(1));
				data.setTitle(cursor.getString(2));
				data.setContent(cursor.getString(3));
				data.setTime(cursor.getString(4));
				data.setReadState(cursor.getInt(5));
				messageList.add(data);
			}
		} catch (Exception e) {
		} finally {
			//关闭游标释放资源
			if (cursor != null)
				cursor.close();
		}
		return messageList;
	}

	/**
	 * 更新数据库信息
	 */
	public final void update(MessageData data) {
		// Overwrites all five columns with data's current values; time goes through
		// DateUtils.parseTimestampMinutes first. If no row has that _id, nothing changes.
		db.execSQL(
				"update message set ticker=?,title=?,content=?,time=?,click=? where _id=?",
				new Object[] { data.getSource(), data.getTitle(), data.getContent(),
						DateUtils.parseTimestampMinutes(data.getTime()), data.getReadState(), data.getMessageId() });
	}

}
