/*
 * Handles the server reply to a step-record sync. A null text or any text other than "200" reports
 * CONNECT_600 and a transport failure reports CONNECT_ERROR, while a "200" reply becomes StepData
 * records stored through StepDao in one transaction. The listener may be null; every path checks
 * it before calling.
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
final class StepSyncCallback implements NozzleCallback
{
	private final StepLoadListener listener;
	private final Context context;
	//设置是否保存前清空数据库 1不清空,0清空
	private final int clearBeforeSave;
	StepSyncCallback(StepLoadListener loadListener, Context context,
					 int clearBeforeSave)
	{
		this.listener = loadListener;
		this.context = context;
		this.clearBeforeSave = clearBeforeSave;
	}
	@Override
	public final void onError()
	{
		String tag = StepAdapter.TAG;
		boolean logEnabled = AppConfig.logEnabled;
		if (this.listener != null){
			this.listener.onConnectStateChanged(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(TextListData response)
	{
		List entries = response.getEntries();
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
			List list = new ArrayList();
			dao = new StepDao(this.context);
			dao.beginTransaction();
			if (this.clearBeforeSave == 0) {
				dao.deleteAll();
			}
			StepData savedData = null;
			// Each entry's "bc" fills cal and "tratime" fills time; createTime is stored both as
			// createTime and as the date that sorting and display parse.
			for (tag = 0; tag < entries.size(); tag++){
				StepData data = new StepData();
				KeyValueList entry = (KeyValueList) entries.get(tag);
				String string = entry.findValue("id");
				data.setId(string);
				data.setStep(StringUtils.toInt(entry.findValue("step")));
				data.setDistance(StringUtils.toInt(entry.findValue("distance")));
				data.setCal(StringUtils.toInt(entry.findValue("bc")));
				data.setTime(StringUtils.toInt(entry.findValue("tratime")));
				data.setCreateTime(entry.findValue("createTime"));
				data.setDate(entry.findValue("createTime"));
				// Levels are derived only after all four values are set, since each level call is
				// given the filled record.
				data.setStepLevel(StepAdapter.getStepLevel(data));
				data.setDistanceLevel(StepAdapter.getDistanceLevel(data));
				data.setTimeLevel(StepAdapter.getTimeLevel(data));
				data.setCalLevel(StepAdapter.getCalLevel(data));
				
				// The first entry is reported even if it already existed and so is absent from the
				// new list.
				if (tag == 0){
					savedData = data;
				}
				// Only ids not yet stored are inserted and returned; an empty entries list still
				// commits and calls onDataLoaded with an empty list and a null record.
				if (dao.findById(string) == null) {
					list.add(data);
					dao.insert(data);
				}
			}
			dao.commitTransaction();
			if (this.listener != null){
				this.listener.onDataLoaded(list, savedData);
			}
			return;
		}
		
		if (this.listener != null){
			this.listener.onConnectStateChanged(CONNECTSTATE.CONNECT_600);
		}
	}
}
