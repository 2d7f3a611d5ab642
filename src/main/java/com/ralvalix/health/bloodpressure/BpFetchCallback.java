/*
 * Maps a fetch response to BpData records, stores those whose ids are not yet in the local
 * database, and reports to a BpFetchListener. Unlike BpClearingFetchCallback it never deletes
 * stored records. A null or non-"200" status text reports CONNECT_600, and onError reports
 * CONNECT_ERROR.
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

final class BpFetchCallback implements NozzleCallback{

	private final BpFetchListener listener;
	private final Context context;
	
	BpFetchCallback(BpFetchListener listener,Context context){
		this.listener = listener;
		this.context = context;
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
			
			// Ends up as the first entry of the response, or stays null when the response has no
			// entries.
			BpData model = null;
			BpDao dao = new BpDao(context);
			dao.beginTransaction();

			for(int i = 0; i < dataList.size();i ++){
				BpData _data = new BpData();
				KeyValueList value 	= 	(KeyValueList) dataList.get(i);
				String id 	= 	value.findValue("id");
				_data.setCreateTime(id);
				_data.setSystolic(StringUtils.toInt(value.findValue("pcp")));
				_data.setDiastolic(StringUtils.toInt(value.findValue("pdp")));
				_data.setPulse(StringUtils.toInt(value.findValue("pm")));
				_data.setRemark(value.findValue("createTime"));
				// The flag comes from the systolic and diastolic values and picks the level label
				// and icon in BpRecordAdapter.
				_data.setFlag(HealthIndexClassifier.classifyBloodPressure(_data.getSystolic(), _data.getDiastolic()));
				if (i == 0){
					model 	= 	_data;
				}
				
				// Ids already stored are skipped, so the reported list holds only records inserted
				// by this call; an empty list means nothing was new.
				BpData existing 	= 	dao.findById(id);
				if(existing == null){
					list.add(_data);
					dao.insert(_data);
				}
				
			}
			dao.endTransaction();
			
			if (null != listener) {
				listener.onRecords(list, model);
			}
		} else {
			if (null != listener) {
				listener.onState(CONNECTSTATE.CONNECT_600);
			}
		}
	}
}
