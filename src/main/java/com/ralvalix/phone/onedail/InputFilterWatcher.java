/*
 * Strips forbidden characters from the name field as the user types, removing one character on
 * each pass.
 */
package com.ralvalix.phone.onedail;

import android.text.Editable;
import android.text.TextWatcher;

// 输入筛选监听器
final class InputFilterWatcher implements TextWatcher {
	final OneDailSetNumber activity;
	String lastText;
	String forbiddenChars;

	InputFilterWatcher(OneDailSetNumber activity) {
		this.activity = activity;
		this.lastText = "";
		// Holds punctuation, quotes, slashes, newline and tab, each of which is barred from the
		// name.
		this.forbiddenChars = "@/\\:*?<>|\"\n\t…;'~().'~&^";
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String information = s.toString();
		// lastText holds the text from before the edit, set in beforeTextChanged, so text that has
		// not changed is skipped.
		if (!information.equals(this.lastText)) {
			int index = 0;

			while (true) {
				if (index >= information.length()) {
					// Text is recorded here only when it contains no forbidden character.
					this.lastText = information;
					return;
				}
				if (this.forbiddenChars.indexOf(information.charAt(index)) >= 0) {
					// Deleting a character changes the Editable, which runs the watchers again.
					// The next forbidden character is removed on that pass, so pasting a/b deletes
					// the slash, and the repeat pass sees a clean ab.
					s.delete(index, index + 1);
					return;
				}
				++index;
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		this.lastText = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
