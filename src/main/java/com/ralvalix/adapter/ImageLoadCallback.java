/*
 * Forwards the bitmap download outcome to LoginInfoAdapter's shared static handler. Success posts
 * what 0 with the bitmap and an error posts what 1, so the saving runs on the handler's looper
 * thread rather than in the download callback.
 */
package com.ralvalix.adapter;

import android.graphics.Bitmap;
import android.os.Message;

import com.ralvalix.utils.BitmapCallback;

/**
 * 头像下载回调，将下载结果转发给头像处理器。
 */
final class ImageLoadCallback implements BitmapCallback {
	/**
	 * 构造方法
	 *
	 * @param adapter 登录信息适配器
	 */
	ImageLoadCallback(LoginInfoAdapter adapter) {
		this.adapter = adapter;
	}
	/** 登录信息适配器 */
	final LoginInfoAdapter adapter;
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		Message msg = new Message();
		msg.what = 0;
		msg.obj = bitmap;
		LoginInfoAdapter.handler.sendMessage(msg);
	}

	@Override
	public void onError(Exception e) {
		Message msg = new Message();
		msg.what = 1;
		LoginInfoAdapter.handler.sendMessage(msg);
	}

}
