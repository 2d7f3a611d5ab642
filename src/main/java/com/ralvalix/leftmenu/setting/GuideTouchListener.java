/*
 * Closes the guide when the user swipes left on its last page. The down event records the x
 * position, and the up event measures how far the finger moved left.
 */
package com.ralvalix.leftmenu.setting;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;

final class GuideTouchListener implements View.OnTouchListener {
	final ViewPagerShow activity;

	GuideTouchListener(final ViewPagerShow activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case 0:
			this.activity.downX = (int) motionEvent.getX();
			break;
		case 1:
			// 在最后一页向左滑动时关闭引导页
			if (this.activity.downX - motionEvent.getX() > 100.0f
					&& this.activity.currentPage == this.activity.guideImages.length - 1) {
				final boolean debug = AppConfig.logEnabled;
				this.activity.finish();
				ActivityTransitions.applyEnterTransition(this.activity);
				break;
			}
			break;
		}
		// Returning false leaves the event to the pager, so normal page swiping still works.
		return false;
	}
}
