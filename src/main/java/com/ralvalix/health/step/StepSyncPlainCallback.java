/*
 * Processes a step-record sync reply without clearing stored data. Reply text "200" turns each
 * entry into a StepData with its four levels, inserts the ones whose id StepDao does not already
 * hold in one transaction and hands those plus the first parsed entry to the listener; a null or
 * other text reports CONNECT_600 and onError reports CONNECT_ERROR.
 */
package com.ralvalix.health.step;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.StepDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步加载的回调监听
 */
final class StepSyncPlainCallback implements NozzleCallback {
	private final StepLoadListener listener;
	private final Context context;
	StepSyncPlainCallback(StepLoadListener loadListener, Context context) {
		this.listener = loadListener;
		this.context = context;
	}
	@Override
	public final void onError() {
		String tag = StepAdapter.TAG;
		boolean logEnabled = AppConfig.logEnabled;
		// A null listener makes errors silent.
		if (this.listener == null)
			return;
		this.listener.onConnectStateChanged(CONNECTSTATE.CONNECT_ERROR);		
	}
	
	@Override
	public final void onResponse(TextListData response) {    
	    List liste = response.getEntries();
	    String code = response.getText();
		
		if (code == null) {
			// 代表code为空
			if (this.listener != null){
				this.listener.onConnectStateChanged(CONNECTSTATE.CONNECT_600);
			}
			return;
		}
		if (code.equals("200")) {
			StepDao dao;
			int tag;
			List items = new ArrayList();
			dao = new StepDao(this.context);
			dao.beginTransaction();
			StepData savedData = null;
			// With no entries the loop is skipped, the empty transaction commits and the listener
			// gets an empty list and a null first record.
			for (tag = 0; tag < liste.size(); tag++){
				StepData data = new StepData();
				KeyValueList entry = (KeyValueList) liste.get(tag);
				String string = entry.findValue("id");
				data.setId(string);
				data.setStep(StringUtils.toInt(entry.findValue("step")));
				data.setDistance(StringUtils.toInt(entry.findValue("distance")));
				data.setCal(StringUtils.toInt(entry.findValue("bc")));
				data.setTime(StringUtils.toInt(entry.findValue("tratime")));
				data.setCreateTime(entry.findValue("createTime"));
				data.setDate(entry.findValue("createTime"));
				data.setStepLevel(StepAdapter.getStepLevel(data));
				data.setDistanceLevel(StepAdapter.getDistanceLevel(data));
				data.setTimeLevel(StepAdapter.getTimeLevel(data));
				data.setCalLevel(StepAdapter.getCalLevel(data));
				
				// The first record is kept for the listener whether or not it gets inserted.
				if (tag == 0){
					savedData = data;
				}
				// Ids already in the database are skipped, so the list holds only newly stored
				// records.
				if (dao.findById(string) == null) {
					items.add(data);
					dao.insert(data);
				}
			}
			dao.commitTransaction();
			if (this.listener != null){
				this.listener.onDataLoaded(items, savedData);
			}
			return;
		}
		if (this.listener != null){
			this.listener.onConnectStateChanged(CONNECTSTATE.CONNECT_600);
		}
	}
}
