/*
 * Robolectric tests of LoginInfoAdapter's auto-login against a stub server holding one user with a
 * full profile. autoLogin() seeds AppConfig.user and the saved user id, then calls autoLogin. It
 * waits until the server's answer is stored or the saved id no longer matches. One test reloads
 * the saved prefs into a fresh user and checks that each value comes back from its own getter. The
 * other test stores an id unlike the server's and expects a logout.
 */
package com.ralvalix.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.Md5Utils;

@RunWith(RobolectricTestRunner.class)
public class LoginInfoAdapterTest extends TestSupport {

	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = context.getSharedPreferences(PrefNames.loginPrefs, 0);

	@Before
	public void startServer() throws Exception {
		server = server("user|13800000001|id=77|password=123456|name=Li|sex=1|height=170|birthday=1960-05-01"
				+ "|address=Beijing|liveaddress=Shanghai|mailbox=li@example.com|tel=01012345|idCard=110101|blood=A|devtype=3");
	}

	private LoginInfoAdapter autoLogin(String storedId) throws InterruptedException {
		AppConfig.user = new UserProfile();
		AppConfig.user.setUserId(storedId);
		AppConfig.user.setMobile("13800000001");
		AppConfig.user.setPassword(Md5Utils.md5("123456").toUpperCase());
		prefs.edit().putString(UserProfile.USER_ID_KEY, storedId).commit();
		LoginInfoAdapter adapter = new LoginInfoAdapter(context);
		adapter.autoLogin();
		// Ends on either outcome: a saved mobile marks a stored answer, and a changed or removed
		// id marks a logout.
		await(() -> prefs.getString(UserProfile.MOBILE_KEY, null) != null
				|| !storedId.equals(prefs.getString(UserProfile.USER_ID_KEY, null)));
		return adapter;
	}

	@Test
	public void loginAnswerSavedAndLoadedKeepsEachValueUnderItsOwnName() throws Exception {
		LoginInfoAdapter adapter = autoLogin("77");
		// A fresh user makes every checked value come from loadLoginInfo reading the prefs, not
		// from the fields set before login.
		AppConfig.user = new UserProfile();
		adapter.loadLoginInfo();
		UserProfile user = AppConfig.user;
		assertEquals("77", user.getUserId());
		assertEquals("13800000001", user.getMobile());
		// Both sides are upper-cased, so the case in which the password is stored does not matter.
		assertEquals(Md5Utils.md5("123456").toUpperCase(), user.getPassword().toUpperCase());
		assertEquals("Li", user.getName());
		assertEquals(1, user.getSex());
		assertEquals(170, user.getHeight());
		assertEquals("1960-05-01", user.getBirth());
		assertEquals("Beijing", user.getBirthAddress());
		assertEquals("Shanghai", user.getLiveAddress());
		assertEquals("li@example.com", user.getEmail());
		assertEquals("01012345", user.getHomeTel());
		assertEquals("110101", user.getIdCard());
		assertEquals("A", user.getBlood());
		assertEquals(3, user.getDeviceType());
	}

	@Test
	public void anotherAccountOnTheServerLogsOut() throws Exception {
		autoLogin("76");
		assertNull(prefs.getString(UserProfile.USER_ID_KEY, null));
		assertNull(AppConfig.user.getUserId());
	}
}
