/*
 * About screen that shows the app version name, with a (DEBUG) suffix when AppConfig.logEnabled is
 * set. Its back button closes it through VersionInfoBackListener.
 */
package com.ralvalix.leftmenu.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.AndroidVersion;

//版本信息
public class VersionInfo extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903242);
		final TextView version = (TextView) this.findViewById(2131296494);
		final String versionName = AndroidVersion.getVersionName(this);
		if (AppConfig.logEnabled) {
			version.setText("版本号:" + versionName + "(DEBUG)");
		} else {
			version.setText("版本号:" + versionName);
		}
		((TextView) this.findViewById(2131296337))
				.setOnClickListener(new VersionInfoBackListener(this));
	}
}
