package com.ralvalix.health;

import static org.junit.Assert.fail;

import android.app.Dialog;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;
import com.ralvalix.stubserver.StubServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up of the measurement tests (health/human, bloodpressure, bloodsugar, chol, ua, tpt). */
public final class MeasureTestSupport {

	public static final String MOBILE = "13800000001";

	/** Starts the server stand-in holding one signed-in user (id 7) and the given data lines of that user. */
	public static StubServer start(String... lines) throws Exception {
		StringBuilder data = new StringBuilder("user|" + MOBILE + "|password=123456|id=7|height=170\n");
		for (String line : lines) {
			data.append(line.replace("@", "|" + MOBILE + "|")).append('\n');
		}
		File file = File.createTempFile("m1data", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		StubServer server = StubServer.start(0, file);
		StubServer.pointAppAt(server.port());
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

	/** Posts a form body to the server stand-in and returns its XML answer (to read what it stored). */
	public static String post(StubServer server, String path, String body) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The warning ranges the server stand-in holds for the user, as its XML answer. */
	public static String healthSet(StubServer server) {
		return post(server, "/jkezapp/findHealthSet", "userid=7");
	}

	/** Runs the main looper until the condition holds (server answers arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Clicks the view of the dialog shown last (its confirm button). */
	public static void clickInDialog(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}
}
