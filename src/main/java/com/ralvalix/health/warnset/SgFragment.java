/*
 * Builds the warning-threshold settings page. It shows a list of range rows read from
 * AppConfig.warningSetModel and two switches that mirror the stored SMS-setting flags.
 * onCreateView fills items, sets the switches, attaches the adapter and fixes the list height to
 * its content. Click and checked-change listeners built with this fragment lead to
 * showRangeDialog, uploadSwitchState and uploadWarningRange. Both upload methods share one lazily
 * created WarningSetUploader.
 */
package com.ralvalix.health.warnset;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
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
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgFragment extends Fragment {
	private ListView listView;
	private CheckBox switchFirst, switchSecond;
	ImageView iconFirst, iconSecond;
	/**
	 * Created on the first upload by either upload method and reused after that.
	 */
	WarningSetUploader requestTask;
	/**
	 * Rows in display order: a blood-pressure title and two rows, a blood-sugar title and four
	 * rows, then single weight and heart rows.
	 */
	List items;
	SgListAdapter adapter;
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.list_view_layout, container, false);
		listView = (ListView) view.findViewById(R.id.listView1);
		switchFirst = (CheckBox) view.findViewById(R.id.switcher);
		switchSecond = (CheckBox) view.findViewById(R.id.switcher2);
		iconFirst = (ImageView) view.findViewById(R.id.switcherIcon);
		iconSecond = (ImageView) view.findViewById(R.id.switcherIcon1);
		TextView textFirst = (TextView) view.findViewById(R.id.switchText);
		TextView textSecond = (TextView) view.findViewById(R.id.switchText1);
		textFirst.getPaint().setFakeBoldText(true);
		textSecond.getPaint().setFakeBoldText(true);
		items = new ArrayList();
		
		// Arguments are title, max, min, unit, inputType, level, type, step and enabled. Title
		// rows pass null values and step 1, which updateTitleStyle turns into bold text.
		items.add(new WarningSetListData("血压预警值", null, null, null, 0, 1, WARNINGSETTYPE.TYPE_TITLE, 1, true));
		// Values are stored as strings, so a stored max of 140 becomes "140". showRangeDialog
		// parses them back into numbers.
		items.add(new WarningSetListData("高压", String.valueOf(AppConfig.warningSetModel.bloodPressure.getMaxPcp()),
				String.valueOf(AppConfig.warningSetModel.bloodPressure.getMinPcp()),
				"mmHg",1,0,WARNINGSETTYPE.TYPE_MAXBP, 0, true));
		// The last data row of each group passes enabled false, as do the weight and heart rows.
		items.add(new WarningSetListData("低压", String.valueOf(AppConfig.warningSetModel.bloodPressure.getMaxPdp()),
				String.valueOf(AppConfig.warningSetModel.bloodPressure.getMinPdp()),
				"mmHg",1,0,WARNINGSETTYPE.TYPE_MINBP, 0, false));
		
		items.add(new WarningSetListData("血糖预警值", null, null, null, 0, 1, WARNINGSETTYPE.TYPE_TITLE, 1, true));
		items.add(new WarningSetListData("凌晨", String.valueOf(AppConfig.warningSetModel.bodyMetric.getMaxEmpty()), 
				String.valueOf(AppConfig.warningSetModel.bodyMetric.getMinEmpty()), "mmol/L", 1, 0, WARNINGSETTYPE.TYPE_BSEM, 0, true));
		items.add(new WarningSetListData("餐前", String.valueOf(AppConfig.warningSetModel.bodyMetric.getMaxBm()), 
				String.valueOf(AppConfig.warningSetModel.bodyMetric.getMinBm()), "mmol/L", 1, 0, WARNINGSETTYPE.TYPE_BSBM, 0, true));
		items.add(new WarningSetListData("餐后", String.valueOf(AppConfig.warningSetModel.bodyMetric.getMaxAm()), 
				String.valueOf(AppConfig.warningSetModel.bodyMetric.getMinAm()), "mmol/L", 1, 0, WARNINGSETTYPE.TYPE_BSAM, 0, true));
		items.add(new WarningSetListData("睡前", String.valueOf(AppConfig.warningSetModel.bodyMetric.getMaxBsleep()), 
				String.valueOf(AppConfig.warningSetModel.bodyMetric.getMinBsleep()), "mmol/L", 1, 0, WARNINGSETTYPE.TYPE_BSBS, 0, false));
		
		
		// Weight and heart rows hold their own values with level 1 and step 1, so they draw in
		// bold without a separate title row.
		items.add(new WarningSetListData("体重预警值", String.valueOf(AppConfig.warningSetModel.dataWarning.getMaxWeight()), 
				String.valueOf(AppConfig.warningSetModel.dataWarning.getMinWeight()), "kg", 1, 1, WARNINGSETTYPE.TYPE_WEIGHT, 1, false));
		items.add(new WarningSetListData("心率预警值", String.valueOf(AppConfig.warningSetModel.bloodPressure.getMaxHeart()), 
				String.valueOf(AppConfig.warningSetModel.bloodPressure.getMinHeart()), "bmp", 1, 1, WARNINGSETTYPE.TYPE_HEART, 1, false));
		
		// Only a flag value of exactly 1 checks a switch. Any other value leaves it unchecked.
		if (1 == AppConfig.warningSetModel.smsSetting.getUploadOff()) {
			switchFirst.setChecked(true);
		}
		else {
			switchFirst.setChecked(false);
		}
		if (1 == AppConfig.warningSetModel.smsSetting.getSmsOff()) {
			switchSecond.setChecked(true);
		}
		else {
			switchSecond.setChecked(false);
		}
		// The adapter must be set before setListViewHeight, because that method returns early when
		// the list has no adapter.
		adapter = new SgListAdapter(this, getActivity());
		listView.setAdapter(adapter);
		// Fixes the list to the combined height of all its rows, so the list does not scroll on
		// its own.
		setListViewHeight(listView);
		ScrollView root = (ScrollView) view.findViewById(R.id.ScrollView01);
		// Returns the page to the top after the list height has been set.
		root.smoothScrollTo(0, 0);
		// The checked-change listeners are attached only after setChecked above. Otherwise the
		// initial state would fire them and trigger an upload.
		switchFirst.setOnCheckedChangeListener(new UploadCheckListener(this));
		switchSecond.setOnCheckedChangeListener(new SmsCheckListener(this));
		listView.setOnItemClickListener(new SgItemClickListener(this));
		return view;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Page-level analytics run only when AppConfig.analyticsEnabled is set. The end call here
		// pairs with the start call in onResume.
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPageEnd("SgFragment");
	}
	@Override
	public void onResume(){
		super.onResume();
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPageStart("SgFragment");
		
	}
	
	// Sends the new switch state to the server when the network is available
	void uploadSwitchState(int value, WARNINGSETTYPE type) {
		// The switch value is sent as a string under "healthSwitch", so 1 is sent as "1".
		Map map = new HashMap();
		map.put("healthSwitch", String.valueOf(value));
		// When offline, only a toast is shown. Nothing is sent or queued, and the switch is not
		// changed back here.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		}
		else {
			if (requestTask == null) {
				requestTask = new WarningSetUploader();
			}
			// The state listener gets the same type that was sent with this request.
			requestTask.upload(getActivity(), map, type, new SgStateListener(this, type));
		}
	}
	
	// Opens the range picker matching the item's type
	void showRangeDialog(WarningSetListData data) {
		// Blood-pressure values are parsed as ints. Every dialog constructor takes max before min.
		// Types that match no branch, such as TYPE_TITLE, open nothing.
		if (WARNINGSETTYPE.TYPE_MAXBP == data.getType() || WARNINGSETTYPE.TYPE_MINBP == data.getType()) {
			FragmentActivity activity = getActivity();
			int min = StringUtils.toInt(data.getMinValue());
			int max = StringUtils.toInt(data.getMaxValue());
			PressureRangeDialog dialog = new PressureRangeDialog(activity, max, min, data.getType());
			dialog.show();
			dialog.setRangeCallback(new IntRangeDialogCallback(this, data));
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == data.getType() || WARNINGSETTYPE.TYPE_BSBM == data.getType()
				|| WARNINGSETTYPE.TYPE_BSAM == data.getType() || WARNINGSETTYPE.TYPE_BSBS == data.getType()) {
			FragmentActivity activity = getActivity();
			// Blood-sugar rows keep decimals, so their values are parsed as floats.
			float min = StringUtils.toFloat(data.getMinValue());
			float max = StringUtils.toFloat(data.getMaxValue());
			FloatRangeDialog dialog = new FloatRangeDialog(activity, max, min, data.getType());
			dialog.show();
			dialog.setRangeSelectedListener(new FloatRangeCallback(this, data));
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == data.getType()) {
			FragmentActivity activity = getActivity();
			// Weight is parsed as a float and then truncated, so "65.8" becomes 65.
			int min = (int) StringUtils.toFloat(data.getMinValue());
			int max = (int) StringUtils.toFloat(data.getMaxValue());
			WeightPickerDialog dialog = new WeightPickerDialog(activity, max, min);
			dialog.show();
			dialog.setResultListener(new IntRangeSelectCallback(this, data));
		}
		else if (WARNINGSETTYPE.TYPE_HEART == data.getType()) {
			FragmentActivity activity = getActivity();
			int min = StringUtils.toInt(data.getMinValue());
			int max = StringUtils.toInt(data.getMaxValue());
			TwoValuePickerDialog dialog = new TwoValuePickerDialog(activity, max, min);
			dialog.show();
			dialog.setListener(new IntRangeSelectListener(this, data));
		}
	}
	
	// Group titles are drawn in bold
	void updateTitleStyle(SgViewHolder holder, WarningSetListData data) {
		TextPaint paint = holder.titleView.getPaint();
		// The else branch resets the text to non-bold because a reused row holder may still carry
		// bold text from a title row.
		if (1 == data.getStep()) {
			paint.setFakeBoldText(true);
		}
		else {
			paint.setFakeBoldText(false);
		}
	}
	
	// Sends the new warning range to the server when the network is available
	void uploadWarningRange(String max, String min, WARNINGSETTYPE type) {
		Map map = new HashMap();
		// String.valueOf on a String returns the same text, or "null" when the value is null.
		map.put("max", String.valueOf(max));
		map.put("min", String.valueOf(min));
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		}
		else {
			if (requestTask == null) {
				requestTask = new WarningSetUploader();
			}
			// Unlike uploadSwitchState, this upload uses a listener that is not given the type.
			requestTask.upload(getActivity(), map, type, new UploadFailListener(this));
		}
	}
	
	/**
	 * Measures each row without constraints and sets the list height to the sum of the rows plus
	 * the dividers between them. For example, 9 rows of 60px with 1px dividers give 540 + 8 = 548.
	 */
	private static void setListViewHeight(ListView listView) {

		// 获取ListView对应的Adapter

		ListAdapter listAdapter = listView.getAdapter();

		if (listAdapter == null) {

			return;

		}

		int totalHeight = 0;
		int count = listAdapter.getCount();
		for (int i = 0; i < count; i++) { // listAdapter.getCount()返回数据项的数目
			// A null convertView makes the adapter build a fresh row each time. measure(0, 0) asks
			// for the row's unconstrained size in both directions.
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View 的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		 // There is one divider fewer than there are rows, hence count minus one.
		 params.height=totalHeight+listView.getDividerHeight()*(listAdapter.getCount()-1);

		 listView.setLayoutParams(params);

	}
}
