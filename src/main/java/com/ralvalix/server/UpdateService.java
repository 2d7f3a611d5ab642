package com.ralvalix.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.UpdateState;
import com.ralvalix.config.AppConfig;

import java.io.File;

public class UpdateService extends Service
{

	UpdateHandler updateHandler;
	NotificationManager notificationManager;
	NotificationCompat.Builder notificationBuilder;
	RemoteViews remoteViews;
	int progress;
	boolean running = false;

	public UpdateService()
	{
		progress = 0;
	}

	// Opens the system installer for the downloaded apk
	static void installApk(UpdateService service, File file, Context context)
	{
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
		new UpdateState().setUpdating(service, false);
	}

	public IBinder onBind(Intent intent)
	{
		return null;
	}

	public int onStartCommand(Intent intent, int i, int j)
	{
		notificationManager = (NotificationManager)getSystemService("notification");
		notificationBuilder = new NotificationCompat.Builder(this);
		remoteViews = new RemoteViews(getPackageName(), 0x7f030051);
		notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download).setTicker((new StringBuilder(String.valueOf(getString(0x7f0a0070)))).append("\u66F4\u65B0").toString()).setContent(remoteViews).setDefaults(Notification.DEFAULT_LIGHTS).setWhen(System.currentTimeMillis());
		PendingIntent pendingintent = PendingIntent.getActivity(this, 0, intent != null ? intent : new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(pendingintent);
		Notification notification = notificationBuilder.build();
		notificationManager.notify(SmsConfig.updateNotificationId, notification);
		updateHandler = new UpdateHandler(this, Looper.myLooper(), this);
		Message message = updateHandler.obtainMessage(3, Integer.valueOf(0));
		updateHandler.sendMessage(message);
		String fileUrl = AppConfig.sessionId;
		String s = "clez" + AppConfig.token + ".apk";
		String s1 = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append("/").toString();
		File dir = new File((new StringBuilder(String.valueOf(s1))).append("clez").toString());
		if(!dir.exists())
			dir.mkdir();
		File file = new File((new StringBuilder(String.valueOf(s1))).append("clez/").append(s).toString());
		if(!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch(Exception exception)
			{
				Toast.makeText(getApplicationContext(), "\u6587\u4EF6\u521B\u5EFA\u5931\u8D25\uFF01\u8BF7\u68C0\u67E5SD\u5361", Toast.LENGTH_SHORT).show();
			}
		}
		(new Thread(new UpdateDownloader(this, fileUrl, file))).start();
		return super.onStartCommand(intent, i, j);
	}

}
