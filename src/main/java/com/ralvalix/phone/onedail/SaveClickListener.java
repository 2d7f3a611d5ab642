/*
 * Validates the edited slot, returns it to the caller and starts the upload. It hides the
 * keyboard, checks the number and name, and requires a network. It then puts the updated
 * OneDailListData into the result with the list position as result code, finishes the screen, and
 * posts the slot to the server, whose outcome is shown through SetNumberCallback.
 */
package com.ralvalix.phone.onedail;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.io.UnsupportedEncodingException;

// 保存点击监听器
final class SaveClickListener implements View.OnClickListener {
	final OneDailSetNumber activity;

	SaveClickListener(OneDailSetNumber activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if ((this.activity.getCurrentFocus() != null)
				&& (this.activity.getCurrentFocus().getWindowToken() != null))
			((InputMethodManager) this.activity
					.getSystemService("input_method")).hideSoftInputFromWindow(
							this.activity.getCurrentFocus().getWindowToken(), 2);

		String number = this.activity.numberEdit.getText().toString();
		// Only the name is trimmed; the number is checked as typed.
		String name = this.activity.nameEdit.getText().toString().trim();
		// A non-blank number shorter than 3 characters, such as 12, is rejected. An empty number
		// passes, so a slot can be cleared.
		if ((!StringUtils.isBlank(number)) && (number.length() < 3)) {
			Toast.makeText(this.activity, "请输入有效号码", Toast.LENGTH_SHORT).show();
			return;
		}
		// A blank name is allowed only together with an empty number.
		if ((name == null) || (name.equals("")))
			if (!number.equals("")) {
				Toast.makeText(this.activity, "请输入姓名", Toast.LENGTH_SHORT).show();
				return;
			}

		if (!NetworkUtils.isNetworkConnected(this.activity)) {
			Toast.makeText(this.activity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
		} else {
			Bundle bundle = new Bundle();
			this.activity.data.setName(name);
			this.activity.data.setNumber(number);
			bundle.putSerializable(OneDailSetNumber.DATA_KEY,
					this.activity.data);
			// The result code carries the list position, for example 4, while the upload below
			// uses slot 4 + 1 = 5.
			this.activity.setResult(OneDailSetNumber.position, this.activity
					.getIntent().putExtras(bundle));
			this.activity.finish();
			ActivityTransitions.applyExitTransition(activity);
			try {
				new OneDailManager().uploadNumber(this.activity,
						OneDailSetNumber.position + 1, name, number,
						new SetNumberCallback(this.activity));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
