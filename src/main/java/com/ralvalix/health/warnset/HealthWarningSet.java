/*
 * Runs a settings screen holding a list of three guardian phone numbers and two on/off switches
 * drawn as images. onCreate loads the numbers and both switch flags from
 * AppConfig.warningSetModel.smsSetting, builds the list, and paints each switch to match its flag.
 * It then calls ServiceStarter.fetchHealthSettings with a callback holding this activity. Clicks
 * on the exit button, the two switch images and the list rows go to listener objects constructed
 * with this activity, and a number edited in WarningSetNumber comes back through onActivityResult.
 */
package com.ralvalix.health.warnset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warning.WarningSetNumber;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 血压提醒设置Activity
 */
public class HealthWarningSet extends Activity implements View.OnClickListener {
	/**
	 * Matched against the result code in onActivityResult, where 0, 1 and 2 pick list entries 0, 1
	 * and 2.
	 */
	private static final int REQUEST_CODE1 = 0;
	private static final int REQUEST_CODE2 = 1;
	private static final int REQUEST_CODE3 = 2;

	/** 开关1 */
	ImageView imageFirst;
	/** 开关2 */
	ImageView imageSecond;
	/** 开关3 */
	ImageView imageThird;
	/** 开关4 */
	ImageView imageFourth;

	/**
	 * Created by the first upload attempt that finds a network connection, then reused.
	 */
	WarningSetUploader requestHelper;

	private ListView listView;
	/** 列表项数据 */
	ArrayList warningItems;
	WarningSetAdapter adapter;

	/**
	 * Hold 1 or 0 in this class; state 1 is drawn with image 2130837815 and state 0 with
	 * 2130837813.
	 */
	int switchOneState = 1;
	int switchTwoState = 1;
	
	/** 默认监护人电话1 */
	private String guardianPhone1;
	/** 默认监护人电话2 */
	private String guardianPhone2;
	/** 默认监护人电话3 */
	private String guardianPhone3;

	/** 上传开关状态,无网络时提示用户 */
	void uploadHealthSwitch(int state, WARNINGSETTYPE type) {
		// The state travels as a string under "healthSwitch", so 0 becomes "0"; without a network
		// only a toast appears and nothing is uploaded.
		Map map = new HashMap();
		map.put("healthSwitch", String.valueOf(state));
		if (!NetworkUtils.isConnected(this)) {
			Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			if (this.requestHelper == null) {
				this.requestHelper = new WarningSetUploader();
			}
			this.requestHelper.upload(this, map, type, new UploadStateListener(this, type));
		}
	}

	/** 打开号码设置界面 */
	void openNumberSetting(WarningSetListData data, int index) {
		// The entry and its list position travel together in one bundle, and the enter transition
		// is applied right after the activity is started.
		Intent intent = new Intent(this, WarningSetNumber.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(WarningSetNumber.EXTRA_KEY_DATA, data);
		bundle.putInt(WarningSetNumber.EXTRA_KEY_INDEX, index);
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 1);
		ActivityTransitions.applyEnterTransition(this);
	}

	/** 切换开关1 */
	void toggleFirstSwitch() {
		// Changes only a state of 1 or 0, and any other value keeps its state and image;
		// toggleSecondSwitch instead turns every non-1 value into 1.
		if (this.switchOneState == 1) {
			this.switchOneState = 0;
			this.imageFirst.setImageResource(2130837813);
		} else if (this.switchOneState == 0) {
			this.switchOneState = 1;
			this.imageFirst.setImageResource(2130837815);
		}
	}

	/** 切换开关2 */
	void toggleSecondSwitch() {
		if (1 == this.switchTwoState) {
			this.switchTwoState = 0;
			this.imageSecond.setImageResource(2130837813);
		} else {
			this.switchTwoState = 1;
			this.imageSecond.setImageResource(2130837815);
		}
	}
	
