/*
 * Forwards image-load results to EcgThread's handler with the same codes as EcgImageCallbacks: 1
 * with the path when ready, 2 to retry and 3 on error. EcgImageHandler uses this for its retry
 * loads.
 */
package com.ralvalix.health;

import android.os.Message;

import com.ralvalix.health.ecg.ImageLoadListener;

/**
 * 心电图片加载结果转发给页面的Handler
 */
final class EcgThreadCallbacks implements ImageLoadListener {
	final EcgThread thread;

	EcgThreadCallbacks(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onRetry() {
		Message msg = new Message();
		msg.what = 2;
		this.thread.handler.sendMessage(msg);
	}

	@Override
	public final void onImageReady(String path) {
		Message msg = new Message();
		msg.obj = path;
		msg.what = 1;
		this.thread.handler.sendMessage(msg);
	}

	@Override
	public final void onError() {
		Message msg = new Message();
		msg.what = 3;
		this.thread.handler.sendMessage(msg);
	}
}
