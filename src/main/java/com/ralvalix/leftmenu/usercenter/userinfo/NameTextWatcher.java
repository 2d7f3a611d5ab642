/*
 * Removes forbidden characters from the name field as the user types, and rewrites the field only
 * when something was removed.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

// 姓名输入筛选监听器
final class NameTextWatcher implements TextWatcher {
	final UserName userName;
	/**
	 * Holds the text the filter last produced. It is compared first so that the pass triggered by
	 * setText returns at once.
	 */
	String lastText;
	String forbiddenChars;

	NameTextWatcher(UserName userName) {
		this.userName = userName;
		this.lastText = "";
		this.forbiddenChars = "@/\\:*?<>|\"\n\t…;'~().'~&^";
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String information = s.toString();
		// Example: typing "a@b" gives lastText "ab", and setText("ab") fires the watcher again.
		// Since "ab" equals lastText, that second pass does nothing.
		if (!information.equals(this.lastText)) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < information.length(); i++) {
				if (this.forbiddenChars.indexOf(information.charAt(i)) < 0) {
					buffer.append(information.charAt(i));
				}
			}
			this.lastText = buffer.toString();
			// The field is rewritten only when a character was dropped. Otherwise the user's text
			// and cursor are left untouched.
			if (!this.lastText.equals(information)) {
				this.userName.nameInput.setText(this.lastText);
				this.userName.nameInput.setSelection(this.lastText.length());
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
