package com.ralvalix.server;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

final class BackgroundCallback implements NozzleCallback {
	final BackgroundService service;

	BackgroundCallback(BackgroundService backgroundservice) {
		super();
		service = backgroundservice;
	}

	public final void onError() {
		String s = BackgroundService.logTag;
		boolean flag = AppConfig.logEnabled;
		service.scheduleAlarm();
	}

	public final void onResponse(TextListData textlistdata) {
		String s = textlistdata.getText();
		if (s.equals("200")) {
			String s1 = BackgroundService.logTag;
			boolean flag1 = AppConfig.logEnabled;
		} else {
			String s1 = BackgroundService.logTag;
			boolean flag = AppConfig.logEnabled;
		}
		service.scheduleAlarm();
	}
}
