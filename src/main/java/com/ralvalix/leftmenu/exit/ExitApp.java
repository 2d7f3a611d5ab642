/*
 * Screen with two text options, each wired to a listener that closes this screen with the exit
 * transition; the quit option also sets a global online flag.
 */
package com.ralvalix.leftmenu.exit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ExitApp extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_app);
		TextView finisAppview = (TextView) findViewById(R.id.finish_app);
		finisAppview.setOnClickListener(new ExitAppFinishListener(this));
		TextView quitAppview = (TextView) findViewById(R.id.quit_app);
		quitAppview.setOnClickListener(new ExitAppQuitListener(this));
	}

}
