/*
 * Robolectric tests of the app's cold start against a stub server. start() launches the launcher
 * Activity, polls for the first Activity it starts, builds that one, renders it to a PNG and
 * returns it. The first-run test expects the guide pager. The returning-user test seeds saved
 * login prefs and expects the main menu and a head image downloaded to external storage. After a
 * resume, it also expects an avatar drawable that was not built from a resource.
 */
package com.ralvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ralvalix.clez.MainMenu;
import com.ralvalix.clez.ViewPager;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.UserProfile;

/**
 * Starts the app as Android would: the manifest's launcher Activity with READ_PHONE_STATE granted
 * and external storage mounted, as on a phone, the app pointed at the server stand-in. It follows
 * the start to the first screen it opens, saves that screen to target/start-screen.png and prints
 * its name. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends TestSupport {
	@Before
	public void startServer() throws Exception {
		// One user row and one file row. The file row's src is the repository's head.png, so a
		// download returns real image bytes.
		server = server("user|13800000001|psd=E1DB6F0379E148A24BE84916D1457BD0|id=1001|headNewImg=/head.png",
				"file|-|path=/mobileapp/head.png|src=" + new File("src/main/res/drawable/head.png").getAbsolutePath());
	}

	/**
	 * The permission and the mounted storage are set before setup(), so the launcher's create,
	 * start and resume already see them.
	 */
	static Activity start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent next = null;
		// Advances the main looper at most 50 times by 100 ms, about 5 s of simulated time, so a
		// start the launcher posts with a delay is still caught.
		for (int i = 0; i < 50 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(launcher).getNextStartedActivity();
		}
		assertNotNull("the launcher opened no screen", next);
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		View view = screen.getWindow().getDecorView();
		// The decor view has its size only after setup(), which is why rendering waits until the
		// screen is built.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("First screen: " + screen.getClass().getName() + " (target/start-screen.png)");
		return screen;
	}

	@Test
	public void firstRunOpensTheGuide() throws Exception {
		assertEquals(ViewPager.class, start().getClass());
	}

	@Test
	public void returningUserOpensTheMainMenuWithTheSavedHeadImage() throws Exception {
		// Saves a login with the same id, mobile and password as the server's user row, so the app
		// starts as a returning user.
		RuntimeEnvironment.getApplication().getSharedPreferences(PrefNames.loginPrefs, 0).edit()
				.putInt(UserProfile.IDENTIFICATION_KEY, 1).putString(UserProfile.USER_ID_KEY, "1001")
				.putString(UserProfile.MOBILE_KEY, "13800000001")
				.putString(UserProfile.PASSWORD_KEY, "E1DB6F0379E148A24BE84916D1457BD0").commit();
		Activity menu = start();
		assertEquals(MainMenu.class, menu.getClass());
		// The expected file name is the mobile followed by head.png, inside a clez folder on
		// external storage.
		File head = new File(Environment.getExternalStorageDirectory(), "clez/13800000001head.png");
		await("the head image was not saved", head::exists);
		// A second resume lets the menu pick up the image that only now exists on disk.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(menu);
		ImageView avatar = (ImageView) menu.findViewById(com.ralvalix.clez.R.id.avatar);
		// Zero means the avatar's drawable was not created from a resource id, so it was not a
		// bundled default picture.
		assertEquals(0, shadowOf(avatar.getDrawable()).getCreatedFromResId());
	}
}
