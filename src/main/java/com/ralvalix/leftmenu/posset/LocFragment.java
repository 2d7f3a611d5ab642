/*
 * Builds the first location settings page. onCreateView reads
 * AppConfig.warningSetModel.trackSetting once to set three check boxes and a three-row interval
 * list, then attaches listeners that call saveSetting on each change. saveSetting checks
 * connectivity and, when connected, sends a one-entry map through a WarningSetUploader created on
 * first use, with a WarningVisibilityListener receiving the result for that setting type. The list
 * is given a fixed height from its measured rows. Analytics page start and end are reported in
 * onResume and onPause only when enabled.
 */
package com.ralvalix.leftmenu.posset;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetListData;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First page of the location settings pager: three on/off switches and a single-choice track
 * interval list, all seeded from AppConfig.warningSetModel.trackSetting.
 */
public class LocFragment extends Fragment {

    /**
     * Rows of WarningSetListData in display order 10, 30, 60 minutes; package-visible so
     * ItemClickListener and LocFragmentAdapter can read and flag them.
     */
    List warningItems;
    /**
     * Package-visible so ItemClickListener can call notifyDataSetChanged after changing row flags.
     */
    LocFragmentAdapter adapter;
    ImageView sosIcon, smsIcon, trackIcon;
    private ListView listView;
    private CheckBox sosCheck;

    private CheckBox smsCheck;

    private CheckBox trackCheck;

    private WarningSetUploader settingTask;

    /**
     * Sets the ListView's height to all rows plus dividers, so the whole list is laid out at full
     * height inside the enclosing ScrollView.
     */
    private static void fixListHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int count = listAdapter.getCount();
            int height = 0;
            for (int i = 0; i < count; i++) {
                // Each row is built by the adapter without a recycled view and measured with
                // unspecified specs (0 is MeasureSpec.UNSPECIFIED), giving its natural height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 手动测量一下item的高度
                height += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows, so n rows add n-1 divider heights; three rows of
            // 50px with a 1px divider give 150 + 2 = 152.
            params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * Sends one setting to the server. The value always goes under the "locSwitch" key, while the
     * type is passed separately to the uploader and to the result listener.
     */
    final void saveSetting(final String value, final WARNINGSETTYPE type) {
    	Map info = new HashMap();
		info.put("locSwitch", value + "");
		// With no network only a toast is shown: nothing is sent, and the check box or list
		// selection the user already changed is not reverted here.
		if (!NetworkUtils.isNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), "网络没有打开,请重新操作", Toast.LENGTH_SHORT)
					.show();
		} else {

			// One uploader is created on the first save and reused for later saves from this
			// fragment.
			if (settingTask == null) {
				settingTask = new WarningSetUploader();
			}

			settingTask.upload(getActivity(), info, type, new WarningVisibilityListener(this,type));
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.loc_set_fragment_layout,
                container, false);
        listView = (ListView) layout.findViewById(R.id.loc_listview);
        sosCheck = (CheckBox) layout.findViewById(R.id.track_sos);
        smsCheck = (CheckBox) layout.findViewById(R.id.track_sms);
        trackCheck = (CheckBox) layout.findViewById(R.id.track_track);
        sosIcon = (ImageView) layout.findViewById(R.id.track_sg_number_icon1);
        smsIcon = (ImageView) layout.findViewById(R.id.track_sg_number_icon2);
        trackIcon = (ImageView) layout.findViewById(R.id.track_sg_number_icon3);
        TextView title = (TextView) layout.findViewById(R.id.tv_warning_title);
        TextView title1 = (TextView) layout.findViewById(R.id.tv_warning_title1);
        TextView title2 = (TextView) layout.findViewById(R.id.tv_warning_title2);
        TextView title3 = (TextView) layout.findViewById(R.id.tv_warning_title3);
        title.getPaint().setFakeBoldText(true);
        title1.getPaint().setFakeBoldText(true);
        title2.getPaint().setFakeBoldText(true);
        title3.getPaint().setFakeBoldText(true);
        warningItems = new ArrayList();

        // The default selection is 60 minutes; it stays so when trackTime is null or holds any
        // value other than "10" or "30".
        int setting60Minute = 1;
        int setting30Minute = 0;
        int setting10Minute = 0;
        String trackTime = AppConfig.warningSetModel.trackSetting.getTrackTime();
        if (trackTime != null) {

            if (trackTime.equals("10")) {
                setting10Minute = 1;
                setting30Minute = 0;
                setting60Minute = 0;

            } else if (trackTime.equals("30")) {
                setting10Minute = 0;
                setting30Minute = 1;
                setting60Minute = 0;

            } else {
                setting10Minute = 0;
                setting30Minute = 0;
                setting60Minute = 1;

            }
        } else {
            setting10Minute = 0;
            setting30Minute = 0;
            setting60Minute = 1;

        }
        // The second argument is the row's selection flag, later rewritten by ItemClickListener.
        warningItems.add(new WarningSetListData("10分钟", setting10Minute));
        warningItems.add(new WarningSetListData("30分钟", setting30Minute));
        warningItems.add(new WarningSetListData("60分钟", setting60Minute));

        // Each switch is checked only when its stored value is exactly 1; any other value leaves
        // it unchecked.
        int sos = AppConfig.warningSetModel.trackSetting.getSosOn();
        if (1 == sos) {
            sosCheck.setChecked(true);
        } else {
            sosCheck.setChecked(false);
        }
        int sms = AppConfig.warningSetModel.trackSetting.getLocOn();
        if (1 == sms) {
            smsCheck.setChecked(true);
        } else {
            smsCheck.setChecked(false);
        }
        int track = AppConfig.warningSetModel.trackSetting.getTrackOn();
        if (1 == track) {
            trackCheck.setChecked(true);
        } else {
            trackCheck.setChecked(false);
        }
        // The adapter is built from this fragment, so warningItems must already be filled at this
        // point.
        adapter = new LocFragmentAdapter(this, getActivity());
        listView.setAdapter(adapter);
        // Must run after setAdapter, because fixListHeight measures rows taken from the list's
        // adapter.
        fixListHeight(listView);
        ScrollView scrollView = (ScrollView) layout
                .findViewById(R.id.loc_set_scroll_view);

        scrollView.smoothScrollTo(0, 0);

        // Listeners are attached only after the setChecked calls above, so seeding the check boxes
        // from stored settings sends nothing to the server.
        sosCheck.setOnCheckedChangeListener(new SosSwitchListener(this));

        smsCheck.setOnCheckedChangeListener(new SmsSwitchListener(this));

        trackCheck.setOnCheckedChangeListener(new TrackSwitchListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page under the name "LocFragment", matching onResume.
        if(AppConfig.analyticsEnabled) MobclickAgent.onPageEnd("LocFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) MobclickAgent.onPageStart("LocFragment");
    }
}
