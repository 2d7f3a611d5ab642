/*
 * Screen that checks whether a newer app version exists. With no network connection it shows an
 * error at once; otherwise it waits two seconds and hands the check to DelayedVersionCheck, whose
 * VersionCheckCallback writes the result into statusText and sets checkDone. Once checkDone is
 * true, any touch that reaches the activity closes it.
 */
package com.ralvalix.leftmenu.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralvalix.adapter.VersionManager;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;

//核对是否有新版本
public class CheckNewVersion extends Activity {
	VersionManager updater;
	TextView statusText;
	/**
	 * Becomes true only once a final message is on screen; until then touches are ignored, so the
	 * screen stays open while the check runs.
	 */
	boolean checkDone;

	public CheckNewVersion() {
		this.checkDone = false;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903092);
		(this.statusText = (TextView) this.findViewById(2131296493)).setText("正在获取最新版本信息");
		this.updater = new VersionManager();
		this.checkDone = false;
		if (!NetworkUtils.isNetworkConnected(this)) {
			this.statusText.setText("请先检查网络");
			this.statusText.setTextColor(Color.rgb(255, 0, 0));
			this.checkDone = true;
		} else {
			// updater must be assigned before this post, because the delayed task reads it.
			new Handler().postDelayed(new DelayedVersionCheck(
					this), 2000L);
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (this.checkDone) {
			this.finish();
			ActivityTransitions.applyExitTransition(this);
		}
		return super.onTouchEvent(event);
	}
}