	@Override
	public void onActivityResult(final int requestCode, int resultCode, 
			final Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// A null intent changes nothing; otherwise the result code picks the entry to update, and
		// codes other than 0, 1 and 2 are ignored.
		if (paramIntent != null) {
			Bundle bundle = paramIntent.getExtras();
			switch (resultCode) {
			case REQUEST_CODE1:
				String where = bundle.getString(WarningSetNumber.EXTRA_KEY_DATA);
				((WarningSetListData) warningItems.get(0)).setNumber(where);
				// notifyDataSetChanged makes the list redraw with the new number.
				this.adapter.notifyDataSetChanged();
				break;
			case REQUEST_CODE2:
				where = bundle.getString(WarningSetNumber.EXTRA_KEY_DATA);
				((WarningSetListData) warningItems.get(1)).setNumber(where);
				this.adapter.notifyDataSetChanged();
				break;
			case REQUEST_CODE3:
				where = bundle.getString(WarningSetNumber.EXTRA_KEY_DATA);
				((WarningSetListData) warningItems.get(2)).setNumber(where);
				this.adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(2130903149);
		
		/** 初始化界面 **/
		this.imageFirst = (ImageView) this.findViewById(2131296691);
		this.imageSecond = (ImageView) this.findViewById(2131296694);
		this.imageThird = (ImageView) this.findViewById(2131296692);
		this.imageFourth = (ImageView) this.findViewById(2131296695);
		TextView textFirst = (TextView) this.findViewById(2131296690);
		TextView textSecond = (TextView) this.findViewById(2131296693);
		this.listView = (ListView) this.findViewById(2131296338);
		
		TextView exitButton = (TextView) this.findViewById(2131296337);
		
		/** 绑定单击事件 **/
		exitButton.setOnClickListener(new ExitClickListener(this));
		textFirst.getPaint().setFakeBoldText(true);
		textSecond.getPaint().setFakeBoldText(true);
		this.imageFirst.setOnClickListener(new UploadClickListener(this));
		this.imageSecond.setOnClickListener(new SmsClickListener(this));
		
		textFirst.getPaint().setFakeBoldText(true);
		textSecond.getPaint().setFakeBoldText(true);
		// Insertion order sets each entry's index, from guardian 1 at 0 to guardian 3 at 2,
		// matching the codes handled in onActivityResult.
		this.warningItems = new ArrayList();
		
		this.guardianPhone1 = AppConfig.warningSetModel.smsSetting.getNumber1();
		this.guardianPhone2 = AppConfig.warningSetModel.smsSetting.getNumber2();
		this.guardianPhone3 = AppConfig.warningSetModel.smsSetting.getNumber3();
		
		this.warningItems.add(new WarningSetListData("监护人1:",
				this.guardianPhone1, WARNINGSETTYPE.TYPE_BPNUM1));
		this.warningItems.add(new WarningSetListData("监护人2:",
				this.guardianPhone2, WARNINGSETTYPE.TYPE_BPNUM2));
		this.warningItems.add(new WarningSetListData("监护人3:",
				this.guardianPhone3, WARNINGSETTYPE.TYPE_BPNUM3));
		
		this.adapter = new WarningSetAdapter(this, this);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new WarningItemClickListener(this));
		
		// A stored flag of 1 gives state 1 and anything else gives 0, and the image is set
		// alongside so the field and the screen agree from the start.
		if (1 == AppConfig.warningSetModel.smsSetting.getUploadOff()) {
			this.switchOneState = 1;
			this.imageFirst.setImageResource(2130837815);
		} else {
			this.switchOneState = 0;
			this.imageFirst.setImageResource(2130837813);
		}
		if (1 == AppConfig.warningSetModel.smsSetting.getSmsOff()) {
			this.switchTwoState = 1;
			this.imageSecond.setImageResource(2130837815);
		} else {
			this.switchTwoState = 0;
			this.imageSecond.setImageResource(2130837813);
		}
		
		// Started last, once the list and both switches are set up.
		new ServiceStarter().fetchHealthSettings(this,
				new SettingsRefreshCallback(this));
	}
}
