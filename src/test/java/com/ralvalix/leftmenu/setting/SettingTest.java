/*
 * Tests the settings screens: sending feedback and refusing empty feedback, the settings list
 * rows, the version check and the guide pager. confirmPrompt takes the PromptBox the screen just
 * started, checks its message and presses OK. What the test checks after it follows from that
 * press.
 */
package com.ralvalix.leftmenu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.R;
import com.ralvalix.clez.PromptBox;
import com.ralvalix.leftmenu.LeftTestSupport;
import com.ralvalix.leftmenu.usercenter.ChangePwd;
import com.ralvalix.view.ViewPagerCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		server = LeftTestSupport.startServer();
	}

	/** Clicks OK on the PromptBox the activity just opened. */
	private static void confirmPrompt(android.app.Activity from, String content) {
		// getNextStartedActivity removes the intent it returns, so a later call sees the next
		// started screen.
		Intent prompt = shadowOf(from).getNextStartedActivity();
		assertEquals(PromptBox.class.getName(), prompt.getComponent().getClassName());
		assertEquals(content, prompt.getStringExtra("content"));
		PromptBox box = Robolectric.buildActivity(PromptBox.class, prompt).setup().get();
		box.findViewById(R.id.enter_ok).performClick();
	}

	@Test
	public void feedbackIsSentAndThePromptClosesTheScreen() throws Exception {
		FeedBack feedBack = Robolectric.buildActivity(FeedBack.class).setup().get();
		((EditText) feedBack.findViewById(2131296342)).setText("希望增加夜间模式");
		feedBack.findViewById(2131296666).performClick();
		// The prompt is started only after the send completes, so peek waits for it without using
		// up the intent that confirmPrompt reads.
		await(() -> shadowOf(feedBack).peekNextStartedActivity() != null);
		confirmPrompt(feedBack, "提交成功,是否关闭当前页面");
		// Pressing OK on that prompt also finishes FeedBack.
		assertTrue(feedBack.isFinishing());
	}

	@Test
	public void emptyFeedbackIsRefused() throws Exception {
		FeedBack feedBack = Robolectric.buildActivity(FeedBack.class).setup().get();
		feedBack.findViewById(2131296666).performClick();
		assertEquals("请输入有效的意见和建议,谢谢", ShadowToast.getTextOfLatestToast());
		// With empty text no loading dialog is ever created, showing nothing was sent.
		assertNull("nothing is sent", feedBack.loadingDialog);
		assertNull(shadowOf(feedBack).getNextStartedActivity());
	}

	@Test
	public void rowsOpenTheirScreensAndTheCacheIsCleared() throws Exception {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		ListView list = setting.findViewById(2131296338);
		// There are five rows: row 0 opens ChangePwd, row 4 the version info, and row 1 clears the
		// cache after a prompt.
		assertEquals(5, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(ChangePwd.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(null, 4, 4);
		Intent about = shadowOf(setting).getNextStartedActivity();
		VersionInfo info = Robolectric.buildActivity(VersionInfo.class, about).setup().get();
		assertEquals("版本号:1.0", ((TextView) info.findViewById(2131296494)).getText().toString());

		list.performItemClick(null, 1, 1);
		confirmPrompt(setting, "确定清除缓存?");
		// Runs the queued main-thread work that shows the result toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionCheckReportsTheLatestVersion() throws Exception {
		CheckNewVersion check = Robolectric.buildActivity(CheckNewVersion.class).setup().get();
		TextView status = check.findViewById(2131296493);
		assertEquals("正在获取最新版本信息", status.getText().toString());
		// Advances the main looper clock by two seconds so delayed work runs; await then waits for
		// checkDone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> check.checkDone);
		assertEquals("当前已是最新版本", status.getText().toString());
		// The up-to-date result leaves the screen open.
		assertFalse(check.isFinishing());
	}

	@Test
	public void guideClosesOnALeftSwipeOnTheLastPage() {
		ViewPagerShow guide = Robolectric.buildActivity(ViewPagerShow.class).setup().get();
		ViewPagerCompat pager = guide.findViewById(2131296871);
		// There are four guide pages, so index 3 is the last.
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3, false);
		assertEquals(3, guide.currentPage);
		// Down at x 300 and up at x 100 on the same row is a 200-pixel swipe to the left; on the
		// last page that finishes the guide.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
		assertTrue(guide.isFinishing());
	}
}
