/*
 * Receives bitmap-load results posted by ImageLoadCallback. Message what 0 carries a bitmap,
 * written as "<mobile>head.png" under external storage's clez folder unless the bitmap or the
 * user's mobile is null; what 1 does nothing.
 */
package com.ralvalix.adapter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.StorageUtils;

/**
 * 头像处理器，将下载到的用户头像保存到本地存储。
 */
final class AvatarHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			//加载成功
			Bitmap bitmap = (Bitmap) msg.obj;
			if(bitmap != null) {
				if(AppConfig.user.getMobile() != null) {
					StorageUtils.saveBitmap(Environment.getExternalStorageDirectory() + "/clez/", AppConfig.user.getMobile() + "head.png", bitmap);
				}
				
			}
			break;
		case 1:
			//加载失败
			break;
		}
	}

}
