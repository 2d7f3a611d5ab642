/*
 * Removes forbidden characters from a text field as the user types.
 */
package com.ralvalix.phone.alarmset;

import android.text.Editable;
import android.text.TextWatcher;

final class IllegalCharFilterWatcher implements TextWatcher {

    final AlarmSetContent owner;

    String str;
    /**
     * Includes "@", the field separator of the slot strings that AlarmClockSync splits, along with
     * slashes, quotes and other punctuation.
     */
    String limitStr = "@/\\:*?<>|\"\n\t…;'~().'~&^";

    IllegalCharFilterWatcher(AlarmSetContent content) {
        owner = content;
        str = "";
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String newStr = editable.toString();
        if (!newStr.equals(str)){
            for (int i = 0; i < newStr.length(); i++) {
                if (limitStr.indexOf(newStr.charAt(i)) >= 0) {
                    editable.delete(i, i + 1);
                    return;
                }
            }
            str = newStr;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Records the text before each edit so that afterTextChanged can skip calls where nothing
        // changed.
        str = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
