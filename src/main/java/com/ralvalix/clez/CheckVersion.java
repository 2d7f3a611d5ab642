/*
 * Offers a new app version: show passes a VersionData under the key onCreate reads, and the
 * buttons either dismiss the offer or start UpdateService.
 */
package com.ralvalix.clez;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.adapter.VersionManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.VersionData;
import com.ralvalix.server.UpdateService;
import com.ralvalix.utils.ActivityTransitions;

public class CheckVersion extends BaseActivity
		implements View.OnClickListener {


	/**
	 * The context must be an Activity, because of the cast used to start the screen.
	 */
	public static void show(final Context context, final VersionData data) {
		final Intent intent = new Intent(context, CheckVersion.class);
		final Bundle b = new Bundle();
		b.putSerializable("CheckVersion", data);
		intent.putExtras(b);
		((Activity)context).startActivity(intent);
		ActivityTransitions.applySlideTransition(context);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Cancel closes the screen and saves the update flag as true through VersionManager.
		case R.id.cancel_bt:
			this.finish();
			ActivityTransitions.applyScaleTransition(this);
			new VersionManager().saveUpdateFlag(this, true);
			break;
		// OK closes the screen and starts UpdateService, with no extras added to the intent.
		case R.id.ok_bt:
			this.finish();
			ActivityTransitions.applyScaleTransition(this);
			final Intent downloadService = new Intent(this, UpdateService.class);
			this.startService(downloadService);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkversion);
		TextView title = (TextView)this.findViewById(R.id.new_version_txt);
		TextView desc = (TextView)this.findViewById(R.id.desc_txt);
		TextView cancelBt = (TextView)this.findViewById(R.id.cancel_bt);
		TextView okBt = (TextView)this.findViewById(R.id.ok_bt);
		cancelBt.setOnClickListener(this);
		okBt.setOnClickListener(this);
		// Throws NullPointerException if the screen was started without extras, so it should be
		// opened through show.
		final VersionData versionData = (VersionData)this.getIntent().getExtras().getSerializable("CheckVersion");
		AppConfig.token = versionData.getVersionName();
		AppConfig.sessionId = versionData.getUpdateUrl();
		// The title is a literal prefix, then the version name, then a closing parenthesis.
		title.setText(new StringBuilder("最新版本(").append(versionData.getVersionName()).append(')').toString());
		desc.setText(versionData.getFileUrl().replaceAll("#", "\n"));
	}
}
