/*
 * Checks whether a local ECG file exists and reports to the page's handler, either with what 1 and
 * the path or with what 2 so the first entry's image is loaded.
 */
package com.ralvalix.health;

import android.os.Message;

import com.ralvalix.utils.StorageUtils;

final class EcgUrlLoader implements Runnable {

	private String payload;

	final EcgThread thread;

	EcgUrlLoader(EcgThread thread) {
		this.thread = thread;
	}

	/**
	 * Must be called before run(), which reads the path from here.
	 */
	public final void setPayload(String paramString) {
		this.payload = paramString;
	}

	@Override
	public final void run() {
		if (!StorageUtils.fileExists(this.payload)) {
			Message localMessage = new Message();
			localMessage.what = 2;
			this.thread.handler.sendMessage(localMessage);
			return;
		}
		Message localObject = new Message();
		((Message) localObject).obj = this.payload;
		((Message) localObject).what = 1;
		this.thread.handler.sendMessage((Message) localObject);
	}
}
