package com.ralvalix.server;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.broadcast.AutoSetReceiver;
import com.ralvalix.broadcast.NotificationReceiver;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

public class LongSetSynService extends Service {
	static String logTag = "LongSetSynService";
	@SuppressLint({ "HandlerLeak", "HandlerLeak" })
	Handler handler = new SetSynHandler(this);
	private SharedPreferences prefs;
	SyncManager syncer;

	public static void start(Context context) {
		context.startService(new Intent(context, LongSetSynService.class));
	}

	public static void cancelNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService("notification");
		notificationManager.cancel(SmsConfig.setSyncType);
	}

	@SuppressLint("NewApi")
	public static void showNotification(Context context, String title,
			String text) {
		if (AppConfig.busy)
			return;
		NotificationManager notificationmanager = (NotificationManager) context
				.getSystemService("notification");
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder
				.setSmallIcon(0x7f020099)
				.setContentTitle(title)
				.setContentText(text)
				.setTicker("\u540C\u6B65\u6709\u7ED3\u679C\u5566")
				.setDefaults(2)
				.setWhen(System.currentTimeMillis());
		Intent intent = new Intent(context, NotificationReceiver.class);
		intent.setAction("ACTION_SET_NOTIFICTION");
		PendingIntent pendingintent = PendingIntent.getBroadcast(context, 0,
				intent, 0x08000000);
		builder.setContentIntent(pendingintent);
		Notification notification = builder.build();
		notification.flags = 0x20;
		notificationmanager.notify(SmsConfig.setSyncType, notification);
	}

	// Tries the settings sync query again in 10 seconds
	final void scheduleRetry() {
		AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
		Intent intent = new Intent(this, AutoSetReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, 0);
		alarmManager.set(2, 10000L + SystemClock.elapsedRealtime(),
				pendingIntent);
	}

	public final void startSetSync() {
		if (!NetworkUtils.isNetworkConnected(this))
			scheduleRetry();
		else {
			String userId;
			if (AppConfig.user != null)
				userId = AppConfig.user.getUserId();
			else {
				String s1 = logTag;
				boolean flag = AppConfig.logEnabled;
				if (prefs == null) {
					prefs = getSharedPreferences(PrefNames.loginPrefs, 0);
				}
				userId = prefs.getString(UserProfile.USER_ID_KEY, null);
				if (userId == null) {
					scheduleRetry();
					return;
				}
			}
			String s = (new StringBuilder("http://"))
					.append(AppConfig.serverDomain)
					.append(AppConfig.serverPort).append("/jkezapp/")
					.append("querysyncstate").toString();
			StringBuilder stringbuilder = new StringBuilder();
			stringbuilder.append("id=").append(userId);
			StringBuilder stringbuilder1 = stringbuilder.append("&sessionid=");
			SYNTYPE syntype = SYNTYPE.SYN_SET;
			SharedPreferences synPrefs = getSharedPreferences(
					PrefNames.synAboutPrefs, 0);
			stringbuilder1.append(SYNTYPE.SYN_LOC == syntype ? synPrefs
					.getString("possession", null)
					: SYNTYPE.SYN_SET == syntype ? synPrefs.getString(
							"setsession", null)
							: SYNTYPE.SYN_PB == syntype ? synPrefs.getString(
									"pbsession", null) : null);
			if (syncer == null)
				syncer = new SyncManager();
			String s4 = logTag;
			(new StringBuilder("URL:")).append(s).append("?").append(
					stringbuilder.toString()).toString();
			boolean flag2 = AppConfig.logEnabled;
			StringArrayData stringarraydata = new StringArrayData();
			stringarraydata.setLabel("success");
			SetSynCallback setSynCallback = new SetSynCallback(this);
			ConnectUtils.postAsync(s, stringbuilder.toString(),
					stringarraydata, setSynCallback);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int i, int startId) {
		Thread thread = new Thread(new SetSynStarter(this));
		thread.start();
		return super.onStartCommand(intent, i, startId);
	}
}
