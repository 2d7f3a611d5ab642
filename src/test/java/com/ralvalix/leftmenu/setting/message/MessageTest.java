/*
 * Tests message settings and the message list. The switch test saves the SOS switch off through
 * MessageSet, then sets the in-memory model back to on and reloads it through
 * MessageSetController, so the 0 read back can only come from the server. The list test inserts a
 * row straight into the database, opens it, and checks the read state stored for it.
 */
package com.ralvalix.leftmenu.setting.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.database.DbManager;
import com.ralvalix.database.MessageDao;
import com.ralvalix.leftmenu.LeftTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends TestSupport {
	private Context ctx;

	@Before
	public void setUp() throws Exception {
		server = LeftTestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
	}

	@Test
	public void switchIsSavedOnTheServerAndLoadedAtTheNextLogin() throws Exception {
		new MessageSetController(ctx).loadSettings();
		// The script starts with the SOS switch on, so seeing 1 shows the first load has finished.
		await(() -> AppConfig.messageModel.getSosSwitch() == 1);
		MessageSet set = Robolectric.buildActivity(MessageSet.class).setup().get();
		((ListView) set.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		// The default of 1 keeps a missing key from passing; 0 appears only after the click has
		// saved.
		await(() -> ctx.getSharedPreferences(PrefNames.messageSetPrefs, 0).getInt("SOSYKEY", 1) == 0);

		// Putting the model back to 1 means the 0 after the next load must come from the server.
		AppConfig.messageModel.setSosSwitch(1);
		new MessageSetController(ctx).loadSettings();
		await(() -> AppConfig.messageModel.getSosSwitch() == 0);
		// The warn switch keeps its value, so the save changed only the SOS switch.
		assertEquals(1, AppConfig.messageModel.getWarnSwitch());
	}

	@Test
	public void messageIsShownAndMarkedRead() {
		// click 0 stores the message as unread; opening it should set its read state to 1.
		DbManager.getDatabase(ctx).execSQL("insert into message (ticker,title,content,time,click) values (?,?,?,?,0)",
				new Object[] { "sys", "系统维护", "今晚系统维护", "201506031000" });
		MessageList list = Robolectric.buildActivity(MessageList.class).setup().get();
		ListView view = list.findViewById(R.id.listView);
		assertEquals(1, view.getAdapter().getCount());
		view.performItemClick(null, 0, 0);
		MessageContent content = Robolectric.buildActivity(MessageContent.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("系统维护", ((TextView) content.findViewById(R.id.mesTitle)).getText().toString());
		assertEquals(1, ((MessageData) new MessageDao(ctx).findAll().get(0)).getReadState());
	}
}
