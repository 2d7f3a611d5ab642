/*
 * Follows the same flow as PromptBox but uses the prompt_box_ok layout, public key constants and
 * its own listener classes, and relabels the cancel view before setting its listener.
 */
package com.ralvalix.clez;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.utils.ActivityTransitions;

public class PromptBoxEx extends BaseActivity{

public static String TITLE_KEY = "title";
public static String CONTENT_KEY = "content";
static NozzleStateListener listener;

/**
 * 显示提示框
 * */
public static void show(Context context, String title, String content,NozzleStateListener listener){
	
	// Stored statically and overwritten on each call, so only the latest box's listener is kept.
	PromptBoxEx.listener=listener;
	Intent intent = new Intent(context, PromptBoxEx.class);
	Bundle bundle = new Bundle();
	bundle.putString(TITLE_KEY, title);
	bundle.putString(CONTENT_KEY, content);
	// The context must be an Activity, because it is cast to one below.
	intent.putExtras(bundle);
	((Activity) context).startActivity(intent);
	ActivityTransitions.applyEnterTransition(context);
}

protected void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	setContentView(R.layout.prompt_box_ok);
	
	TextView title = (TextView) findViewById(R.id.com_title);
	TextView content = (TextView) findViewById(R.id.com_content);
	
	Bundle data = getIntent().getExtras();
// Extras come from show; an Intent without extras would give a null Bundle here.
title.setText(data.getString(TITLE_KEY));
content.setText(data.getString(CONTENT_KEY));
	
	TextView ok = (TextView) findViewById(R.id.enter_ok);
	ok.setOnClickListener(new PromptBoxExOkListener(this));

	TextView cancel = (TextView) findViewById(R.id.enter_cancel);
	// The cancel view gets new text, but it still has its own listener class.
	cancel.setText("确定");
	cancel.setOnClickListener(new PromptBoxExCancelListener(this));
}

public boolean onTouchEvent(MotionEvent event) {
	// A touch that no child view consumes closes the box with the exit transition.
	finish();
	ActivityTransitions.applyExitTransition(this);
	return super.onTouchEvent(event);
}
}
