/*
 * Shows and edits a list of alarms. onCreateView loads the alarms from the local store, seeds four
 * defaults when the store returns none, and binds them to a swipe list whose taps go to
 * AlarmItemClickListener. Edits come back through onActivityResult. Swipe toggles arrive in
 * onDelete, which flips the enabled flag and uploads that alarm. lazyLoad schedules a fetch whose
 * result replaces the list through AlarmSyncCallback. The alarms list is shared by reference with
 * the adapter and those helpers, so it is changed in place.
 */
package com.ralvalix.watch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvalix.database.AlarmSetDao;
import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.alarmset.AlarmActionListener;
import com.ralvalix.phone.alarmset.AlarmListAdapter;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.view.BaseFragment;
import com.ralvalix.watch.healthclock.HealthClockManager;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class WAlarmSetFragment extends BaseFragment implements AlarmActionListener {

	private XListView listView;
	private AlarmSetDao alarmStore;
	/**
	 * Null until onCreateView. Helpers clear and refill it in place rather than assigning a new
	 * list.
	 */
	List alarms;
	private String[] defaultNames = {"吃药提醒1","吃药提醒2","血压测量1","血压测量2"};
	AlarmListAdapter alarmAdapter;
	HealthClockManager alarmSender;
	/**
	 * Set when a swipe menu opens. AlarmItemClickListener clears it on the next tap, and onDelete
	 * clears it as well.
	 */
	boolean clicksLocked;
	/**
	 * Index into alarms of the alarm last sent to the editor, set by AlarmItemClickListener.
	 */
	int clickedIndex;
	
	public WAlarmSetFragment() {
		alarms=null;
		clicksLocked = false;
		clickedIndex = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_alaminfoshow, container, false);
		
		listView = (XListView) view.findViewById(R.id.listview);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);

		// A new sender is made for each view creation. LoadAlarmsRunnable skips its query until
		// this is set.
		alarmSender = new HealthClockManager();

		/**
		 * 判断闹钟手机数据库存在，如果不存在则创建。
		 */
		if(alarmStore ==null)
			alarmStore = new AlarmSetDao(this.getActivity());
		
		// findAll must return a list rather than null, since its size is read at once.
		alarms = alarmStore.findAll();
		if(alarms.size() == 0){
			// Defaults use time 00:00, repeat mode 1, enabled 0 and status i + 1, so 1 to 4. This
			// loop only adds them to the in-memory list and does not write them to alarmStore.
			for(int i=0; i< 4 ; i++){
				AlarmSetData alarm = new AlarmSetData();
				alarm.setLabel(defaultNames[i]);
				alarm.setTime("00:00");
				alarm.setRepeatMode(1);
				alarm.setEnabled(0);//0:禁止，1:开启
				alarm.setStatus(i + 1);
				alarms.add(alarm);
			}
		}
		
		alarmAdapter = new AlarmListAdapter(getActivity(), alarms);
		alarmAdapter.setActionListener(this);

		listView.setAdapter(alarmAdapter);
		listView.setOnItemClickListener(new AlarmItemClickListener(this));

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("WAlarmSetFragment"); // 统计页面
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("WAlarmSetFragment");
		}
	}

	@Override
	public void onDelete(int index) {
		String message = "OnIdentifClick :position: "  + index;

		AlarmSetData notice = (AlarmSetData) alarms.get(index);
		String title = notice.getNote();
		// An alarm with a blank note cannot be toggled. The user gets a toast and nothing is sent.
		if ( StringUtils.isBlank(title)) {
			Toast.makeText(this.getActivity(), "不可点击", Toast.LENGTH_SHORT).show();
		} else {
			// Any enabled value other than 1 becomes 1.
			if (1 == notice.getEnabled()) {
				notice.setEnabled(0);
			} else {
				notice.setEnabled(1);
			}
			alarmAdapter.setItems(alarms);

			// Toggle the switch, then upload the changed alarm
			clicksLocked = false;
			// Clock ids are one-based: list index 0 is uploaded as clock 1.
			int id = index + 1;
			// If encoding fails the exception is only printed, and the local toggle already shown
			// stays in place.
			try {
				(new HealthClockManager()).saveClock(getActivity(),
						id, notice, new AlarmUploadCallback(this));
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSwipeOpened() {
		clicksLocked = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != data) {
			Bundle bundle = data.getExtras();
			// The alarm is found through clickedIndex, not requestCode. Only label, time and
			// repeat mode are copied back, so enabled and status keep their list values. When data
			// is null, the list is left as it was.
			AlarmSetData alarm = (AlarmSetData)alarms.get(clickedIndex);
			AlarmSetData editedAlarm = (AlarmSetData)bundle.getSerializable("AlarmSetContent");
			alarm.setLabel(editedAlarm.getLabel());
			alarm.setTime(editedAlarm.getTime());
			alarm.setRepeatMode(editedAlarm.getRepeatMode());
			alarmAdapter.setItems(alarms);
		}
	}

	@Override
	public void lazyLoad() {
		// The Handler is bound to the calling thread's looper, and LoadAlarmsRunnable does the
		// fetch after 500 ms.
		new Handler().postDelayed(new LoadAlarmsRunnable(this), 500);		
	}
}
