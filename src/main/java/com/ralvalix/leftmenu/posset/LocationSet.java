/*
 * Standalone location tracking settings screen with three toggle icons, three radio-style interval
 * icons and a guardian number list. refreshSwitches draws all of these from
 * AppConfig.warningSetModel.trackSetting and copies the switch states into sosOn, smsOn and
 * trackOn, which the static toggle helpers then flip together with their icons. An interval tap
 * redraws the radio icons and saves through saveSetting, which uses a ServiceStarter created on
 * first use and a LocationSetWarningListener for the setting type. onCreate draws the stored
 * settings first, then asks a new ServiceStarter to fetch fresh ones through
 * LocationSetRefreshCallback. Number edits go out through openNumberEditor and come back in
 * onActivityResult.
 */
package com.ralvalix.leftmenu.posset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;
import com.ralvalix.health.warning.WarningSetNumber;
import com.ralvalix.health.warnset.WarningSetListData;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;

import java.util.ArrayList;

/**
 * 定位跟踪设置
 * 
 */
public class LocationSet extends Activity implements View.OnClickListener {
	private ServiceStarter setting;
	ImageView sosIcon, smsIcon, trackIcon;
	ImageView numberIcon1, numberIcon2, numberIcon3;
	/**
	 * Local switch states, 1 for on and 0 for off; they start at 1, but refreshSwitches overwrites
	 * all three in onCreate.
	 */
	int sosOn = 1, smsOn = 1, trackOn = 1;
	private ImageView freq10Icon, freq30Icon, freq60Icon;
	private ListView listView;
	LocationSetAdapter adapter;
	/**
	 * Guardian rows in order 1, 2, 3; the adapter and onActivityResult index into this list.
	 */
	ArrayList warningItems;

	/**
	 * Package-visible and called at the end of onCreate; it rewrites all six icons and the three
	 * switch fields from trackSetting.
	 */
	final void refreshSwitches() {
		String trackTime = AppConfig.warningSetModel.trackSetting.getTrackTime();
		// A null or unrecognized trackTime selects 60 minutes, the same default as LocFragment.
		if (trackTime != null) {

			if (trackTime.equals("10")) {
				showFrequency(1, 0, 0);
			} else if (trackTime.equals("30")) {
				showFrequency(0, 1, 0);
			} else {
				showFrequency(0, 0, 1);
			}
		} else {
			showFrequency(0, 0, 1);
		}

		int sos = AppConfig.warningSetModel.trackSetting.getSosOn();
		// Only a value of exactly 1 counts as on; any other value turns the switch off.
		if (1 == sos) {
			sosOn = 1;
			sosIcon.setImageResource(R.drawable.check_all);
		} else {
			sosOn = 0;
			sosIcon.setImageResource(R.drawable.check_none);
		}
		int sms = AppConfig.warningSetModel.trackSetting.getLocOn();
		if (1 == sms) {
			smsOn = 1;
			smsIcon.setImageResource(R.drawable.check_all);
		} else {
			smsOn = 0;
			smsIcon.setImageResource(R.drawable.check_none);
		}
		int track = AppConfig.warningSetModel.trackSetting.getTrackOn();
		if (1 == track) {
			trackOn = 1;
			trackIcon.setImageResource(R.drawable.check_all);
		} else {
			trackOn = 0;
			trackIcon.setImageResource(R.drawable.check_none);
		}

	}

	/**
	 * For each argument, 1 shows the on icon and 0 the off icon; any other value leaves that icon
	 * unchanged.
	 */
	private void showFrequency(final int freq10, final int freq30,
			final int freq60) {
		if (freq10 == 0) {
			freq10Icon.setImageResource(R.drawable.radio_iptm_off);
		} else if (freq10 == 1) {
			freq10Icon.setImageResource(R.drawable.radio_iptm_on);
		}
		if (freq30 == 0) {
			freq30Icon.setImageResource(R.drawable.radio_iptm_off);
		} else if (freq30 == 1) {
			freq30Icon.setImageResource(R.drawable.radio_iptm_on);
		}
		if (freq60 == 0) {
			freq60Icon.setImageResource(R.drawable.radio_iptm_off);
		} else if (freq60 == 1) {
			freq60Icon.setImageResource(R.drawable.radio_iptm_on);
		}

	}

