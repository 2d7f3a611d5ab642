/*
 * Opens either Login or the heart-rate warning settings from the heart-rate chart, depending on
 * whether the current user has an id.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.heart.HeartRateWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * 心率图表的点击事件
 */
final class HeartRateClickListener implements View.OnClickListener {
	final HeartRateTread tread;

	HeartRateClickListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onClick(View paramView) {

		// Login opens when no user info is present; otherwise the warning settings page opens.
		if (AppConfig.user.getUserId() == null) {
			ActivityStarter.startActivity(tread, Login.class);
		} else {
			ActivityStarter.startActivity(tread, HeartRateWarningSetView.class);
		}
		// The enter transition runs for both destinations.
		ActivityTransitions.applyEnterTransition(tread);
	}
	
}
