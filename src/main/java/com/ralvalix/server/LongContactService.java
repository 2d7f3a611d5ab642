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
import com.ralvalix.broadcast.AutoContactReceiver;
import com.ralvalix.broadcast.NotificationReceiver;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.NetworkUtils;

public class LongContactService extends Service {
	static String logTag = "LongContactService";
	@SuppressLint({ "HandlerLeak", "HandlerLeak" })
	Handler handler = new ContactHandler(this);
	private SharedPreferences prefs;
	SyncManager syncer;

	public static void start(Context context) {
		context.startService(new Intent(context, LongContactService.class));
	}

	public static void cancelNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService("notification");
		notificationManager.cancel(SmsConfig.pbSyncType);
	}

	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	public static void showNotification(Context context, String title,
			String text, String ticker) {
		if (AppConfig.needRefresh)
			return;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService("notification");
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder.setSmallIcon(0x7f020099)
				.setContentTitle(title).setContentText(text).setTicker(ticker)
				.setDefaults(2).setWhen(System.currentTimeMillis());
		Intent intent = new Intent(context, NotificationReceiver.class);
		intent.setAction("ACTION_PB_NOTIFICTION");
		PendingIntent pendingintent = PendingIntent.getBroadcast(context, 0,
				intent, 0x08000000);
		builder.setContentIntent(pendingintent);
		Notification notification = builder.build();
		notification.flags = 0x20;
		notificationManager.notify(SmsConfig.pbSyncType, notification);
	}

	// Tries the contact sync again in 10 seconds
	final void scheduleRetry() {
		AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
		Intent intent = new Intent(this, AutoContactReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, 0);
		alarmManager.set(2, 10000L + SystemClock.elapsedRealtime(),
				pendingIntent);
	}

	public final void startSync() {
		if (!NetworkUtils.isNetworkConnected(this)) {
			scheduleRetry();
		} else {
			String userId;
			if (AppConfig.user != null)
				userId = AppConfig.user.getUserId();
			else {
				String s3 = logTag;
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
			if (syncer == null) {
				syncer = new SyncManager();
			}
			ContactSyncCallback contactsynccallback = new ContactSyncCallback(
					this);
			SYNTYPE syntype = SYNTYPE.SYN_PB;
			syncer.querySyncState(this, userId, syntype, contactsynccallback);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int i, int startId) {
		Thread thread = new Thread(new ContactStarter(this));
		thread.start();
		return super.onStartCommand(intent, i, startId);
	}
}
