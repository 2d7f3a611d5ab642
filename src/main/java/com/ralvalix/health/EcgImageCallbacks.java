/*
 * Turns image-load events into messages on the page's handler, reached through EcgImageHandler's
 * activity: ready sends what 1 with the path, retry sends 2 and error sends 3.
 */
package com.ralvalix.health;

import android.os.Message;

import com.ralvalix.health.ecg.EcgImageListener;

/**
 * 心电图片加载结果转发给页面的Handler
 */
final class EcgImageCallbacks implements EcgImageListener {
	final EcgImageHandler handler;

	EcgImageCallbacks(EcgImageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onRetry() {
		Message msg = new Message();
		msg.what = 2;
		// Code 2 makes the handler start a new load of the first list entry's image.
		this.handler.activity.handler.sendMessage(msg);
	}

	@Override
	public final void onImageReady(String path) {
		Message msg = new Message();
		msg.obj = path;
		msg.what = 1;
		this.handler.activity.handler.sendMessage(msg);
	}

	@Override
	public final void onError() {
		Message msg = new Message();
		msg.what = 3;
		this.handler.activity.handler.sendMessage(msg);
	}
}
