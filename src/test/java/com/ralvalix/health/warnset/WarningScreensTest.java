/*
 * Tests the warning settings screens under Robolectric: the blood pressure range page of
 * WarningSet, its picker dialogs' layout, its upload switch, and the guardian numbers on
 * HealthWarningSet edited through WarningSetNumber. setUp seeds a user and a health settings
 * record and sets the local systolic range to 140 over 90. The seeded diastolic maximum of 85
 * exists only on the server, so seeing it in AppConfig shows that the screen's fetch has been
 * applied. Results are read back from shared preferences, AppConfig, the list rows and the server.
 */
package com.ralvalix.health.warnset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.health.warning.WarningSetNumber;
import com.ralvalix.model.BloodPressureWarning;
import com.ralvalix.model.SmsSetting;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;
import com.ralvalix.wheel.widget.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Warning settings screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WarningScreensTest extends TestSupport {

	@Before
	public void setUp() throws Exception {
		// The seeded settings hold two guardian numbers, an upload switch of 0, a message switch
		// of 1 and three range limits.
		server = server("user|13800000001|id=1|password=123456",
				"healthset|13800000001|doctortel=13900000001|familytel=13900000002|bpuploadsw=0|messagesw=1"
						+ "|maxpcp=140|minpcp=90|maxpdp=85");
		AppConfig.user = new UserProfile();
		AppConfig.user.setUserId("1");
		AppConfig.warningSetModel = new WarningSetModel();
		AppConfig.warningSetModel.bloodPressure.setMaxPcp(140);
		AppConfig.warningSetModel.bloodPressure.setMinPcp(90);
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE; the file name comes from PrefNames.warningSetPrefs.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PrefNames.warningSetPrefs, 0);
	}

	/**
	 * Inflates a fresh row from the list's adapter and reads one of its text views, so the text
	 * reflects the adapter's current data rather than a recycled view.
	 */
	private static String rowText(ListView list, int position, int textId) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	/** The ranges page, once the screen's settings fetch has been applied. */
	private static SgFragment rangesPage() throws Exception {
		// Waiting for maxPdp to reach 85 ensures the page holds the server's values before any row
		// is clicked.
		WarningSet screen = Robolectric.buildActivity(WarningSet.class).setup().get();
		await(() -> AppConfig.warningSetModel.bloodPressure.getMaxPdp() == 85);
		// android:switcher:<pager id>:0 is the tag FragmentPagerAdapter gives the fragment for
		// page 0.
		return (SgFragment) screen.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
	}

	/** Opens the systolic row's range dialog on the ranges page and sets its upper wheel to value. */
	private SgFragment pickSystolicUpper(int value) throws Exception {
		SgFragment page = rangesPage();
		ListView list = (ListView) page.getView().findViewById(R.id.listView1);
		list.performItemClick(null, 1, 1);
		// The upper wheel's first item is 50, so item value − 50 selects the value; 150 is item
		// 100.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.wv_hour)).setCurrentItem(value - 50);
		dialog.findViewById(R.id.tv_ok).performClick();
		return page;
	}

	@Test
	public void rangeIsSavedAndShownInItsRow() throws Exception {
		SgFragment page = pickSystolicUpper(150);
		// The new upper bound lands in preferences while the lower bound stays 90. The row lists
		// the upper bound first, as 150 ~ 90.
		await(() -> prefs().getInt(BloodPressureWarning.MAX_PCP_KEY, 0) == 150);
		assertEquals(90, prefs().getInt(BloodPressureWarning.MIN_PCP_KEY, 0));
		assertEquals(150, AppConfig.warningSetModel.bloodPressure.getMaxPcp());
		ListView list = (ListView) page.getView().findViewById(R.id.listView1);
		assertEquals("150 ~ 90", rowText(list, 1, R.id.tv_warningset_range));
	}

	@Test
	public void rangeWithUpperNotAboveLowerIsRefused() throws Exception {
		// 90 equals the lower bound, so it is refused with the toast that the maximum is below the
		// minimum, and the row keeps 140 ~ 90.
		SgFragment page = pickSystolicUpper(90);
		assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) page.getView().findViewById(R.id.listView1);
		assertEquals("140 ~ 90", rowText(list, 1, R.id.tv_warningset_range));
	}

	/**
	 * Native graphics mode gives real text measurement and layout, so the widths and line counts
	 * below are actual values.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickerDialogsShowTheirValuesAndButtonsWhole() throws Exception {
		ListView list = (ListView) rangesPage().getView().findViewById(R.id.listView1);
		// per dialog style: its row, its widest value, its wheels and buttons
		Object[][] dialogs = { { 1, "255", R.id.wv_hour, R.id.wv_minute, R.id.tv_ok, R.id.tv_cancel },
				{ 4, "33.4", R.id.upper_wheel, R.id.lower_wheel, R.id.confirm_button, R.id.cancel_button },
				{ 8, "255", 2131296541, 2131296543, 2131296335, 2131296334 } };
		// Each dialog's widest value is measured at 24 sp, converted to pixels through the display
		// metrics, and each wheel must be at least that wide.
		Paint picked = new Paint();
		picked.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
				RuntimeEnvironment.getApplication().getResources().getDisplayMetrics()));
		for (Object[] d : dialogs) {
			list.performItemClick(null, (Integer) d[0], (Integer) d[0]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Idling the main looper lets the new dialog lay out, so getWidth and getLineCount
			// return real values.
			ShadowLooper.idleMainLooper();
			// Indices 2 and 3 are the two wheels; i + 2 reaches the matching buttons at 4 and 5.
			for (int i = 2; i < 4; i++) {
				int wheel = dialog.findViewById((Integer) d[i]).getWidth();
				assertTrue(d[1] + " fits its wheel", wheel >= picked.measureText((String) d[1]));
				assertEquals("a button on one line", 1, ((TextView) dialog.findViewById((Integer) d[i + 2])).getLineCount());
			}
			// Dismissed so the next row's dialog becomes the latest one.
			dialog.dismiss();
		}
	}

	@Test
	public void uploadSwitchIsSavedUnderItsKey() throws Exception {
		SgFragment page = rangesPage();
		((CheckBox) page.getView().findViewById(R.id.switcher)).setChecked(true);
		// Checking the switch must store 1 under UPLOAD_OFF_KEY and in the model's sms settings.
		await(() -> prefs().getInt(SmsSetting.UPLOAD_OFF_KEY, 0) == 1);
		assertEquals(1, AppConfig.warningSetModel.smsSetting.getUploadOff());
	}

	/** Opens the editor from the given guardian row of the health warning screen. */
	private WarningSetNumber openGuardian(HealthWarningSet screen, int row) {
		ListView list = (ListView) screen.findViewById(2131296338);
		list.performItemClick(null, row, row);
		// Robolectric does not launch the editor the screen started for a result, so the editor is
		// built from the captured intent.
		Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(WarningSetNumber.class, intent).setup().get();
	}

	@Test
	public void guardianNumberIsSavedToItsOwnRow() throws Exception {
		HealthWarningSet screen = Robolectric.buildActivity(HealthWarningSet.class).setup().get();
		ListView list = (ListView) screen.findViewById(2131296338);
		// Row 1 holds the family number from the server; waiting for it ensures the fetch has
		// filled the list.
		await(() -> "13900000002".equals(rowText(list, 1, R.id.tv_warninglevel_value)));
		WarningSetNumber editor = openGuardian(screen, 1);
		((EditText) editor.findViewById(R.id.warning_Number)).setText("+8613700000000");
		// A number with a leading plus is accepted, and saving finishes the editor.
		editor.findViewById(R.id.tragetseting_save).performClick();
		assertTrue(editor.isFinishing());
		ShadowActivity result = shadowOf(editor);
		// The editor's own intent serves as the request intent when its result is delivered back
		// to the list screen.
		shadowOf(screen).receiveResult(editor.getIntent(), result.getResultCode(), result.getResultIntent());
		// Only row 1 changes; row 0 keeps the doctor number, and the new value must reach
		// NUMBER2_KEY and the model.
		assertEquals("+8613700000000", rowText(list, 1, R.id.tv_warninglevel_value));
		assertEquals("13900000001", rowText(list, 0, R.id.tv_warninglevel_value));
		await(() -> "+8613700000000".equals(prefs().getString(SmsSetting.NUMBER2_KEY, null)));
		assertEquals("+8613700000000", AppConfig.warningSetModel.smsSetting.getNumber2());
		// the server keeps the number's plus sign
		assertTrue(post(server, "/jkezapp/findHealthSet", "userid=1").contains("<familytel>+8613700000000</familytel>"));
	}

	@Test
	public void shortOrUnchangedNumberIsRefused() throws Exception {
		HealthWarningSet screen = Robolectric.buildActivity(HealthWarningSet.class).setup().get();
		ListView list = (ListView) screen.findViewById(2131296338);
		await(() -> "13900000002".equals(rowText(list, 1, R.id.tv_warninglevel_value)));
		WarningSetNumber editor = openGuardian(screen, 1);
		EditText number = (EditText) editor.findViewById(R.id.warning_Number);
		// Two digits is too short and shows 请输入有效号码 (enter a valid number). Re-entering the
		// current value shows 号码相同请修改 (same number, change it). In both cases the editor stays
		// open.
		number.setText("12");
		editor.findViewById(R.id.tragetseting_save).performClick();
		assertEquals("请输入有效号码", ShadowToast.getTextOfLatestToast());
		number.setText("13900000002");
		editor.findViewById(R.id.tragetseting_save).performClick();
		assertEquals("号码相同请修改", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
	}
}
