/*
 * Dismisses the set-number screen without saving: it hides the soft keyboard, finishes the
 * activity and plays the exit transition.
 */
package com.ralvalix.phone.onedail;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvalix.utils.ActivityTransitions;

// 取消点击监听器
final class CancelClickListener implements View.OnClickListener {

	final OneDailSetNumber activity;

	CancelClickListener(OneDailSetNumber activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Both the focused view and its window token must exist, because hiding the keyboard needs
		// the token of the window that holds it.
		if ((this.activity.getCurrentFocus() != null)
				&& (this.activity.getCurrentFocus().getWindowToken() != null))
			((InputMethodManager) this.activity
					.getSystemService("input_method")).hideSoftInputFromWindow(
							this.activity.getCurrentFocus().getWindowToken(), 2);

		this.activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}
}
