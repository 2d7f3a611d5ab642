/*
 * Handles the monthly list response. When the status text is "200", it turns each item into an
 * EcgData and stores those not yet in the database inside one transaction. It then passes the new
 * records and the first item to the listener. A null or other status becomes CONNECT_600, and a
 * transport failure becomes CONNECT_ERROR.
 */
package com.ralvalix.health.ecg;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.EcgDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.ArrayList;
import java.util.List;

final  class MonthListCallback implements NozzleCallback {
	private final EcgResultListener callback;
	
	private final Context context;

	MonthListCallback(
			EcgResultListener _callback, Context _context) {
		this.callback = _callback;
		this.context = _context;
	}

	@Override
	public void onError() {
		final boolean logEnabled = AppConfig.logEnabled;
		if (callback != null) {
			callback.onError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
		}

	}

	@Override
	public void onResponse(TextListData data) {		
		
		List list = data.getEntries();
		String text = data.getText();
		if (text == null) {
			if(callback != null){			
				callback.onError(ConnectUtils.CONNECTSTATE.CONNECT_600);				
			}
			return;
		}
		if (text.equals("200")) {
			// 将获取到的列表填入列表中用于显示
			List rlist = new ArrayList<EcgData>();
			EcgDao dao = new EcgDao(context);
			dao.beginTransaction();
			EcgData first=null;
			for (int i = 0; i < list.size(); i++) {
				EcgData m = new EcgData();
				KeyValueList  vo = (KeyValueList) list
						.get(i);
				String eid = vo.findValue("id");				
				m.setEcgId(eid);
				
				m.setEcgDsr(vo.findValue("ecgdsr"));
				m.setPngUrl(vo.findValue("pngfile"));
				m.setCreateTime(vo.findValue("createTime"));
				// Dashes, colons, dots and spaces are removed from createTime, so the file name is
				// userId, underscore, that stamp and ".png", matching PageListCallback's naming.
				String prefix=vo.findValue("createTime").replace("-", "").replace(":", "").replace(".", "").replace(" ", "");
				m.setLocalFileName(AppConfig.user.getUserId()+"_"+prefix+".png");
				// first is the response's first item even when it was already stored and so is
				// absent from the returned list.
				first= i==0?m:first;
				
				// Ids already in the database are skipped, so repeated fetches do not insert the
				// same record twice.
				if (dao.findById(eid) == null) {				
					rlist.add(m);
					dao.insert(m);
				}
			}
			dao.commitTransaction();
			if(callback != null){
				callback.onLoaded(rlist,first);
			}
		} else {
			// 通讯错误
			if(callback != null){			
				callback.onError(ConnectUtils.CONNECTSTATE.CONNECT_600);				
			}
		}			
	}

}
