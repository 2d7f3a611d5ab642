/*
 * Checks one-key sync. Clicking the button changes its text to the in-progress text and starts
 * LongSetSynService. The test then runs that service itself and waits until the button shows
 * success.
 */
package com.ralvalix.leftmenu.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.ralvalix.TestSupport;
import com.ralvalix.leftmenu.LeftTestSupport;
import com.ralvalix.server.LongSetSynService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneSynTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		server = LeftTestSupport.startServer();
	}

	@Test
	public void oneKeySyncEndsWhenTheWatchHasTheSettings() throws Exception {
		OneSyn syn = Robolectric.buildActivity(OneSyn.class).setup().get();
		Button button = syn.findViewById(2131296666);
		button.performClick();
		assertEquals("正在同步中...", button.getText().toString());
		// The service starts after asynchronous work, so peek waits for its intent without taking
		// it.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LongSetSynService.class.getName(), service.getComponent().getClassName());
		// create followed by startCommand with flags 0 and start id 1 runs the service once, as
		// the system would.
		Robolectric.buildService(LongSetSynService.class, service).create().startCommand(0, 1);
		await(() -> "同步成功".equals(button.getText().toString()));
	}
}
