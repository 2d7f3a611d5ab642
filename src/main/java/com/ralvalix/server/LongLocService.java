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
import com.ralvalix.broadcast.AutoLocReceiver;
import com.ralvalix.broadcast.NotificationReceiver;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

public class LongLocService extends Service {
	static String logTag = "LongLocService";
	@SuppressLint({ "HandlerLeak", "HandlerLeak" })
	Handler handler = new LocHandler(this);
	private SharedPreferences prefs;
	SyncManager syncer;

	public static void start(Context context) {
		context.startService(new Intent(context, LongLocService.class));
	}

	public static void cancelNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService("notification");
		notificationManager.cancel(SmsConfig.locSyncType);
	}

	@SuppressLint({ "NewApi", "NewApi" })
	public static void showNotification(Context context, String title,
			String text, String ticker) {
		if (!AppConfig.firstRun) {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService("notification");
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			builder.setSmallIcon(0x7f020099)
					.setContentTitle(title).setContentText(text).setTicker(
							ticker).setDefaults(2).setWhen(
							System.currentTimeMillis());
			Intent intent = new Intent(context, NotificationReceiver.class);
			intent.setAction("ACTION_LOC_NOTIFICTION");
			PendingIntent pendingintent = PendingIntent.getBroadcast(context,
					0, intent, 0x08000000);
			builder.setContentIntent(pendingintent);
			Notification notification = builder.build();
			notification.flags = 0x20;
			notificationManager.notify(SmsConfig.locSyncType, notification);
		}
	}

	// Tries the location sync again in 10 seconds
	final void scheduleRetry() {
		AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
		Intent intent = new Intent(this, AutoLocReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, 0);
		alarmManager.set(2, 10000L + SystemClock.elapsedRealtime(),
				pendingIntent);
	}

	public final void startLocSync() {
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
					.append("findsglastdata").toString();
			StringBuilder stringbuilder = new StringBuilder();
			stringbuilder.append("userid=").append(userId);
			stringbuilder.append("&lac=0");
			stringbuilder.append("&cid=0");
			if (syncer == null) {
				syncer = new SyncManager();
			}
			String s3 = syncer.getSyncTime(this, SYNTYPE.SYN_LOC);
			if (s3 != null)
				stringbuilder.append("&createtime=").append(s3);
			String s4 = logTag;
			(new StringBuilder("URL:")).append(s).append("?").append(
					stringbuilder.toString()).toString();
			boolean flag2 = AppConfig.logEnabled;
			String as[] = new String[1];
			as[0] = "sgdata";
			String as1[] = new String[5];
			as1[0] = "createtime";
			as1[1] = "lat";
			as1[2] = "lng";
			as1[3] = "address";
			as1[4] = "locmode";
			StringArrayData stringarraydata = new StringArrayData();
			stringarraydata.setItems(as);
			stringarraydata.setNames(as1);
			stringarraydata.setLabel("success");
			LocSyncCallback locSyncCallback = new LocSyncCallback(this);
			ConnectUtils.postAsync(s, stringbuilder.toString(),
					stringarraydata, locSyncCallback);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int i, int startId) {
		Thread thread = new Thread(new LocStarter(this));
		thread.start();
		return super.onStartCommand(intent, i, startId);
	}
}
