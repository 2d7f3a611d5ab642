/*
 * Handles the findMonthList reply. On a "200" status it turns each entry into a CholData and,
 * inside one CholDao transaction, inserts those whose id is not yet stored. It then reports only
 * those new rows, plus the first entry, to the listener. A missing or other status is reported as
 * CONNECT_600, and a transport error as CONNECT_ERROR.
 */
package com.ralvalix.health.chol;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.CholDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class CholMonthLoadCallback implements NozzleCallback {

	private final CholLoadListener listener;
	private final Context context;

	CholMonthLoadCallback(CholLoadListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onError() {
		if (listener != null)
			listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
	}

	@Override
	public void onResponse(TextListData response) {
		List data = response.getEntries();
		String error = response.getText();

		// A reply without status text is treated like a non-200 reply.
		if (error == null) {
			if (listener != null)
				listener.onConnectState(CONNECTSTATE.CONNECT_600);
			return;
		}

		if (error.equals("200")) {
			List result = new ArrayList<CholData>();
			CholDao dao = new CholDao(context);
			dao.beginTransaction();
			CholData lastData = null;
			for (int i = 0; i < data.size(); i++) {
				CholData item = new CholData();
				KeyValueList kvl = (KeyValueList) data.get(i);
				String id = kvl.findValue("id");
				item.setId(id);
				// tc is in hundredths: "598" parses to 598.0 and gives 5.98, which levelFor rates
				// 1.
				float dataValue = StringUtils.toFloat(kvl.findValue("tc")) / 100.0F;
				item.setValue(dataValue + "");
				item.setCreateTime(kvl.findValue("createTime"));
				item.setLevel(CholRepository.levelFor(dataValue));

				// lastData is the reply's first entry even when it already existed locally and so
				// is missing from result.
				if (i == 0)
					lastData = item;

				// 判断本地数据库是否存在此id的数据，如果存在则不更新
				if (dao.findById(id) == null) {
					result.add(item);
					dao.insert(item);
				}
			}
			dao.endTransaction();
			if (listener != null)
				listener.onDataLoaded(result, lastData);
		} else {
			if (listener != null)
				listener.onConnectState(CONNECTSTATE.CONNECT_600);
		}
	}

}
