/*
 * Shows the toasts for the cache-clearing flow. Message 1, which CacheClearCallback sends after
 * deleting, shows a success toast, and message 0 shows a not-found toast.
 */
package com.ralvalix.leftmenu.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 缓存清除处理Handler
 * 
 */
final class CacheClearHandler extends Handler {
	final Setting setting;

	CacheClearHandler(final Setting setting) {
		super();
		this.setting = setting;
	}

	@Override
	public final void handleMessage(final Message message) {
		// Any other what value is ignored. A duration of 1 is Toast.LENGTH_LONG.
		switch (message.what) {
		case 0: {
			Toast.makeText(
					this.setting.getApplicationContext(), "文件或文件夹不存在", 1)
					.show();
			break;
		}
		case 1: {
			Toast.makeText(this.setting.getApplicationContext(), "删除成功！",
					1).show();
			break;
		}
		}
	}
}
