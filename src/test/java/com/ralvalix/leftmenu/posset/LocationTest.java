/*
 * Tests the guardian-number and switch settings of LocationSet and LocSet against the server
 * script. reopen does most of the work. It polls the server's findHealthSet reply until every
 * expected saved fragment appears, then restarts the app and builds a fresh LocationSet, waiting
 * until that screen shows the wanted state. Each check therefore proves a round trip through the
 * server, not just in-memory state. The tab-colour test only touches views.
 */
package com.ralvalix.leftmenu.posset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.health.warning.WarningSetNumber;
import com.ralvalix.health.warnset.WarningSetListData;
import com.ralvalix.leftmenu.LeftTestSupport;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		server = LeftTestSupport.startServer();
	}

	/**
	 * Reads the guardian number held in the given row of the screen's warning list.
	 */
	private static String number(LocationSet set, int row) {
		return ((WarningSetListData) set.warningItems.get(row)).getNumber();
	}

	/** A fresh LocationSet, once the server holds the saved values and the screen shows them. */
	private LocationSet reopen(Predicate<LocationSet> shows, String... saved) throws InterruptedException {
		// With no saved strings, allMatch on an empty stream is true, so the first poll passes;
		// this is how the LOADED calls just load the screen.
		await(() -> {
			String set = post(server, "/jkezapp/findHealthSet", "userid=1001");
			return Arrays.stream(saved).allMatch(set::contains);
		});
		restartApp();
		LocationSet set = Robolectric.buildActivity(LocationSet.class).setup().get();
		await(() -> shows.test(set));
		return set;
	}

	/**
	 * The screen counts as loaded once row 0 holds the number the server script starts with.
	 */
	private static final Predicate<LocationSet> LOADED = set -> "13900000001".equals(number(set, 0));

	@Test
	public void switchAndGuardianNumberAreSavedOnTheServer() throws Exception {
		LocationSet set = reopen(LOADED);
		// The script starts with the SOS switch on, and one click turns it off on the screen at
		// once.
		assertEquals(1, set.sosOn);
		set.findViewById(R.id.track_sos).performClick();
		assertEquals(0, set.sosOn);

		ListView list = set.findViewById(R.id.loc_listview);
		// Row 2 opens WarningSetNumber for a result, and the test hands that result back itself
		// with receiveResult.
		list.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult edit = shadowOf(set).getNextStartedActivityForResult();
		WarningSetNumber editor = Robolectric.buildActivity(WarningSetNumber.class, edit.intent).setup().get();
		((EditText) editor.findViewById(R.id.warning_Number)).setText("13911112222");
		editor.findViewById(R.id.tragetseting_save).performClick();
		shadowOf(set).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertEquals("13911112222", number(set, 2));
		// Row 1 keeps its number, so the edit changes only the chosen row.
		assertEquals("13900000002", number(set, 1));

		// Both tags must be in the server's reply before the restart, and the new screen must then
		// show both values.
		LocationSet again = reopen(s -> s.sosOn == 0 && "13911112222".equals(number(s, 2)),
				"<sossw>0</sossw>", "<sgtel3>13911112222</sgtel3>");
		assertEquals(0, again.sosOn);
		assertEquals("13911112222", number(again, 2));
	}

	@Test
	public void locSetPageSavesThePositionSwitch() throws Exception {
		reopen(LOADED);
		LocSet locSet = Robolectric.buildActivity(LocSet.class).setup().get();
		// Runs queued main-thread work so LocSet has built its pages before the checkbox is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		CheckBox position = locSet.findViewById(R.id.track_sms);
		position.performClick();
		assertTrue(position.isChecked());
		// reopen waits for positionsw 1 on the server, and the fresh LocationSet reads it back as
		// smsOn.
		assertEquals(1, reopen(s -> s.smsOn == 1, "<positionsw>1</positionsw>").smsOn);
	}

	@Test
	public void locSetTabsLightTheLabelOfTheShownPage() {
		LocSet locSet = Robolectric.buildActivity(LocSet.class).setup().get();
		// Each tab layout holds its label as child 1.
		TextView left = (TextView) ((ViewGroup) locSet.findViewById(R.id.left_tab)).getChildAt(1);
		TextView right = (TextView) ((ViewGroup) locSet.findViewById(R.id.right_tab)).getChildAt(1);
		ViewPager pager = locSet.findViewById(R.id.loc_pager);
		// With smoothScroll false the page changes at once, so the colours can be checked straight
		// away.
		pager.setCurrentItem(1, false);
		assertEquals(LocSet.blueColor, right.getCurrentTextColor());
		assertEquals(LocSet.grayColor, left.getCurrentTextColor());
		pager.setCurrentItem(0, false);
		assertEquals(LocSet.blueColor, left.getCurrentTextColor());
		assertEquals(LocSet.grayColor, right.getCurrentTextColor());
	}
}
