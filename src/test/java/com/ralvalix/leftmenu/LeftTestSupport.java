/*
 * Sets up the shared starting state for the left-menu tests. A stub server is fed from a script
 * file, and the app is logged in as a fixed user and then restarted, so it comes up from its saved
 * login. serverProfile asks the server for that user's profile without going through any screen,
 * which lets tests check what a screen saved. startServer must run first, because serverProfile
 * posts to the configured server address.
 */
package com.ralvalix.leftmenu;

import static com.ralvalix.TestSupport.await;
import static com.ralvalix.TestSupport.restartApp;

import com.ralvalix.TestSupport;
import com.ralvalix.adapter.LoginAdapter;
import com.ralvalix.adapter.LoginListener;
import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.stubserver.StubServer;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.Md5Utils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Server stand-in with left-server.txt, and the app as it is after user 13800000001 logged in and restarted. */
public final class LeftTestSupport {

	/**
	 * Login sends the password as its MD5 in upper case, the same form serverProfile uses.
	 * Anything but CONNECT_200 fails the test here rather than in a later, more confusing step.
	 */
	public static StubServer startServer() throws Exception {
		StubServer server = TestSupport.server(new File(LeftTestSupport.class.getResource("left-server.txt").toURI()));
		// The flag is set before the restart, so the restarted app starts with analytics off.
		AppConfig.analyticsEnabled = false;
		restartApp();
		// The one-element array lets the anonymous listener hand its state back to this method.
		final CONNECTSTATE[] result = new CONNECTSTATE[1];
		LoginAdapter.login(RuntimeEnvironment.getApplication(), "13800000001", Md5Utils.md5("123456").toUpperCase(),
				new LoginListener() {
					public void onError() {
						throw new AssertionError("login failed");
					}

					public void onResult(CONNECTSTATE state) {
						result[0] = state;
					}
				});
		// Login answers through the callback, so this polls until onResult has stored a state.
		await(() -> result[0] != null);
		if (result[0] != CONNECTSTATE.CONNECT_200) {
			throw new AssertionError("login refused: " + result[0]);
		}
		// The second restart brings the app up as it would start for a user who is already logged
		// in.
		restartApp();
		return server;
	}

	/** The profile the server gives on a login with this password (null if refused), through ConnectUtils. */
	public static KeyValueList serverProfile(String password) throws InterruptedException {
		final TextListData[] reply = new TextListData[1];
		StringArrayData spec = new StringArrayData();
		spec.setLabel("success");
		spec.setItems(new String[] { "userinfo" });
		// These five userinfo fields are the ones the tests read back: id, height, head image,
		// mailbox and birthday.
		spec.setNames(new String[] { "id", "height", "headNewImg", "mailbox", "birthday" });
		ConnectUtils.postAsync("http://" + AppConfig.serverDomain + AppConfig.serverPort + "/mobileapp/login",
				"mo=13800000001&psd=" + Md5Utils.md5(password).toUpperCase(), spec, new NozzleCallback() {
					public void onResponse(TextListData data) {
						reply[0] = data;
					}

					public void onError() {
						// An error still fills reply, so the await below ends instead of hanging;
						// the caller then gets null unless the text is "200".
						reply[0] = new TextListData();
					}
				});
		await(() -> reply[0] != null);
		// Only a "200" reply counts as accepted, and its first entry is the userinfo record. A
		// wrong password therefore gives null, which UserCenterTest relies on after a password
		// change.
		return "200".equals(reply[0].getText()) ? (KeyValueList) reply[0].getEntries().get(0) : null;
	}
}