	// Opens the editor for one guardian number; the result comes back in onActivityResult
	static void openNumberEditor(LocationSet set, WarningSetListData data, int index) {
		Intent intent = new Intent(set, WarningSetNumber.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(WarningSetNumber.EXTRA_KEY_DATA, data);
		bundle.putInt(WarningSetNumber.EXTRA_KEY_REQUEST_CODE, index);
		intent.putExtras(bundle);
		set.startActivityForResult(intent, 1);
		ActivityTransitions.applyEnterTransition(set);
	}

	/**
	 * With no network only a toast appears; the interval icons already redrawn in onClick stay as
	 * tapped and are not reverted.
	 */
	final void saveSetting(final String value, final WARNINGSETTYPE type) {
		if (!NetworkUtils.isNetworkConnected(this)) {
			Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {

			// One ServiceStarter is created on the first save and reused for later saves.
			if (setting == null) {
				setting = new ServiceStarter();
			}

			setting.saveHealthSettings(this, value, null, type,
					new LocationSetWarningListener(this, type));
		}
	}

	/**
	 * Flips only the local flag and icon and saves nothing; any value other than 1 becomes 1.
	 */
	static void toggleSos(LocationSet set) {
		if (set.sosOn == 1) {
			set.sosOn = 0;
			set.sosIcon.setImageResource(R.drawable.check_none);
		} else {
			set.sosOn = 1;
			set.sosIcon.setImageResource(R.drawable.check_all);
		}
	}

	/**
	 * Flips smsOn and its icon the same way as toggleSos; nothing is saved here.
	 */
	static void togglePos(LocationSet set) {
		if (1 == set.smsOn) {
			set.smsOn = 0;
			set.smsIcon.setImageResource(R.drawable.check_none);
		} else {
			set.smsOn = 1;
			set.smsIcon.setImageResource(R.drawable.check_all);
		}
	}

	/**
	 * Flips trackOn and its icon; nothing is saved here.
	 */
	static void toggleTrack(LocationSet set) {
		if (set.trackOn == 1) {
			set.trackOn = 0;
			set.trackIcon.setImageResource(R.drawable.check_none);
		} else {
			set.trackOn = 1;
			set.trackIcon.setImageResource(R.drawable.check_all);
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null) {

			Bundle extras = data.getExtras();
			// resultCode 0, 1 and 2 update guardian rows 0, 1 and 2; any other code, or a null
			// Intent, leaves the rows unchanged.
			switch (resultCode) {
			case 0:
				String data1 = extras.getString(WarningSetNumber.EXTRA_KEY_DATA);

				WarningSetListData data0 = (WarningSetListData) warningItems
						.get(0);
				data0.setNumber(data1);
				// Only the in-memory row and the list are refreshed; trackSetting is not updated
				// here.
				adapter.notifyDataSetChanged();
				break;
			case 1:
				String data2 = extras.getString(WarningSetNumber.EXTRA_KEY_DATA);

				WarningSetListData data21 = (WarningSetListData) warningItems
						.get(1);
				data21.setNumber(data2);
				adapter.notifyDataSetChanged();

				break;
			case 2:

				String data22 = extras.getString(WarningSetNumber.EXTRA_KEY_DATA);

				WarningSetListData data23 = (WarningSetListData) warningItems
						.get(2);
				data23.setNumber(data22);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void onClick(final View v) {
		// For any view other than the three interval icons, value stays null and nothing is saved.
		String value = null;
		int vid = v.getId();
		if (vid == R.id.track_freq_10m) {
			// The icons are redrawn before saving, so the choice shows at once even when the save
			// is skipped for lack of network.
			showFrequency(1, 0, 0);
			value = "10";

		} else if (vid == R.id.track_freq_30m) {
			showFrequency(0, 1, 0);
			value = "30";

		} else if (vid == R.id.track_freq_60m) {
			showFrequency(0, 0, 1);
			value = "60";

		}
		if (value != null)
			saveSetting(value, WARNINGSETTYPE.TYPE_SGTRACKTIME);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loc_set);

		// The rows must exist before the adapter is created further down.
		warningItems = new ArrayList();

		String mon_number1 = AppConfig.warningSetModel.trackSetting.getFirstNumber();
		warningItems.add(new WarningSetListData("监护人1:", mon_number1,
				WARNINGSETTYPE.TYPE_SGNUM1));

		String mon_number2 = AppConfig.warningSetModel.trackSetting.getSecondNumber();
		warningItems.add(new WarningSetListData("监护人2:", mon_number2,
				WARNINGSETTYPE.TYPE_SGNUM2));

		String mon_number3 = AppConfig.warningSetModel.trackSetting.getThirdNumber();

		warningItems.add(new WarningSetListData("监护人3:", mon_number3,
				WARNINGSETTYPE.TYPE_SGNUM3));
		listView = (ListView) findViewById(R.id.loc_listview);
		sosIcon = (ImageView) findViewById(R.id.track_sos);
		smsIcon = (ImageView) findViewById(R.id.track_sms);
		trackIcon = (ImageView) findViewById(R.id.track_track);

		freq10Icon = (ImageView) findViewById(R.id.track_freq_10m);
		freq30Icon = (ImageView) findViewById(R.id.track_freq_30m);
		freq60Icon = (ImageView) findViewById(R.id.track_freq_60m);

		TextView title = (TextView) findViewById(R.id.tv_warning_title);
		TextView title1 = (TextView) findViewById(R.id.tv_warning_title1);
		TextView title2 = (TextView) findViewById(R.id.tv_warning_title2);

		numberIcon1 = (ImageView) findViewById(R.id.track_sg_number_icon1);
		numberIcon2 = (ImageView) findViewById(R.id.track_sg_number_icon2);
		numberIcon3 = (ImageView) findViewById(R.id.track_sg_number_icon3);

		LinearLayout freqLayout = (LinearLayout) this
				.findViewById(R.id.track_freq_layout);
		LinearLayout numberLayout = (LinearLayout) this
				.findViewById(2131296735);
		// For the restricted device type, the interval row, the number section and the guardian
		// list are hidden, so only the three switches remain.
		if (AppInfo.restrictedUserType == AppConfig.user.getDeviceType()) {
			freqLayout.setVisibility(View.GONE);
			numberLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);

		}

		TextView close = (TextView) this
				.findViewById(R.id.counting_cancel);
		close.setOnClickListener(new LocationSetCloseListener(this));

		title.getPaint().setFakeBoldText(true);
		title1.getPaint().setFakeBoldText(true);
		title2.getPaint().setFakeBoldText(true);
		// All three interval icons route to this activity's onClick, which tells them apart by
		// view id.
		freq10Icon.setOnClickListener(this);

		freq30Icon.setOnClickListener(this);

		freq60Icon.setOnClickListener(this);
		adapter = new LocationSetAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LocationSetItemClickListener(this));

		sosIcon.setOnClickListener(new LocationSetSosClickListener(this));
		smsIcon.setOnClickListener(new LocationSetPosClickListener(this));

		trackIcon.setOnClickListener(new LocationSetTrackClickListener(this));
		// Runs only after every icon field above is assigned, because refreshSwitches sets images
		// on all of them.
		refreshSwitches();
		// Fetches current settings after the stored ones are drawn, handing the result to
		// LocationSetRefreshCallback.
		new ServiceStarter().fetchHealthSettings(this,
				new LocationSetRefreshCallback(this));
	}
}
