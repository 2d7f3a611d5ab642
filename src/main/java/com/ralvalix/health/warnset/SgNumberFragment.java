/*
 * Lists the guardian phone numbers and lets the user edit them one at a time. A row click goes
 * through NumberItemClickListener to openNumberEditor, which starts WarningSetNumber for a result
 * with the row data and its position. onActivityResult writes the returned number into the row
 * chosen by resultCode and refreshes the list. Only the in-memory row changes; AppConfig is not
 * updated here.
 */
package com.ralvalix.health.warnset;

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
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Page listing the three guardian numbers from AppConfig.warningSetModel.smsSetting. Rows 0 to
 * 2 hold numbers 1 to 3.
 */
public class SgNumberFragment extends Fragment {
	private ListView listView;
	/**
	 * This list is created in onCreateView, so onActivityResult relies on the view already having
	 * been created.
	 */
	List items;
	private NumberListAdapter adapter;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	// Opens the editor for a guardian number
	void openNumberEditor(WarningSetListData data, int position) {
		// The request code 1 is not checked when the result comes back.
		Intent intent = new Intent(getActivity(), WarningSetNumber.class);
		Bundle bundle = new Bundle();
		// WarningSetListData is Serializable, which lets it travel in the Bundle.
		bundle.putSerializable(WarningSetNumber.EXTRA_KEY_DATA, data);
		bundle.putInt(WarningSetNumber.EXTRA_KEY_POSITION, position);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
		// The enter transition is applied right after the editor activity is started.
		ActivityTransitions.applyEnterTransition(getActivity());
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data changes nothing. The resultCode doubles as the row index: 0, 1 and
		// 2 update those rows, and any other code is ignored.
		if (null != data) {
			String value;
			Bundle bundle = data.getExtras();
			switch (resultCode) {
			case 0:
				value = bundle.getString(WarningSetNumber.EXTRA_KEY_DATA);
				((WarningSetListData)items.get(0)).setNumber(value);
				adapter.notifyDataSetChanged();
				break;
				
			case 1:
				value = bundle.getString(WarningSetNumber.EXTRA_KEY_DATA);
				((WarningSetListData)items.get(1)).setNumber(value);
				adapter.notifyDataSetChanged();
				break;
				
			case 2:
				value = bundle.getString(WarningSetNumber.EXTRA_KEY_DATA);
				((WarningSetListData)items.get(2)).setNumber(value);
				adapter.notifyDataSetChanged();
				break;
				
			default:
				break;
			}
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.number_layout, container, false);
		listView = (ListView) view.findViewById(R.id.listView1);
		items = new ArrayList();
		// The three-argument constructor stores the number and leaves the max and min values null.
		items.add(new WarningSetListData("监护人1:", AppConfig.warningSetModel.smsSetting.getNumber1(), WARNINGSETTYPE.TYPE_BPNUM1));
		items.add(new WarningSetListData("监护人2:", AppConfig.warningSetModel.smsSetting.getNumber2(), WARNINGSETTYPE.TYPE_BPNUM2));
		items.add(new WarningSetListData("监护人3:", AppConfig.warningSetModel.smsSetting.getNumber3(), WARNINGSETTYPE.TYPE_BPNUM3));
		adapter = new NumberListAdapter(this, getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NumberItemClickListener(this));
		return view;
	}
	@Override
	public void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPageEnd("SgNumberFragment");
	}
	@Override
	public void onResume(){
		super.onResume();
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPageStart("SgNumberFragment");
		
	}
}
