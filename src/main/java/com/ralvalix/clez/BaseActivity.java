package com.ralvalix.clez;

import android.app.Activity;

/**
 * Common parent of the app's plain screens. Subclasses report their own analytics pages; TAG is
 * the log tag that their helpers read (for example BsTread.TAG).
 */
public class BaseActivity extends Activity {

	public static String TAG = "BaseActivity";
}
