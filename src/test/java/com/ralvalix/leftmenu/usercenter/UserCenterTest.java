/*
 * Tests the user-centre screens against the left-menu server: height, live address, password, head
 * picture, email and birth date. Editors are opened from UserInfo for a result, and the test hands
 * their result back with receiveResult. Saved values are then checked in up to three places: the
 * UserInfo row, AppConfig.user, and the server profile from LeftTestSupport.serverProfile. The
 * server checks are polled with await because uploads run asynchronously.
 */
package com.ralvalix.leftmenu.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.LeftTestSupport;
import com.ralvalix.leftmenu.usercenter.userinfo.UserBirth;
import com.ralvalix.leftmenu.usercenter.userinfo.UserBirthAddr;
import com.ralvalix.leftmenu.usercenter.userinfo.UserEmail;
import com.ralvalix.leftmenu.usercenter.userinfo.UserHead;
import com.ralvalix.leftmenu.usercenter.userinfo.UserHeight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		server = LeftTestSupport.startServer();
	}

	/**
	 * Builds the row view from the adapter and reads its value text, so the check sees what the
	 * list would draw.
	 */
	private static String row(UserInfo info, int position) {
		ListView list = info.findViewById(2131296338);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.layout_userinfo_tv_value))
				.getText().toString();
	}

	@Test
	public void heightIsSavedAndReadBackAfterRestart() throws Exception {
		UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
		// Row 2 is the height, shown with a cm suffix.
		assertEquals("170cm", row(info, 2));
		ListView list = info.findViewById(2131296338);
		list.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult editor = shadowOf(info).getNextStartedActivityForResult();
		UserHeight height = Robolectric.buildActivity(UserHeight.class, editor.intent).setup().get();
		((EditText) height.findViewById(R.id.heightinput)).setText("175");
		height.findViewById(R.id.saveinfo).performClick();
		assertTrue(height.isFinishing());
		ShadowActivity h = shadowOf(height);
		// Handing the result back updates the row at once, before the server has confirmed
		// anything.
		shadowOf(info).receiveResult(editor.intent, h.getResultCode(), h.getResultIntent());
		assertEquals("175cm", row(info, 2));
		await(() -> "175".equals(serverHeight()));

		// After a restart the row still reads 175cm, so the value outlives the activity.
		restartApp();
		assertEquals("175cm", row(Robolectric.buildActivity(UserInfo.class).setup().get(), 2));
	}

	@Test
	public void liveAddressIsEditedInFourPartsWithoutTheSeparator() throws Exception {
		UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
		// The row joins the four address parts with spaces, while the editor's detail field shows
		// only the last part.
		assertEquals("北京 北京 西城 二号", row(info, 5));
		((ListView) info.findViewById(2131296338)).performItemClick(null, 5, 5);
		ShadowActivity.IntentForResult editor = shadowOf(info).getNextStartedActivityForResult();
		UserBirthAddr addr = Robolectric.buildActivity(UserBirthAddr.class, editor.intent).setup().get();
		EditText detail = addr.findViewById(2131296855);
		assertEquals("二号", detail.getText().toString());
		// The # typed here is dropped, saving 三号, because # separates the parts in the stored form
		// checked below.
		detail.setText("三#号");
		addr.findViewById(2131296335).performClick();
		shadowOf(info).receiveResult(editor.intent, shadowOf(addr).getResultCode(), shadowOf(addr).getResultIntent());
		assertEquals("北京 北京 西城 三号", row(info, 5));
		assertEquals("北京#北京#西城#三号", AppConfig.user.getLiveAddress());
	}

	private static String serverHeight() {
		try {
			// InterruptedException becomes an AssertionError so the await lambda can call this
			// without a checked exception.
			return LeftTestSupport.serverProfile("123456").findValue("height");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void passwordIsChangedOnServerAndKept() throws Exception {
		ChangePwd pwd = Robolectric.buildActivity(ChangePwd.class).setup().get();
		((EditText) pwd.findViewById(2131296488)).setText("111111");
		((EditText) pwd.findViewById(2131296490)).setText("654321");
		((EditText) pwd.findViewById(2131296492)).setText("654321");
		// The old password does not match the logged-in one, so the save is refused with a toast.
		pwd.findViewById(2131296335).performClick();
		assertEquals("输入的旧密码有错误", ShadowToast.getTextOfLatestToast());
		((EditText) pwd.findViewById(2131296488)).setText("123456");
		((EditText) pwd.findViewById(2131296492)).setText("654320");
		// Now the old password is right but the new one and its confirmation differ.
		pwd.findViewById(2131296335).performClick();
		assertEquals("输入的新密码不相同", ShadowToast.getTextOfLatestToast());

		((EditText) pwd.findViewById(2131296492)).setText("654321");
		pwd.findViewById(2131296335).performClick();
		// With valid input the change goes to the server, and the screen finishes only after that.
		await(pwd::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The server now refuses the old password and accepts the new one for the same account, id
		// 1001.
		assertNull(LeftTestSupport.serverProfile("123456"));
		assertEquals("1001", LeftTestSupport.serverProfile("654321").findValue("id"));
		restartApp();
		// After a restart the stored password is the expected fixed value, so the change is kept
		// on the phone as well.
		assertEquals("C39338CCFD28D5E87D0ECAD3EB584A0B", AppConfig.user.getPassword());
	}

	@Test
	public void galleryPictureIsCroppedSavedAndUploaded() throws Exception {
		// The head picture is written to external storage, so the storage is marked mounted and
		// its directory created first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStorageDirectory().mkdirs();
		UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
		info.findViewById(2131296862).performClick();
		UserHead head = Robolectric.buildActivity(UserHead.class, shadowOf(info).getNextStartedActivityForResult().intent)
				.setup().get();
		head.findViewById(R.id.pickPhoto).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
		// The gallery pick is started with request code 9.
		assertEquals(9, pick.requestCode);
		shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		ShadowActivity.IntentForResult crop = shadowOf(head).getNextStartedActivityForResult();
		// The picked image goes on to the system crop action, and the crop result carries the
		// bitmap under "data".
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		shadowOf(head).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertTrue(head.isFinishing());
		// The file name joins the user's mobile number with head.png under clez.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "clez/13800000001head.png").exists());
		// The upload runs asynchronously, so this polls until the server profile has a head image
		// entry.
		await(() -> {
			try {
				return LeftTestSupport.serverProfile("123456").findValue("headNewImg") != null;
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void emailAndBirthEditorsCheckTheirInputAndReturnIt() throws Exception {
		UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
		// The email editor is started through its own start helper, so its intent is read back
		// from info's started activities.
		UserEmail.start(info, null, 9);
		ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
		UserEmail email = Robolectric.buildActivity(UserEmail.class, started.intent).setup().get();
		EditText input = email.findViewById(2131296856);
		input.setText("li@");
		email.findViewById(2131296335).performClick();
		// "li@" has nothing after the @, so it is refused with a toast.
		assertEquals("请输入有效电子邮箱", ShadowToast.getTextOfLatestToast());
		input.setText("li@example.com");
		email.findViewById(2131296335).performClick();
		// A valid address comes back in the result intent under UserEmail.extraKey.
		assertEquals("li@example.com", shadowOf(email).getResultIntent().getStringExtra(UserEmail.extraKey));

		Intent birthIntent = new Intent(info, UserBirth.class).putExtra(UserBirth.extraKey, "1960-5-1");
		UserBirth birth = Robolectric.buildActivity(UserBirth.class, birthIntent).setup().get();
		// Saving with the date unchanged from the one passed in is refused.
		birth.findViewById(2131296335).performClick();
		assertEquals("请修改出生日期", ShadowToast.getTextOfLatestToast());
		((EditText) birth.findViewById(2131296843)).setText("1961-2-3");
		birth.findViewById(2131296335).performClick();
		assertTrue(birth.isFinishing());
		// The email result was never handed back to info, so the mailbox on the server must have
		// been sent by UserEmail itself.
		await(() -> {
			try {
				return "li@example.com".equals(LeftTestSupport.serverProfile("123456").findValue("mailbox"))
						&& "1961-2-3".equals(LeftTestSupport.serverProfile("123456").findValue("birthday"));
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
	}
}
