/*
 * Checks the exit flow. Clicking the app row on ExitLogin finishes it and starts ExitApp, and
 * ExitApp's quit button finishes that screen and sets AppConfig.isOnline.
 */
package com.ralvalix.leftmenu.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvalix.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void exitLoginOpensExitAppWhoseQuitAsksTheMenuToEnd() {
		ExitLogin login = Robolectric.buildActivity(ExitLogin.class).setup().get();
		login.findViewById(R.id.ll_app).performClick();
		assertTrue(login.isFinishing());
		ExitApp exit = Robolectric.buildActivity(ExitApp.class, shadowOf(login).getNextStartedActivity()).setup().get();
		// isOnline is cleared first so the assertion below proves the quit click set it. It is
		// cleared again afterwards because it is static and would carry over into other tests.
		AppConfig.isOnline = false;
		exit.findViewById(R.id.quit_app).performClick();
		assertTrue(exit.isFinishing());
		assertTrue(AppConfig.isOnline);
		AppConfig.isOnline = false;
		assertEquals(ExitLogin.highlightColor, login.appLabel.getCurrentTextColor());
	}
}
