/*
 * Strips disallowed characters from an edit field as they are typed or pasted.
 */
package com.ralvalix.phone.contact;

import android.text.Editable;
import android.text.TextWatcher;

final class InvalidCharWatcher implements
		TextWatcher
{

	final ContactInfo owner;

	/**
	 * Holds the text from before the current edit, set in beforeTextChanged. If afterTextChanged
	 * sees the same text, nothing changed.
	 */
	String lastText;
	String invalidChars;

	InvalidCharWatcher(ContactInfo activity)
	{
		owner = activity;
		lastText = "";
		invalidChars = "@/\\:*?<>|\"\n\t…;'~().'~&^";
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		String text = editable.toString();
		// The delete call below re-enters this watcher; the re-entry stops once no invalid
		// character is left.
		if (!text.equals(lastText))
		{
			int i = 0;
			for (; i < text.length(); ++i)
			{
				if (invalidChars.indexOf(text
						.charAt(i)) >= 0)
				{
					// Only the first bad character is removed per pass. Example: "a*b?" becomes
					// "ab?", the re-entry then removes "?", and the last pass finds nothing and
					// stores "ab".
					editable.delete(i, i + 1);
					return;
				}
			}
			lastText = text;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence,
			int start, int count, int after)
	{
		lastText = sequence.toString();
	}

	@Override
	public final void onTextChanged(CharSequence sequence,
			int start, int before, int count)
	{
	}
}
