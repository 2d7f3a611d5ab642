/*
 * Starts the app's background services (contact, settings and location sync, heartbeat, update
 * download) through Robolectric's service lifecycle against a stub server, then checks what they
 * leave behind: broadcasts, saved sync state and try count, alarms, notifications, and started
 * services or activities. Each test calls start() first, which seeds the server with user 7 plus
 * the test's own records, sets the static AppConfig.user and registers the recording receiver. The
 * tests set static AppConfig fields themselves before starting a service.
 */
package com.ralvalix.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralvalix.TestSupport;
import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncListener;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.usercenter.OneSyn;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.model.UserProfile;
import com.ralvalix.phone.location.LocationRepository;
import com.ralvalix.stubserver.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The background jobs (server/, broadcast/) started the way Android starts them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncServicesTest extends TestSupport {

	/**
	 * Phone number of the seeded user, also used as the key of the extra records tests pass to
	 * start().
	 */
	static final String MOBILE = "13800000001";
	Application app = RuntimeEnvironment.getApplication();
	SyncManager syncer = new SyncManager();
	ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	/**
	 * Action names in the order they arrive; one test compares the whole list, so both count and
	 * order matter.
	 */
	List<String> broadcasts = new ArrayList<>();
	void start(String... lines) throws Exception {
		// Extra records are joined one per line after the user line.
		server = server("user|" + MOBILE + "|password=123456|id=7", String.join("\n", lines));
		// The id set here matches id=7 in the seeded user line.
		AppConfig.user = new UserProfile();
		AppConfig.user.setUserId("7");
		BroadcastReceiver receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent.getAction());
			}
		};
		// Each filter matches only its own action, so each of these broadcasts is recorded once.
		for (String action : new String[] { "ACTION_CONTACT_SUCCESS", "ACTION_SYN_ERROR", "ACTION_LOC_SUCCESS" }) {
			app.registerReceiver(receiver, new IntentFilter(action));
		}
	}

	/** The server is asked to have the watch sync (as one-key sync does); its session is kept. */
	void requestSync(int type) throws InterruptedException {
		// The listener can only change a captured final local, so the flag lives in a one-element
		// array.
		boolean[] answered = new boolean[1];
		syncer.requestSync(app, type, new SyncListener() {
			public void onSuccess() {
				answered[0] = true;
			}

			// A failure never sets the flag.
			public void onFailure() {
			}
		});
		await(() -> answered[0]);
	}

	String startedService() {
		// Pending intents and broadcasts are delivered on the main looper, so it is drained before
		// reading; getNextStartedService also removes the entry, so a second call gives the next
		// start or null.
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(app).getNextStartedService();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void contactSyncTheServerReportsDoneNotifiesAndTapOpensOneKeySync() throws Exception {
		start();
		requestSync(3);
		// The state is set to loading so the test can see the service move it to success.
		syncer.saveSyncState(app, SYNTYPE.SYN_PB, SYNRESSTATE.SYNRES_LOADING);
		// Robolectric only records started services, so each test builds and runs the service
		// itself.
		Robolectric.buildService(LongContactService.class).create().startCommand(0, 1);
		await(() -> broadcasts.contains("ACTION_CONTACT_SUCCESS"));
		assertEquals(SYNRESSTATE.SYNRES_SUCCESS, syncer.getSyncState(app, SYNTYPE.SYN_PB));
		// With the sync done, no retry alarm may be left.
		assertNull(alarms.peekNextScheduledAlarm());
		// Sending the notification's content intent acts as a tap.
		shadowOf(notifications).getNotification(SmsConfig.pbSyncType).contentIntent.send();
		ShadowLooper.idleMainLooper();
		assertEquals(OneSyn.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsSyncNeverDoneIsRetriedThenFailsAtTheTwentiethTry() throws Exception {
		// With the device record at online=0 the settings sync is expected never to finish, so the
		// service must arm a retry alarm.
		start("device|" + MOBILE + "|online=0");
		requestSync(2);
		Robolectric.buildService(LongSetSynService.class).create().startCommand(0, 1);
		await(() -> alarms.peekNextScheduledAlarm() != null);
		// The alarm is taken off the queue once and its PendingIntent is then fired twice.
		ShadowAlarmManager.ScheduledAlarm retry = alarms.getNextScheduledAlarm();
		retry.operation.send();
		assertEquals(LongSetSynService.class.getName(), startedService());
		assertEquals(1, syncer.getSyncCount(app, SYNTYPE.SYN_SET));
		// Raising the count to 20 makes the next fired alarm the last try: it must broadcast
		// ACTION_SYN_ERROR once, save SYNRES_ERROR and start no service.
		syncer.saveSyncCount(app, SYNTYPE.SYN_SET, 20);
		retry.operation.send();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("ACTION_SYN_ERROR"), broadcasts);
		assertEquals(SYNRESSTATE.SYNRES_ERROR, syncer.getSyncState(app, SYNTYPE.SYN_SET));
		assertNull(startedService());
		// a tap while nobody is logged in (app restarted) opens the app
		AppConfig.user = null;
		shadowOf(notifications).getNotification(SmsConfig.setSyncType).contentIntent.send();
		ShadowLooper.idleMainLooper();
		assertEquals("com.ralvalix.clez.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rebootRestartsTheLoadingLocationSyncWhichGetsThePosition() throws Exception {
		start("position|" + MOBILE + "|lat=39.9|lng=116.4|address=Beijing|locmode=1|createtime=2015-06-01 08:30:00");
		syncer.saveSyncState(app, SYNTYPE.SYN_LOC, SYNRESSTATE.SYNRES_LOADING);
		// Contact sync is already successful, so boot must restart only the location service,
		// which the second startedService() call proves by returning null.
		syncer.saveSyncState(app, SYNTYPE.SYN_PB, SYNRESSTATE.SYNRES_SUCCESS);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(LongLocService.class.getName(), startedService());
		assertNull(startedService());
		Robolectric.buildService(LongLocService.class).create().startCommand(0, 1);
		await(() -> broadcasts.contains("ACTION_LOC_SUCCESS"));
		assertEquals("Beijing", LocationRepository.load(app).getAddress());
		assertEquals(SYNRESSTATE.SYNRES_SUCCESS, syncer.getSyncState(app, SYNTYPE.SYN_LOC));
		assertNotNull(shadowOf(notifications).getNotification(SmsConfig.locSyncType));
	}

	@Test
	public void heartbeatReachesTheServerAndIsRearmed() throws Exception {
		start();
		AppConfig.isLoggedIn = true;
		Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
		await(() -> alarms.peekNextScheduledAlarm() != null);
		// The stub server's store and its user are private, so reflection reads user 7's
		// lastOnline; a value there shows the heartbeat reached the server.
		Field field = StubServer.class.getDeclaredField("store");
		field.setAccessible(true);
		Object store = field.get(server);
		Method byId = store.getClass().getDeclaredMethod("userById", String.class);
		byId.setAccessible(true);
		Object user = byId.invoke(store, "7");
		field = user.getClass().getDeclaredField("lastOnline");
		field.setAccessible(true);
		assertNotNull(field.get(user));
		// Firing the rearmed alarm must start the same service again.
		alarms.getNextScheduledAlarm().operation.send();
		assertEquals(BackgroundService.class.getName(), startedService());
	}

	@Test
	public void newVersionDownloadedAndHandedToTheInstaller() throws Exception {
		// Seed 1 gives the same 20000 bytes every run, so the byte-for-byte compare below catches
		// a truncated or altered download.
		byte[] apk = new byte[20000];
		new java.util.Random(1).nextBytes(apk);
		File src = File.createTempFile("new", ".apk");
		src.deleteOnExit();
		Files.write(src.toPath(), apk);
		start("file|-|path=/jkezapp/clez26.apk|src=" + src.getAbsolutePath());
		// The URL uses the stub server's own port and the path of the file record seeded above.
		AppConfig.sessionId = "http://127.0.0.1:" + server.port() + "/jkezapp/clez26.apk";
		AppConfig.token = "2.6";
		Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
		// Peeking leaves the activity queued, so getNextStartedActivity below still finds it.
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent installer = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The installer's data path must point to a file holding exactly the served bytes.
		assertArrayEquals(apk, Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
		assertNull(shadowOf(notifications).getNotification(SmsConfig.updateNotificationId));
	}

	@Test
	public void downloadThatFailsTellsTheUserAndStartsNoInstaller() throws Exception {
		start();
		// No file record is seeded for this path, so the download fails.
		AppConfig.sessionId = "http://127.0.0.1:" + server.port() + "/jkezapp/missing.apk";
		Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast must carry exactly this fixed failure text.
		assertEquals("\u4E0B\u8F7D\u5931\u8D25", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(notifications).getNotification(SmsConfig.updateNotificationId));
	}
}
