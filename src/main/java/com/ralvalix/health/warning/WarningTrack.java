/*
 * Activity for the track setting: a switch row followed by interval rows for 10, 30 and 60
 * minutes, with exactly one interval flagged. onCreate builds these rows from the switch flag and
 * the interval in the intent. saveTrackSetting sends the current switch state and interval as one
 * "flag@interval" value of type TYPE_SGTRACK. It uses a lazily created WarningSetSaver and passes
 * TrackUploadCallback to receive the result.
 */
package com.ralvalix.health.warning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.model.HealthEntry;
import com.ralvalix.model.WarningSetModel.WARNINGTYPE;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 轮询定位时间
 */
public class WarningTrack extends Activity {
	private ListView listView;
	public static String EXTRA_KEY_TRACK_FLAG = "WarningTrack";
	public static String EXTRA_KEY_TRACK_TIME = "tracktime";
	static String TAG = "WarningTrack";
	boolean tracking;
	static int trackFlag;
	String trackInterval;
	static WARNINGTYPE warningType = WARNINGTYPE.TYPE_SGTRACK;
	List<HealthEntry> items = null;
	TrackListAdapter adapter;
	WarningSetSaver saver;

	// 开关状态和轨迹时间以"开关@时间"的形式保存
	static void saveTrackSetting(WarningTrack track) {
		// The saver is created once per activity and reused for later saves.
		if (track.saver == null) {
			track.saver = new WarningSetSaver();
		}
		// Tracking on with interval "30" gives "1@30", which WarningSetSaver splits back into the
		// switch and the interval for both storage and upload.
		String value = track.tracking ? "1@" + track.trackInterval : "0@" + track.trackInterval;
		track.saver.save(track, value, warningType, new TrackUploadCallback(track));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.health_warningset_track);
		listView = (ListView) findViewById(R.id.track_list);

		items = new ArrayList();
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		// Expects the launching intent to carry extras; if the flag key is absent, Bundle.getInt
		// returns 0.
		int flag = extras.getInt(EXTRA_KEY_TRACK_FLAG);// 开关
		trackInterval = extras.getString(EXTRA_KEY_TRACK_TIME);
		items.add(new HealthEntry("轨迹开关", "开关", flag));
		int ten, thirty, sixty;
		// 根据轨迹间隔记录轨迹时间
		if (trackInterval != null) {
			// Only "10" and "30" are kept as given; null or any other text falls back to "60". So
			// the three flags below always hold one 1 and two 0s, and trackInterval is always one
			// of the three choices.
			if (trackInterval.equals("10")) {
				trackInterval = "10";
				ten = 1;
				sixty = 0;
				thirty = 0;
			} else if (trackInterval.equals("30")) {
				trackInterval = "30";
				ten = 0;
				sixty = 0;
				thirty = 1;
			} else {
				trackInterval = "60";
				ten = 0;
				sixty = 1;
				thirty = 0;
			}
		} else {
			trackInterval = "60";
			ten = 0;
			sixty = 1;
			thirty = 0;
		}
		// The heading text is passed only with the first interval row; the two rows after it pass
		// null.
		items.add(new HealthEntry("轨迹时间(分钟)", "10", ten));
		items.add(new HealthEntry(null, "30", thirty));
		items.add(new HealthEntry(null, "60", sixty));

		adapter = new TrackListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TrackItemClickListener(this));

		TextView cancel = (TextView) findViewById(2131296337);
		cancel.setOnClickListener(new TrackCloseClickListener(this));
		TextView save = (TextView) findViewById(R.id.tragetseting_save);
		save.setOnClickListener(new TrackSaveClickListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page tracking is reported only when analytics is enabled; the page-start call in
		// onResume pairs with the page-end call here.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(TAG);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(TAG);
			MobclickAgent.onResume(this);
		}
	}
}
