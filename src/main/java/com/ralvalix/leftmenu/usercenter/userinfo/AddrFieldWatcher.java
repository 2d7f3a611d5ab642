/*
 * Keeps "#" out of one EditText. After each edit, if the text contains "#", the field is replaced
 * with a copy without it and the cursor is moved to the end.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Strips "#" from one address field: the parts of an address are joined with "#".
 */
class AddrFieldWatcher implements TextWatcher {
	final EditText input;

	AddrFieldWatcher(EditText input) {
		this.input = input;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String text = s.toString();
		if (text.indexOf('#') >= 0) {
			String cleaned = text.replace("#", "");
			// setText fires this watcher again. The second pass finds no "#" and changes nothing,
			// so the rewrite does not loop.
			this.input.setText(cleaned);
			// The whole text was replaced, so the cursor is placed after the last character.
			this.input.setSelection(cleaned.length());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
