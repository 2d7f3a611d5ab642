/*
 * Edits the user's display name on the shared userinfo layout. start launches the screen for a
 * result with the current name. onCreate prefills the field, attaches NameTextWatcher and binds
 * the save and cancel listeners. uploadName stores the value through UserInfoSaver with FLAG_NAME,
 * which also updates the local account record, and posts it URL-encoded.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.clez.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserName extends Activity {
	public static String extraKey = "UserName";

	EditText nameInput;

	/**
	 * Static and shared; start always sets it to 2 before launching, so the caller receives 2 as
	 * the request code.
	 */
	static int requestCode;

	/**
	 * context must be an Activity, or the cast below throws ClassCastException.
	 */
	public static void start(Context context, String text, int reqCode) {
		Intent intent = new Intent(context, UserName.class);
		Bundle bundle = new Bundle();
		bundle.putString(extraKey, text);
		requestCode = 2;
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyEnterTransition(context);
	}

	static void uploadName(UserName userName, String name) throws UnsupportedEncodingException {
		new UserInfoSaver().update(userName, name, UserInfoListModel.USERINFOFLAG.FLAG_NAME,
				new UserNameUploadListener(userName));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo);

		nameInput = (EditText) findViewById(R.id.infoinput);

		// Assumes extras are present, which holds when the screen is launched through start.
		Bundle bundle = getIntent().getExtras();
		String name = bundle.getString(extraKey);
		nameInput.setText(name);

		// The watcher is added after setText, so filling in the passed name does not trigger it.
		nameInput.addTextChangedListener(new NameTextWatcher(this));
		// Moves the cursor to the end of the prefilled name; skipped when none was passed.
		if (name != null)
			nameInput.setSelection(name.length());
		// 按钮监听器
		TextView confirmView = (TextView) findViewById(R.id.saveinfo);
		confirmView.setOnClickListener(new UserNameSaveListener(this));

		// 按钮监听器
		TextView cancleView = (TextView) findViewById(R.id.cancleinfo);
		cancleView.setOnClickListener(new UserNameCloseListener(this));

	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserName");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserName");
			MobclickAgent.onResume(this);
		}
	}
}
