package com.ralvalix.health;

import android.app.Dialog;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;
import com.ralvalix.stubserver.StubServer;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up of the measurement tests (health/human, bloodpressure, bloodsugar, chol, ua, tpt). */
public final class MeasureTestSupport {

	public static final String MOBILE = "13800000001";

	/** Starts the server stand-in holding one signed-in user (id 7) and the given data lines of that user. */
	public static StubServer start(String... lines) throws Exception {
		String[] data = new String[lines.length + 1];
		data[0] = "user|" + MOBILE + "|password=123456|id=7|height=170";
		for (int i = 0; i < lines.length; i++) {
			data[i + 1] = lines[i].replace("@", "|" + MOBILE + "|");
		}
		StubServer server = TestSupport.server(data);
		AppConfig.user = new UserProfile();
		AppConfig.user.setUserId("7");
		AppConfig.user.setMobile(MOBILE);
		AppConfig.warningSetModel = new WarningSetModel();
		AppConfig.analyticsEnabled = false;
		return server;
	}

	/** "yyyy-MM-dd hh:mm:00" in this month (the month pickers start on today's month). */
	public static String thisMonth(int day, String time) {
		Calendar c = Calendar.getInstance();
		return String.format("%d-%02d-%02d %s:00", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day, time);
	}

	/** The warning ranges the server stand-in holds for the user, as its XML answer. */
	public static String healthSet(StubServer server) {
		return TestSupport.post(server, "/jkezapp/findHealthSet", "userid=7");
	}

	/** Clicks the view of the dialog shown last (its confirm button). */
	public static void clickInDialog(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}
}
