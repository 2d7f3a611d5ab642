/*
 * Editor screen for a single one-key-dial slot. It receives the row's OneDailListData and list
 * position as intent extras, shows them in the name and number fields, and labels the screen with
 * the key number. Tapping the label cancels through CancelClickListener. Tapping save hands off to
 * SaveClickListener, which reads the fields, the data and the position from this activity.
 */
package com.ralvalix.phone.onedail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

// 设置联系人
public class OneDailSetNumber extends Activity {

	public static String DATA_KEY = "num";
	public static String POSITION_KEY = "pos";

	EditText nameEdit;// 联系人姓名
	EditText numberEdit;// 联系人号码
	OneDailListData data;
	/**
	 * Static so that SaveClickListener can read it, both as the result code and, plus one, as the
	 * upload slot. It holds the value set by the most recent onCreate.
	 */
	static int position = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onedail_setnumber);
		nameEdit = (EditText) findViewById(R.id.name);
		numberEdit = (EditText) findViewById(R.id.number);

		final Bundle bundle = getIntent().getExtras();
		data = (OneDailListData) bundle.getSerializable(DATA_KEY);
		// Positions 0 to 8 pick a label below; any other value leaves the hint text as laid out.
		position = bundle.getInt(POSITION_KEY);

		numberEdit.setText(data.getNumber());
		// Moves the cursor to the end only for numbers under 20 characters. Names use a limit of 6
		// characters.
		if (data.getNumber() != null && data.getNumber().length() < 20) {
			numberEdit.setSelection(data.getNumber().length());
		}
		nameEdit.setText(data.getName());
		if (data.getName() != null && data.getName().length() < 6) {
			nameEdit.setSelection(data.getName().length());
		}

		TextView numberTxt = (TextView) findViewById(R.id.number_hints);
		switch (position) {
		case 0: {
			numberTxt.setText("按键一");
			break;
		}
		case 1: {
			numberTxt.setText("按键二");
			break;
		}
		case 2: {
			numberTxt.setText("按键三");
			break;
		}
		case 3: {
			numberTxt.setText("按键四");
			break;
		}
		case 4: {
			numberTxt.setText("按键五");
			break;
		}
		case 5: {
			numberTxt.setText("按键六");
			break;
		}
		case 6: {
			numberTxt.setText("按键七");
			break;
		}
		case 7: {
			numberTxt.setText("按键八");
			break;
		}
		case 8: {
			numberTxt.setText("按键九");
			break;
		}
		}
		numberTxt.setOnClickListener(new CancelClickListener(this));
		// The save button validates and uploads through SaveClickListener. Only the name field
		// then gets the InputFilterWatcher; the number field is left unfiltered.
		TextView saveTxt = (TextView) findViewById(R.id.save_txt);
		// 点击监听
		saveTxt.setOnClickListener(new SaveClickListener(this));
		// 监听器
		nameEdit.addTextChangedListener(new InputFilterWatcher(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Page and session timing are reported only when analytics is enabled in AppConfig, and
		// onPause mirrors this check.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("OneDailSetNumber");
			MobclickAgent.onResume(this); // 统计时长
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("OneDailSetNumber");
			MobclickAgent.onPause(this);
		}
	}
}
