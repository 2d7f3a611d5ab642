/*
 * Robolectric tests for the ECG screens: the picture viewer downloading, keeping and stepping
 * through records, the record list on the health tab, keeping the selection across a newer month
 * load, a first page that arrives before the first layout, and month queries. Records and picture
 * files are served as lines passed to start, and a one-pixel PNG written to the temp folder backs
 * each file line. A shared static list collects what the listener returns, so the tests that use
 * collect read their page from it after await. Viewer steps run the main looper for set periods so
 * that delayed downloads and toasts can take place.
 */
package com.ralvalix.health.ecg;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.health.EcgThread;
import com.ralvalix.health.HealthTest;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EcgTest extends TestSupport {

	/**
	 * Static and shared, and cleared by collect, so each fetch sees only its own result.
	 */
	private static List<List> loaded = new ArrayList<>();

	/**
	 * Returns a listener that adds each loaded list to loaded and fails the test on any connection
	 * state.
	 */
	private static EcgResultListener collect() {
		loaded.clear();
		return new EcgResultListener() {
			public void onError(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}

			public void onLoaded(List data, EcgData first) {
				loaded.add(data);
			}
		};
	}

	/** A 1x1 picture in the temp folder, which the server stand-in serves by its file name. */
	private static void onePixelPng(String name) throws Exception {
		Files.write(new File(System.getProperty("java.io.tmpdir"), name).toPath(), Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
	}

	@Test
	public void viewerDownloadsAndKeepsThePictureThenStepsToTheOlderRecord() throws Exception {
		onePixelPng("m2ecg1.png");
		// A file line maps the picture path to the PNG just written; record 31 points at it, while
		// record 30's pngfile has no file line, so its download is expected to fail.
		server = start("file|-|path=/jkezapp/ecg/1.png|src=m2ecg1.png",
				"ecg@id=31|ecg=1|ecgdsr=窦性心律|pngfile=/ecg/1.png|createTime=2015-06-02 09:00:00",
				"ecg@id=30|ecg=1|ecgdsr=null|pngfile=/ecg/none.png|createTime=2015-06-01 09:00:00");
		// Storage is marked as mounted before the picture folder is created and the first page is
		// fetched.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		EcgService.createDir();
		EcgService.fetchPageList(RuntimeEnvironment.getApplication(), 0, null, collect());
		await(() -> loaded.size() == 1);
		List records = loaded.get(0);

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// start2 opens the viewer for a result at index 0, the newest record; the intent it
		// started is used to build the viewer.
		EcgLanscape.start2(host, records, 0);
		Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
		EcgLanscape screen = Robolectric.buildActivity(EcgLanscape.class, intent).setup().get();
		assertEquals("窦性心律", ((TextView) screen.findViewById(R.id.note_tx)).getText().toString());
		assertEquals("测量时间：2015年06月02日 09:00", ((TextView) screen.findViewById(R.id.time_tx)).getText().toString());
		// The local name joins a prefix to createTime with its separators removed: 2015-06-02
		// 09:00:00 becomes 7_20150602090000.png.
		File kept = new File(EcgService.BASE_DIR + ((EcgData) records.get(0)).getLocalFileName());
		await(() -> kept.exists() && screen.imageView.getVisibility() == View.VISIBLE);
		assertEquals("7_20150602090000.png", kept.getName());

		// At index 0, next is refused as the last entry and prv moves to the older record 30, so
		// the two buttons step in opposite directions through the list.
		screen.findViewById(R.id.next_button).performClick();
		assertEquals("已经是最后一条数据！", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.prv_button).performClick();
		// Record 30's ecgdsr is null and its note reads 无数据; after 1500 ms of looper time the
		// failed download shows a toast and the placeholder stays visible.
		assertEquals("无数据", ((TextView) screen.findViewById(R.id.note_tx)).getText().toString());
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		await(() -> "图片获取失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, screen.placeholderLayout.getVisibility());
		// After the failure toast is cleared, 20 rounds of 100 ms looper time must start no
		// further download: retryCount stays 0 and no new toast appears.
		ShadowToast.reset();
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			assertEquals("no download after the tenth retry", 0, screen.retryCount);
		}
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewerOpenedFromTheHealthTabShowsEachOfTwelvePictures() throws Exception {
		onePixelPng("m2ecg12.png");
		// Twelve records on June 11 to 22, each with its own picture path and all served from the
		// same PNG.
		List<String> lines = new ArrayList<>();
		for (int day = 1; day <= 12; day++) {
			lines.add("file|-|path=/jkezapp/ecg/" + day + ".png|src=m2ecg12.png");
			lines.add("ecg@ecg=1|ecgdsr=ok|pngfile=/ecg/" + day + ".png|createTime=2015-06-" + (day + 10) + " 09:00:00");
		}
		server = start(lines.toArray(new String[0]));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent record = HealthTest.open(HealthTest.dashboard(), 8);
		EcgThread thread = Robolectric.buildActivity(EcgThread.class, record).setup().get();
		ListView rows = thread.findViewById(R.id.threadListView);
		// The adapter count includes header and footer views, so twelve records means headers + 12
		// + footers.
		await(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 12 + rows.getFooterViewsCount());
		thread.findViewById(R.id.ll_landscape).performClick();
		Intent intent = shadowOf(thread).getNextStartedActivity();
		EcgLanscape screen = Robolectric.buildActivity(EcgLanscape.class, intent).setup().get();
		// For each record it waits until the file exists or a toast appears and requires that no
		// toast appeared, then steps to the older record and gives the looper 1500 ms to start the
		// next download.
		for (int i = 0; i < 12; i++) {
			File kept = new File(EcgService.BASE_DIR + ((EcgData) screen.dataList.get(i)).getLocalFileName());
			await("picture " + (i + 1), () -> kept.exists() || ShadowToast.getTextOfLatestToast() != null);
			assertNull(ShadowToast.getTextOfLatestToast());
			screen.findViewById(R.id.prv_button).performClick();
			ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		}
		assertEquals(View.VISIBLE, screen.imageView.getVisibility());
	}

	@Test
	public void landscapeOpensTheSelectedRecordAfterANewerMonthIsLoaded() throws Exception {
		String old = "ecg@id=61|ecg=1|ecgdsr=ok|createTime=2015-05-10 09:00:00";
		server = start(old);
		EcgThread thread = Robolectric.buildActivity(EcgThread.class).setup().get();
		ListView rows = thread.findViewById(R.id.threadListView);
		await(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 1 + rows.getFooterViewsCount());
		// Record 61 is selected while it is the only record.
		rows.performItemClick(null, 1, 0);

		// The server restarts with the old record plus one from this month, and the list is
		// reloaded through the network check dialog.
		server.stop();
		server = start(old, "ecg@id=62|ecg=1|ecgdsr=ok|createTime=" + thisMonth(2, "10:15"));
		thread.findViewById(R.id.ll_network_check).performClick();
		clickInDialog(R.id.confirmBtn);
		await(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2 + rows.getFooterViewsCount());
		thread.findViewById(R.id.ll_landscape).performClick();
		// With the newer record now at index 0, the selected record 61 sits at index 1 and the
		// viewer is expected to open there.
		assertEquals(1, EcgLanscape.currentIndex);
	}

	@Test
	public void recordScreenListsThePageAnsweredBeforeItsFirstLayout() throws Exception {
		server = start("ecg@id=51|ecg=1|ecgdsr=ok|createTime=2015-06-03 09:00:00");
		// Only create runs at first; ten rounds of sleep and looper time let the first page arrive
		// before start, resume and visible, and the list must still show it.
		ActivityController<EcgThread> opening = Robolectric.buildActivity(EcgThread.class).create();
		for (int i = 0; i < 10; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		ListView rows = opening.start().resume().visible().get().findViewById(R.id.threadListView);
		await(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 1 + rows.getFooterViewsCount());
	}

	@Test
	public void monthRecordsCarryNoteAndPictureFile() throws Exception {
		server = start("ecg@id=41|ecg=1|ecgdsr=窦性心动过缓|pngfile=/ecg/2.png|createTime=" + thisMonth(2, "10:15"));
		// The range runs from day 1 to day 28 of the current month, cut to yyyy-MM-dd by its first
		// ten characters.
		EcgService.fetchMonthList(RuntimeEnvironment.getApplication(), thisMonth(1, "00:00").substring(0, 10),
				thisMonth(28, "00:00").substring(0, 10), collect());
		await(() -> loaded.size() == 1);
		EcgData record = (EcgData) loaded.get(0).get(0);
		assertEquals("/ecg/2.png", record.getPngUrl());
		// Any date is allowed in the local name, but it must end with the 10:15:00 time.
		assertTrue(record.getLocalFileName(), record.getLocalFileName().matches("7_\\d{8}101500\\.png"));

		EcgListAdapter adapter = new EcgListAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		View row = adapter.getView(0, null, new LinearLayout(RuntimeEnvironment.getApplication()));
		// A long note is cut to five characters followed by ……, so 窦性心动过缓 shows as 窦性心动过…….
		assertEquals("窦性心动过……", ((TextView) row.findViewById(R.id.summary_tx)).getText().toString());
	}
}
