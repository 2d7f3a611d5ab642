/*
 * Handles the server reply to a one-month query. On status "200" it turns each entry into a UaData
 * and, in one database transaction, inserts those whose id is not stored yet. It then reports the
 * inserted items and the first entry to the listener. A transport error reports CONNECT_ERROR, and
 * a null or other status reports CONNECT_600.
 */
package com.ralvalix.health.ua;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.UaDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class MonthLoadCallback implements NozzleCallback {

	private final UaListener listener;
	private final Context context;
	
	MonthLoadCallback(UaListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public final void onError() {
		if (listener != null) listener.onRequestFailed(CONNECTSTATE.CONNECT_ERROR);
	}

	@Override
	public final void onResponse(TextListData body) {
		List kvlList = body.getEntries();
		String status = body.getText();
		if (status == null) {
			if (listener != null) listener.onRequestFailed(CONNECTSTATE.CONNECT_600);
			return;
		}
		if (status.equals("200")) {
			// 存到本地数据库
			List newItems = new ArrayList();
			UaData newest = null;
			UaData item;
			String recordId;
			UaDao dao = new UaDao(context);
			dao.beginTransaction();
			for (int i = 0; i < kvlList.size(); i++) {
				item = new UaData();
				KeyValueList record = (KeyValueList) kvlList.get(i);
				recordId = record.findValue("id");
				item.setId(recordId);
				// The raw ua field is divided by 100 before it is stored as text and graded, so
				// "523" becomes 5.23 and levelOf gives 3.
				float ua = StringUtils.toFloat(record.findValue("ua")) / 100;
				item.setUa(ua + "");
				item.setCreateTime(record.findValue("createTime"));
				item.setLevel(UaApi.levelOf(ua));
				// newest is the first entry in server order. It is set even when that record was
				// already stored and so is missing from newItems.
				if (i == 0) {
					newest = item;
				}
				if (dao.findById(recordId) == null) {
					newItems.add(item);
					dao.insert(item);
				}
			}
			dao.commitTransaction();
			if (listener != null) listener.onDataLoaded(newItems, newest);
		} else {
			if (listener != null) listener.onRequestFailed(CONNECTSTATE.CONNECT_600);
		}
	}

}
