/*
 * Closes the heart-rate page and then applies the exit transition.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

/**
 * 关闭页面的点击事件
 */
final class HeartRateCloseClickListener implements View.OnClickListener {
	final HeartRateTread tread;

	HeartRateCloseClickListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onClick(View paramView) {
		this.tread.finish();
		ActivityTransitions.applyExitTransition(tread);
	}
}
