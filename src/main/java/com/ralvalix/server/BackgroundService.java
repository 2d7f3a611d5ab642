package com.ralvalix.server;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.ralvalix.broadcast.BackgroundReceiver;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

public class BackgroundService extends Service {
	static String logTag = "BackgroundService";

	// Runs the online report again in 30 seconds
	final void scheduleAlarm() {
		AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
		Intent intent = new Intent(this, BackgroundReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, 0);
		alarmManager.set(2, 30000L + SystemClock.elapsedRealtime(),
				pendingIntent);
	}

	public final void reportOnline() {
		if (AppConfig.isLoggedIn) {
			if (!NetworkUtils.isNetworkConnected(this)) {
				scheduleAlarm();
			} else {
				if (AppConfig.user.getUserId() == null) {
					scheduleAlarm();
					return;
				}
				String s = (new StringBuilder("http://"))
						.append(AppConfig.serverDomain)
						.append(AppConfig.serverPort).append("/jkezapp/")
						.append("appOnLine").toString();
				StringBuilder stringbuilder = new StringBuilder();
				stringbuilder.append("userid=").append(AppConfig.user.getUserId());
				String s1 = logTag;
				(new StringBuilder("URL:")).append(s).append("?")
						.append(stringbuilder.toString()).toString();
				boolean flag = AppConfig.logEnabled;
				StringArrayData stringarraydata = new StringArrayData();
				stringarraydata.setLabel("success");
				BackgroundCallback backgroundcallback = new BackgroundCallback(
						this);
				ConnectUtils.postAsync(s, stringbuilder.toString(),
						stringarraydata, backgroundcallback);
				return;
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int i, int startId) {
		Thread thread = new Thread(new BackgroundServiceRunner(this));
		thread.start();
		return super.onStartCommand(intent, i, startId);
	}
}
