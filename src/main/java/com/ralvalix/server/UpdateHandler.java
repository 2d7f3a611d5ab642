/*
 * Handles UpdateDownloader's messages on the looper it is given. PROGRESS updates the bar and the
 * percent text in the update notification. DONE cancels the notification, hands the file to
 * UpdateService.installApk and stops the service. FAILED cancels the notification, clears the
 * update flag, shows a toast and stops the service.
 */
package com.ralvalix.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ralvalix.R;
import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.UpdateState;

import java.io.File;

// Shows the download's progress in the notification, then hands the file to the installer
final class UpdateHandler extends Handler {
	/**
	 * These codes match what UpdateDownloader sends. message.obj is a File for DONE and an Integer
	 * percent for PROGRESS, and is unused for FAILED.
	 */
	static final int DONE = 1;
	static final int FAILED = 2;
	static final int PROGRESS = 3;

	final UpdateService service;
	final Context context;

	UpdateHandler(UpdateService updateservice, Looper looper, Context context) {
		super(looper);
		service = updateservice;
		this.context = context;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case PROGRESS:
			int percent = ((Integer) message.obj).intValue();
			// The bar's maximum is 100, so the percent is shown as it is. Passing false makes the
			// bar determinate.
			service.remoteViews.setProgressBar(R.id.ls_download_progress, 100, percent, false);
			service.remoteViews.setTextViewText(R.id.ls_download_text, percent + "%");
			// Notifying again with the same id replaces the existing notification with the new
			// progress.
			service.notificationManager.notify(SmsConfig.updateNotificationId,
					service.notificationBuilder.build());
			break;
		case DONE:
			service.notificationManager.cancel(SmsConfig.updateNotificationId);
			// The install is started before stopSelf, while the service still exists.
			UpdateService.installApk(service, (File) message.obj, context);
			service.stopSelf();
			break;
		case FAILED:
			service.notificationManager.cancel(SmsConfig.updateNotificationId);
			// Clearing the flag records that no update is pending once the download has failed.
			new UpdateState().setUpdating(service, false);
			Toast.makeText(context, "\u4E0B\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT).show();
			service.stopSelf();
			break;
		}
	}
}
