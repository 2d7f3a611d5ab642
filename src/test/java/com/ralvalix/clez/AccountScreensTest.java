/*
 * Robolectric tests that drive the register, login, forgotten-password and account-switch screens
 * through their views. They run against an empty or seeded stub server. Server answers arrive on
 * other threads, so each step waits on finishing, a toast or a started intent. Verification codes
 * are read back from the server's sentCode record, and each flow must wait for that record before
 * typing the code. AppConfig's globals are reset before each test, so no user carries over between
 * tests.
 */
package com.ralvalix.clez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralvalix.TestSupport;
import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.AccountDao;
import com.ralvalix.leftmenu.setting.message.MessageSwitches;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends TestSupport {
	static final String MOBILE = "13800000001";
	@Before
	public void start() throws Exception {
		// No data lines: the server starts with no users, so every account must first be
		// registered.
		server = server();
		AppConfig.user = new UserProfile();
		AppConfig.warningSetModel = new WarningSetModel();
		AppConfig.messageModel = new MessageSwitches();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	void register(String password) throws Exception {
		register(MOBILE, password);
	}

	void register(String mobile, String password) throws Exception {
		final Register reg = Robolectric.buildActivity(Register.class).setup().get();
		type(reg, R.id.register_username, mobile);
		reg.findViewById(R.id.register_verifycode).performClick();
		await(() -> server.sentCode(mobile) != null);
		type(reg, R.id.register_password, password);
		type(reg, R.id.register_confirm_password, server.sentCode(mobile));
		reg.findViewById(R.id.btnReg).performClick();
		// Register finishes itself on success. Waiting for that ensures the account exists on the
		// server before any login.
		await(reg::isFinishing);
	}

	Login login(String password) {
		return login(MOBILE, password);
	}

	/**
	 * Does not wait; each caller awaits the outcome it expects.
	 */
	Login login(String mobile, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.user_email, mobile);
		type(login, R.id.user_password, password);
		login.findViewById(R.id.login_bt_login).performClick();
		return login;
	}

	@Test
	public void registerThenLogIn() throws Exception {
		register("secret1");
		final Login login = login("secret1");
		await(login::isFinishing);
		assertNotNull(AppConfig.user.getUserId());
		assertEquals(MOBILE, AppConfig.user.getMobile());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		register("secret1");
		final Login login = login("other");
		// A refused login shows the toast and leaves the screen open, which the next assertion
		// checks.
		await(() -> "登录失败，密码错误!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!login.isFinishing());
	}

	@Test
	public void emptyMobileIsRefused() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.user_password, "secret1");
		login.findViewById(R.id.login_bt_login).performClick();
		// No await is used: the toast is expected as soon as the click returns, before any server
		// round trip.
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgottenPasswordIsResetTo123456() throws Exception {
		register("secret1");
		final ForgetPwd pwd = Robolectric.buildActivity(ForgetPwd.class).setup().get();
		type(pwd, R.id.account_et, MOBILE);
		pwd.findViewById(R.id.postcode_bt).performClick();
		await(() -> server.sentCode(MOBILE) != null);
		type(pwd, R.id.new_pwd_et, server.sentCode(MOBILE));
		pwd.findViewById(R.id.modify_pwd_bt).performClick();
		// peekNextStartedActivity leaves the intent queued, so polling does not consume it. The
		// prompt screen marks the reset as done, and the login with 123456 that follows must then
		// succeed.
		await(() -> {
			Intent next = shadowOf(pwd).peekNextStartedActivity();
			return next != null && PromptBoxEx.class.getName().equals(next.getComponent().getClassName());
		});
		final Login login = login("123456");
		await(login::isFinishing);
	}

	@Test
	public void switchAccountLogsInTheSavedAccountAndRemembersItsChangedPassword() throws Exception {
		// Replaces the empty server with two seeded users. restartApp then reloads the globals and
		// saved login as a fresh start would.
		server.stop();
		server = server("user|" + MOBILE + "|password=123456", "user|13800000002|password=654321");
		restartApp();
		final Login first = login("123456");
		await(first::isFinishing);
		// ChangePwd is driven through numeric view ids. Its awaited finish ensures the change is
		// done before the second account logs in.
		com.ralvalix.leftmenu.usercenter.ChangePwd pwd = Robolectric.buildActivity(com.ralvalix.leftmenu.usercenter.ChangePwd.class).setup().get();
		type(pwd, 2131296488, "123456");
		type(pwd, 2131296490, "abc999");
		type(pwd, 2131296492, "abc999");
		pwd.findViewById(2131296335).performClick();
		await(pwd::isFinishing);
		final Login second = login("13800000002", "654321");
		await(second::isFinishing);
		final AccountList list = Robolectric.buildActivity(AccountList.class).setup().get();
		android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.account_list);
		// The row at position 2 must start AccountLogin, and the switcher is then built from that
		// very intent.
		rows.performItemClick(null, 2, 0);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(AccountLogin.class.getName(), next.getComponent().getClassName());
		final AccountLogin switcher = Robolectric.buildActivity(AccountLogin.class, next).setup().get();
		switcher.findViewById(R.id.ok_bt).performClick();
		await(switcher::isFinishing);
		// After the switch, the first account is current, and a new login screen is prefilled with
		// its mobile and changed password.
		assertEquals(MOBILE, AppConfig.user.getMobile());
		Login again = Robolectric.buildActivity(Login.class).setup().get();
		assertEquals(MOBILE, ((EditText) again.findViewById(R.id.user_email)).getText().toString());
		assertEquals("abc999", ((EditText) again.findViewById(R.id.user_password)).getText().toString());
		// Each saved row's getDisplayName must equal that account's latest password.
		for (Object row : new AccountDao(again).findAll()) {
			AccountData a = (AccountData) row;
			assertEquals(MOBILE.equals(a.getAccount()) ? "abc999" : "654321", a.getDisplayName());
		}
		again.findViewById(R.id.login_bt_login).performClick();
		await(again::isFinishing);
	}
}
