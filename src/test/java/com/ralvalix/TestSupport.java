package com.ralvalix;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralvalix.adapter.LoginInfoAdapter;
import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.setting.message.MessageSwitches;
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
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared by the tests: the server stand-in, the app pointed at it, and waiting for its answers. */
public class TestSupport {
	/** The server stand-in of the test, stopped after it. */
	protected StubServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Starts the server stand-in on a free port with the data file and points the app at it. */
	public static StubServer server(File data) throws IOException {
		StubServer server = StubServer.start(0, data);
		StubServer.pointAppAt(server.port());
		return server;
	}

	/** The same with these data lines (`kind|mobile|field=value|...`, see README). */
	public static StubServer server(String... lines) throws IOException {
		File file = File.createTempFile("stub", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		return server(file);
	}

	/** Runs the main looper 100 ms at a time until done holds (server answers arrive on other threads). */
	public static void await(String what, BooleanSupplier done) throws InterruptedException {
		boolean held = done.getAsBoolean();
		for (int i = 0; i < 500 && !held; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			held = done.getAsBoolean();
		}
		assertTrue(what, held);
	}

	public static void await(BooleanSupplier done) throws InterruptedException {
		await("no answer in time", done);
	}

	/** What MainActivity.initApp does on a start: fresh globals, then saved settings and login. */
	public static void restartApp() {
		Context ctx = RuntimeEnvironment.getApplication();
		AppConfig.user = new UserProfile();
		AppConfig.warningSetModel = new WarningSetModel();
		AppConfig.messageModel = new MessageSwitches();
		ServiceStarter.restoreSettings(ctx);
		new LoginInfoAdapter(ctx).loadLoginInfo();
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
}
