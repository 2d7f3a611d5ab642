/*
 * Second location settings page, listing three guardian phone numbers. onCreateView builds the
 * rows from AppConfig.warningSetModel.trackSetting, each tagged with its WARNINGSETTYPE, and hands
 * them to a LocNumberAdapter. openNumberEditor starts WarningSetNumber with one row's data and
 * index. onActivityResult writes the returned number into the row chosen by resultCode and
 * refreshes the list. Data therefore flows from trackSetting into numbers, out to the editor, and
 * back into numbers.
 */
package com.ralvalix.leftmenu.posset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warning.WarningSetNumber;
import com.ralvalix.health.warnset.WarningSetListData;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LocNumberFragment extends Fragment {

    private ListView listView;
    private LocNumberAdapter adapter;
    /**
     * Package-visible rows where index 0, 1 and 2 hold guardians 1, 2 and 3; the adapter and
     * onActivityResult index into it.
     */
    List numbers;

    // Opens the editor for one guardian number; the result comes back in onActivityResult
    static void openNumberEditor(LocNumberFragment fragment, WarningSetListData data, int index) {
        Intent intent = new Intent(fragment.getActivity(), WarningSetNumber.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WarningSetNumber.EXTRA_KEY_DATA, data);
        bundle.putInt(WarningSetNumber.EXTRA_KEY_REQUEST_CODE, index);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 1);
        // Applies the enter transition right after the editor activity is started.
        ActivityTransitions.applyEnterTransition(fragment.getActivity());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When no Intent is returned, no row changes.
        if (data != null) {

            Bundle extras = data.getExtras();
            // resultCode 0, 1 and 2 update rows 0, 1 and 2; any other code is ignored.
            switch (resultCode) {
            case 0:
                // The new number comes back as a String under the same key that carried the
                // serialized row out.
                String data1 = extras.getString(WarningSetNumber.EXTRA_KEY_DATA);

                WarningSetListData data0 = (WarningSetListData) numbers.get(0);
                data0.setNumber(data1);
                // Only the in-memory row and the list are refreshed; nothing here writes the
                // number back to trackSetting.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                String data2 = extras.getString(WarningSetNumber.EXTRA_KEY_DATA);

                WarningSetListData data21 = (WarningSetListData) numbers.get(1);
                data21.setNumber(data2);
                adapter.notifyDataSetChanged();
                break;
            case 2:

                String data22 = extras.getString(WarningSetNumber.EXTRA_KEY_DATA);

                WarningSetListData data23 = (WarningSetListData) numbers.get(2);
                data23.setNumber(data22);
                adapter.notifyDataSetChanged();
                break;
            }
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
        View layout = inflater.inflate(R.layout.loc_set_number_fragment_layout,
                container, false);
        listView = (ListView) layout.findViewById(R.id.loc_listview);

        // The rows are rebuilt from trackSetting each time the view is created.
        numbers = new ArrayList();
        numbers.add(new WarningSetListData("监护人1:", AppConfig.warningSetModel.trackSetting.getFirstNumber(),WARNINGSETTYPE.TYPE_SGNUM1));
        numbers.add(new WarningSetListData("监护人2:", AppConfig.warningSetModel.trackSetting.getSecondNumber(),WARNINGSETTYPE.TYPE_SGNUM2));
        numbers.add(new WarningSetListData("监护人3:", AppConfig.warningSetModel.trackSetting.getThirdNumber(),WARNINGSETTYPE.TYPE_SGNUM3));
        adapter = new LocNumberAdapter(this, getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LocNumberItemClickListener(this));
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page under the name "SgNumberFragment", matching onResume.
        if(AppConfig.analyticsEnabled) MobclickAgent.onPageEnd("SgNumberFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) MobclickAgent.onPageStart("SgNumberFragment");
    }
}
