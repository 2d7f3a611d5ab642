/*
 * Removes forbidden characters from the name field as they are entered; beforeTextChanged records
 * the previous text in lastText.
 */
package com.ralvalix.phone.contact;

import android.text.Editable;
import android.text.TextWatcher;

final class NameInputWatcher implements TextWatcher {
    final AddContact activity;

    String lastText;

    String filterChars;

    NameInputWatcher(AddContact addcontact) {
        activity = addcontact;
        lastText = "";
        // Any character in this string is rejected wherever it appears in the name.
        filterChars = "@/\\:*?<>|\"\n\t\u2026;'~().'~&^";
    }

    /**
     * Deletes only the first forbidden character and returns. The delete changes the text again,
     * so the watcher runs once more and removes the next one. Pasting "a@b" deletes index 1, and
     * the nested pass sees "ab", finds nothing to remove and stores it as lastText.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        String newtext = editable.toString();
        if (!newtext.equals(lastText)) {
            for (int i = 0; i < newtext.length(); i++) {
                if (filterChars.indexOf(newtext.charAt(i)) >= 0) {
                    editable.delete(i, i + 1);
                    return;
                }
            }

            lastText = newtext;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i,
                    int j, int k) {
        lastText = sequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i,
                    int j, int k) {
    }
}
