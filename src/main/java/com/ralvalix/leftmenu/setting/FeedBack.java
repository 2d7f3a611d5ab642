/*
 * Feedback screen. The submit button's FeedBackSubmitListener checks the text, shows loadingDialog
 * and sends the text through feedBackApi, and FeedBackSubmitCallback dismisses that dialog and
 * reports the result. The listener creates loadingDialog on the first submission and the callback
 * uses the same one, so it is null before the first submit. Touches that reach the activity hide
 * the soft keyboard.
 */
package com.ralvalix.leftmenu.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.leftmenu.setting.feedback.FeedbackSubmitter;
import com.ralvalix.utils.ProgressDialogHelper;

//用户反馈处理
public class FeedBack extends Activity {

	ProgressDialogHelper loadingDialog;
	private InputMethodManager inputMethodManager;
	FeedbackSubmitter feedBackApi;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903137);
		this.inputMethodManager = (InputMethodManager) this
				.getSystemService("input_method");
		final EditText et = (EditText) this.findViewById(2131296342);
		this.feedBackApi = new FeedbackSubmitter();
		((TextView) this.findViewById(2131296337))
				.setOnClickListener(new FeedBackBackListener(this));
		final Button signIn = (Button) this.findViewById(2131296666);
		signIn.setOnClickListener(new FeedBackSubmitListener(this, et));
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Action 0 is ACTION_DOWN. The focus and window-token checks skip the input manager when
		// no attached view has focus, and flag 2 is HIDE_NOT_ALWAYS.
		if (event.getAction() == 0 && this.getCurrentFocus() != null
				&& this.getCurrentFocus().getWindowToken() != null) {
			this.inputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 2);
		}
		return super.onTouchEvent(event);
	}
}
