/*
 * Screen with two rows, account and app, each handled by its own listener that highlights the row,
 * closes this screen and opens the next one. Any touch that reaches the activity itself, not a
 * row, closes it with the exit transition.
 */
package com.ralvalix.leftmenu.exit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.utils.ActivityTransitions;

public class ExitLogin extends Activity{
	
	/**
	 * Package-private so the row listeners can swap the icon and recolor the label when a row is
	 * clicked.
	 */
	ImageView accountIcon, appIcon;
	TextView accountLabel, appLabel;
	final static int highlightColor= Color.rgb(51, 133, 255);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_login);
		accountIcon = (ImageView) findViewById(R.id.exit_account_icon);
		accountLabel = (TextView) findViewById(R.id.exit_account_text);
		appIcon = (ImageView) findViewById(R.id.exit_app_icon);
		appLabel = (TextView) findViewById(R.id.exit_app_text);
		
		RelativeLayout ll_account = (RelativeLayout) findViewById(R.id.ll_account);
		ll_account.setOnClickListener(new ExitLoginAccountListener(this));
		RelativeLayout ll_app = (RelativeLayout) findViewById(R.id.ll_app);
		ll_app.setOnClickListener(new ExitLoginAppListener(this));
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		ActivityTransitions.applyExitTransition(this);
		return super.onTouchEvent(event);
	}

}
