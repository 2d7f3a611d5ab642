/*
 * Shows the eight alarm slots in a list and lets the user switch each one on or off. The alarm
 * rows come from AlarmSetDao, or are seeded with defaults when the database has none. Toggling an
 * alarm sends it to the server through AlarmClockSync, using a 1-based slot number. Results from
 * an edit screen are copied into the slot at currentPosition. Refreshing is posted to a Handler
 * with a delay and carried out by AlarmSetRefreshRunnable. The adapter reports swipe and delete
 * actions back through the AlarmActionListener methods.
 */
package com.ralvalix.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.AlarmSetDao;
import com.ralvalix.phone.alarmset.AlarmActionListener;
import com.ralvalix.phone.alarmset.AlarmClockSync;
import com.ralvalix.phone.alarmset.AlarmListAdapter;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.view.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class AlarmSetFragment extends BaseFragment implements AlarmActionListener {
	AlarmListAdapter adapter;
	private XListView listView;
	private AlarmSetDao dataHelper;
	/**
	 * Raw list of AlarmSetData that the adapter also shows. It is set in onCreateView, so onDelete
	 * and onActivityResult must not run before that.
	 */
	List alarmList = null;
	AlarmClockSync loader;
	/**
	 * Default labels, read by index 0 to 7 in the seeding loop of onCreateView. That loop runs 8
	 * times, so this array needs at least 8 entries.
	 */
	private String[] itemNames = { "吃药提醒1", "吃药提醒2", "血压测量1", "血压测量2", "血糖测量1", "血糖测量2", "闹钟提醒 1", "闹钟提醒2" };
	/**
	 * Set to true by onSwipeOpened. Cleared by closeSwipe and by onDelete.
	 */
	boolean pendingRefresh = false;
	/**
	 * The alarmList index that onActivityResult overwrites with the edited label, time and repeat
	 * mode.
	 */
	int currentPosition = 0;

	// Closes the opened swipe item
	static void closeSwipe(AlarmSetFragment fragment) {
		fragment.pendingRefresh = false;
		fragment.adapter.closeSwipe();
	}

	/**
	 * Does nothing while loader is null, which is the case until onCreateView has run.
	 */
	static void loadClocks(AlarmSetFragment fragment) {
		if (fragment.loader != null) {
			fragment.loader.fetchClocks(fragment.getActivity(), new AlarmSetLoadCallback(fragment));
		}
	}

	@Override
	public final void lazyLoad() {
		refreshList();
	}

	@Override
	public final void onDelete(int position) {
		boolean flag = AppConfig.logEnabled;
		String s = "OnIdentifClick :position: " + position;
		// The adapter position is used directly as the alarmList index, with no offset.
		AlarmSetData data = (AlarmSetData) alarmList.get(position);
		// An alarm with a blank note is not toggled: only a toast is shown.
		if (StringUtils.isBlank(data.getNote())) {
			boolean flag2 = AppConfig.logEnabled;
			Toast.makeText(getActivity(), "不可点击", Toast.LENGTH_SHORT).show();
		} else {
			// Toggle rule: 1 becomes 0, and any other value becomes 1.
			if (1 == data.getEnabled()) {
				data.setEnabled(0);
			} else {
				data.setEnabled(1);
			}
			adapter.setItems(alarmList);
			pendingRefresh = false;
			try {
				// The server slot is 1-based, so position 0 is sent as slot 1, the same numbering
				// as the seeded status values 1 to 8. If the encoding fails, the stack trace is
				// printed but the toggle already made to the local list stays.
				new AlarmClockSync().uploadClock(getActivity(), position + 1, data, new AlarmSetToastCallback(this));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		}
	}

	public final void refreshList() {
		Handler mHandler = new Handler();
		// The Handler is bound to the calling thread's looper. AlarmSetRefreshRunnable runs after
		// 500 ms.
		mHandler.postDelayed(new AlarmSetRefreshRunnable(this), 500);
	}

	@Override
	public final void onSwipeOpened() {
		pendingRefresh = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked; any result that carries data is applied.
		// Only label, time and repeat mode are copied. The enabled flag and status are kept as
		// they were.
		if (data != null) {
			Bundle extras = data.getExtras();
			AlarmSetData item = (AlarmSetData) alarmList.get(currentPosition);
			AlarmSetData item2 = (AlarmSetData) extras.getSerializable("AlarmSetContent");
			item.setLabel(item2.getLabel());
			item.setTime(item2.getTime());
			item.setRepeatMode(item2.getRepeatMode());
			adapter.setItems(alarmList);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_alarm_clock, container, false);
		listView = (XListView) view.findViewById(R.id.listview);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		loader = new AlarmClockSync();
		if (dataHelper == null) {
			dataHelper = new AlarmSetDao(getActivity());
		}
		// The list from findAll must accept add(), because the defaults are appended to it when it
		// is empty.
		alarmList = dataHelper.findAll();
		if (alarmList.size() == 0) {
			// Each default alarm gets time 00:00, repeat mode 1 and enabled 0, and status runs
			// from 1 to 8 (i + 1). The defaults are only added to the in-memory list; dataHelper
			// is not called to store them here.
			for (int i = 0; i < 8; i++) {
				AlarmSetData item = new AlarmSetData();
				item.setLabel(itemNames[i]);
				item.setTime("00:00");
				item.setRepeatMode(1);
				item.setEnabled(0);
				item.setStatus(i + 1);
				alarmList.add(item);
			}
		}
		adapter = new AlarmListAdapter(getActivity(), alarmList);
		adapter.setActionListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AlarmItemClickListener(this));
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageStart in onResume and onPageEnd in onPause mark this page, but only while
		// analytics is enabled.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("AlarmSetFragment");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("AlarmSetFragment");
		}
	}

}
