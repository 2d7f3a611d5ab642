/*
 * Turns a server reply into SleepData records. A "200" text builds one record per entry, stores
 * the ones whose id is not yet in the database inside one transaction, and passes those new
 * records plus the first entry to the listener. A null or other text reports the no-data state,
 * and a network error reports CONNECT_ERROR.
 */
package com.ralvalix.health.sleep;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.SleepDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.ArrayList;
import java.util.List;

final class SleepFetchCallback implements NozzleCallback {
	private final SleepCallback listener;
	private final Context context;

	SleepFetchCallback(SleepCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public final void onError() {
		if(listener != null){
			listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(TextListData dataBean) {
		List listBeans = dataBean.getEntries();
		
		String flag = dataBean.getText();
		// A missing status text is handled the same way as any non-200 reply.
		if(flag == null){
			if(listener != null){
				listener.onConnectState(CONNECTSTATE.CONNECT_600);
			}
			return;
		}
		
		if(flag.equals("200")){
			SleepData latestSleep = null;
			List sleepBeans = new ArrayList();
			KeyValueList tempList = null;
			
			SleepDao dao = new SleepDao(context);
			dao.beginTransaction();
			
			for(int i=0; i<listBeans.size(); i++){
				SleepData sleepBean = new SleepData();
				tempList = (KeyValueList) listBeans.get(i); // the values of Bean
				
				String id = tempList.findValue("id");
				sleepBean.setCreateTime(id);
				
				sleepBean.setDstime(tempList.findValue("dstime"));
				// Keys and setters are paired as written; SleepListAdapter reads getDeeptime as
				// the server's sleeptime and getLighttime as its waketime, so change both
				// together.
				sleepBean.setSleeptime(tempList.findValue("lighttime"));
				sleepBean.setWaketime(tempList.findValue("longwtime"));
				sleepBean.setLongwtime(tempList.findValue("deeptime"));
				sleepBean.setDeeptime(tempList.findValue("sleeptime"));
				sleepBean.setLighttime(tempList.findValue("waketime"));
				sleepBean.setDateLabel(tempList.findValue("createTime"));
				
				sleepBean.setAwakeCount(SleepAdapter.judgeSleepState(sleepBean));
				// The first entry becomes latestSleep even when it is already stored and so absent
				// from the list passed on.
				if(i == 0){
					latestSleep = sleepBean;
				}
				
				// insert values not yet in the database:
				SleepData sleep = dao.findById(id);
				if(sleep==null){
					sleepBeans.add(sleepBean);
					dao.insert(sleepBean);
				}
			}
			dao.commitTransaction();
			
			if(listener != null){
				// An empty list is still delivered, so the listener must handle zero new records.
				listener.onDataLoaded(sleepBeans, latestSleep);
			}
		} else {
			if(listener != null)
				listener.onConnectState(CONNECTSTATE.CONNECT_600);
		}
	}
}
