/*
 * Checks the track settings screen under Robolectric. Choosing an interval is refused while
 * tracking is off; once the switch is on, the chosen interval is returned to the caller and saved
 * both in AppConfig and through the server. setUp seeds one user and replaces the user profile and
 * warning model, so each run starts from fresh settings.
 */
package com.ralvalix.health.warning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The track switch and interval screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WarningTrackTest extends TestSupport {

	@Before
	public void setUp() throws Exception {
		server = server("user|13800000001|id=1|password=123456");
		AppConfig.user = new UserProfile();
		AppConfig.user.setUserId("1");
		AppConfig.warningSetModel = new WarningSetModel();
	}

	@Test
	public void intervalIsRefusedWhileOffAndSavedOnceOn() throws Exception {
		// The screen starts with tracking off (flag 0) and an interval of 60.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningTrack.class)
				.putExtra(WarningTrack.EXTRA_KEY_TRACK_FLAG, 0).putExtra(WarningTrack.EXTRA_KEY_TRACK_TIME, "60");
		WarningTrack screen = Robolectric.buildActivity(WarningTrack.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.track_list);
		// Position 2 is an interval row; with tracking off it must show a toast asking to turn the
		// track switch on first.
		list.performItemClick(null, 2, 2);
		assertEquals("请先打开轨迹开关", ShadowToast.getTextOfLatestToast());
		((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.switch_toggle)).setChecked(true);
		// The switch is checked on a freshly built row view, and the test expects that alone to
		// enable tracking. After that, the same row 2 is accepted and is expected to mean an
		// interval of 30.
		list.performItemClick(null, 2, 2);
		screen.findViewById(R.id.tragetseting_save).performClick();
		// The result intent already carries flag 1 and 30 on save. The later success toast 数据修改成功
		// marks the server save as done, after which AppConfig must hold the same values.
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals(1, result.getIntExtra(WarningTrack.EXTRA_KEY_TRACK_FLAG, -1));
		assertEquals("30", result.getStringExtra(WarningTrack.EXTRA_KEY_TRACK_TIME));
		await(() -> "数据修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, AppConfig.warningSetModel.trackSetting.getTrackOn());
		assertEquals("30", AppConfig.warningSetModel.trackSetting.getTrackTime());
	}
}
