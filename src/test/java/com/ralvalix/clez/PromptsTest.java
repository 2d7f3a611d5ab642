/*
 * Drives the app's prompt activities under Robolectric. Each test calls a prompt's static show
 * method from a bare host activity, follows the Intent that call started, and builds the prompt
 * from that Intent. It then clicks the prompt's buttons and checks what the listener, AppConfig or
 * VersionManager received. The heard buffer collects the callbacks of both prompts in one test, so
 * its final text also records their order.
 */
package com.ralvalix.clez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralvalix.adapter.VersionManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.VersionData;
import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.server.UpdateService;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
	/**
	 * Both anonymous listener methods append one word and a space to this buffer, so confirm
	 * followed by cancel gives "confirm cancel ".
	 */
	final StringBuilder heard = new StringBuilder();

	<T extends Activity> T follow(Activity from, Class<T> cls) {
		// Takes the host's oldest unconsumed started Intent, so follow must come right after the
		// show call whose Intent it wants; it asserts the target class before building and fully
		// setting up that activity.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	@Test
	public void promptBoxReportsConfirmAndCancel() {
		NozzleStateListener listener = new NozzleStateListener() {
			public void onConfirm() {
				heard.append("confirm ");
			}

			public void onCancel() {
				heard.append("cancel ");
			}
		};
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		PromptBox.show(host, "Title", "Clear the cache?", listener);
		PromptBox box = follow(host, PromptBox.class);
		// The message passed to show has to reach the content view through the Intent.
		assertEquals("Clear the cache?", ((TextView) box.findViewById(R.id.com_content)).getText().toString());
		box.findViewById(R.id.enter_ok).performClick();
		// Clicking OK must finish the prompt as well as call onConfirm.
		assertTrue(box.isFinishing());
		// The same host and listener are reused; the PromptBox Intent was already taken by follow,
		// so the next one is the PromptBoxEx Intent.
		PromptBoxEx.show(host, "Title", "Reset", listener);
		PromptBoxEx ex = follow(host, PromptBoxEx.class);
		ex.findViewById(R.id.enter_cancel).performClick();
		assertEquals("confirm cancel ", heard.toString());
	}

	@Test
	public void newVersionPromptDownloadsOrIsPutOff() {
		VersionData data = new VersionData();
		data.setVersionName("2.0");
		data.setUpdateUrl("http://127.0.0.1:1/clez.apk");
		data.setFileUrl("Faster#Smaller");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		CheckVersion.show(host, data);
		CheckVersion prompt = follow(host, CheckVersion.class);
		// The '#'-separated text given to setFileUrl is expected back with each '#' turned into a
		// line break.
		assertEquals("Faster\nSmaller", ((TextView) prompt.findViewById(R.id.desc_txt)).getText().toString());
		// Showing the prompt leaves the update URL in AppConfig.sessionId.
		assertEquals("http://127.0.0.1:1/clez.apk", AppConfig.sessionId);
		// OK must start UpdateService from the prompt itself, not from the host.
		prompt.findViewById(R.id.ok_bt).performClick();
		assertEquals(UpdateService.class.getName(),
				shadowOf(prompt).getNextStartedService().getComponent().getClassName());
		// A second, fresh prompt is shown so cancel is tested apart from the OK path.
		CheckVersion.show(host, data);
		prompt = follow(host, CheckVersion.class);
		prompt.findViewById(R.id.cancel_bt).performClick();
		// Cancelling leaves an update flag that VersionManager reads back, using the prompt as
		// context.
		assertTrue(new VersionManager().getUpdateFlag(prompt));
	}
}
