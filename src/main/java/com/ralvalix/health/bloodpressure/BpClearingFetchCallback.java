/*
 * Saves fetched blood-pressure entries to the local database, optionally wiping stored records
 * first, and reports to a BpFetchListener. A null or non-"200" status text reports CONNECT_600,
 * and onError reports CONNECT_ERROR. On "200" each entry is mapped to BpData and classified, then
 * inserted only if its id is not yet stored, all inside one dao transaction.
 */
package com.ralvalix.health.bloodpressure;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.BpDao;
import com.ralvalix.health.HealthIndexClassifier;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class BpClearingFetchCallback implements NozzleCallback{

	private final BpFetchListener listener;
	private final Context context;
	/**
	 * 0 deletes every stored record before saving; any other value keeps them.
	 */
	private final int clearBeforeSave;
	
	BpClearingFetchCallback(BpFetchListener listener,
			Context context, int clearBeforeSave){
		this.listener = listener;
		this.context = context;
		this.clearBeforeSave = clearBeforeSave;
	}
	
	@Override
	public final void onError() {
		String tag = BpAdapter.tag;
		boolean logEnabled = AppConfig.logEnabled;
		if(null != listener){
			listener.onState(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(TextListData data) {
		List dataList 	= 	data.getEntries();
		String statusText 	= 	data.getText();
		if(statusText == null){
			if(null != listener){
				listener.onState(CONNECTSTATE.CONNECT_600);
			}
		}else if(statusText.equals("200")){
				
			List list = new ArrayList();
			
			BpDao dao = new BpDao(context);
			dao.beginTransaction();
			if (clearBeforeSave == 0) {
				dao.deleteAll();
			}
			BpData firstRecord = null;

			for(int i = 0; i < dataList.size();i ++){
				BpData model = new BpData();
				KeyValueList value 	= 	(KeyValueList) dataList.get(i);
				String id 	= 	value.findValue("id");
				model.setCreateTime(id);
				model.setSystolic(StringUtils.toInt(value.findValue("pcp")));
				model.setDiastolic(StringUtils.toInt(value.findValue("pdp")));
				model.setPulse(StringUtils.toInt(value.findValue("pm")));
				model.setRemark(value.findValue("createTime"));
				model.setFlag(HealthIndexClassifier.classifyBloodPressure(model.getSystolic(), model.getDiastolic()));
				// The first entry is reported even when it was already stored and so is missing
				// from the new list.
				if (i == 0){
					firstRecord 	= 	model;
				}
				
				// This lookup runs after deleteAll, so when clearing, an id counts as stored only
				// if it repeats within this same response.
				BpData existing 	= 	dao.findById(id);
				if(existing == null){
					list.add(model);
					dao.insert(model);
				}
				
			}
			dao.endTransaction();
			
			if (null != listener) {
				listener.onRecords(list, firstRecord);
			}
		} else {
			if (null != listener) {
				listener.onState(CONNECTSTATE.CONNECT_600);
			}
		}
	}
}
