/*
 * Handles a server reply the same way as SleepFetchCallback, except that mode 0 calls deleteAll
 * first, inside the same transaction as the inserts. Any other mode only adds records whose id is
 * not found. New records and the first entry go to the listener; a null or non-200 text or a
 * network error reports a connection state instead.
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

final class SleepSaveCallback implements NozzleCallback {
	private final SleepCallback listener;
	private final Context context;
	/**
	 * 0 clears stored records before inserting; any other value keeps them.
	 */
	private final int mode;
	
	SleepSaveCallback(SleepCallback listener, Context context, int mode) {
		this.listener = listener;
		this.context = context;
		this.mode = mode;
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
		// A missing status text counts as the no-data state.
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
			// mode 0 clears the stored records first
			if(mode == 0){
				dao.deleteAll(); // delete all
			}
			
			for(int i=0; i<listBeans.size(); i++){
				SleepData sleepBean = new SleepData();
				tempList = (KeyValueList) listBeans.get(i); // the values of Bean
				
				String id = tempList.findValue("id");
				sleepBean.setCreateTime(id);
				
				sleepBean.setDstime(tempList.findValue("dstime"));
				sleepBean.setSleeptime(tempList.findValue("lighttime"));
				sleepBean.setWaketime(tempList.findValue("longwtime"));
				sleepBean.setLongwtime(tempList.findValue("deeptime"));
				sleepBean.setDeeptime(tempList.findValue("sleeptime"));
				// The pairing of keys to setters matches SleepFetchCallback, and SleepListAdapter
				// depends on it, for example getLighttime holding the server's waketime.
				sleepBean.setLighttime(tempList.findValue("waketime"));
				sleepBean.setDateLabel(tempList.findValue("createTime"));
				
				sleepBean.setAwakeCount(SleepAdapter.judgeSleepState(sleepBean));
				// latestSleep is the reply's first entry, whether or not it was newly inserted.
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
			// The listener is told only after the commit, and it gets the list even when it is
			// empty.
			dao.commitTransaction();
			
			if(listener != null){
				listener.onDataLoaded(sleepBeans, latestSleep);
			}
		} else {
			if(listener != null)
				listener.onConnectState(CONNECTSTATE.CONNECT_600);
		}
	}
}
