package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.fat.FatWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class FatWarningClickListener implements View.OnClickListener {
	final FatTread fatTread;
	
	FatWarningClickListener(FatTread fatTread) {
		this.fatTread = fatTread;
	}
	
	@Override
	public final void onClick(View view) {
		// Login is started first when there is no token. Otherwise the warning settings screen is
		// started.
		if (AppConfig.user.getUserId() == null) {
			ActivityStarter.startActivity(this.fatTread, Login.class);
		} else {
			ActivityStarter.startActivity(this.fatTread, FatWarningSetView.class);
		}
		ActivityTransitions.applyEnterTransition(this.fatTread);
	}
}
