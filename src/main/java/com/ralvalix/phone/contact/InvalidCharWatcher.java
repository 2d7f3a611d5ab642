package com.ralvalix.phone.contact;

import android.text.Editable;
import android.text.TextWatcher;

final class InvalidCharWatcher implements
		TextWatcher
{

	final ContactInfo owner;

	String lastText;
	String invalidChars;

	InvalidCharWatcher(ContactInfo activity)
	{
		owner = activity;
		lastText = "";
		// Characters removed from the name field as they are typed, including newline and tab.
		invalidChars = "@/\\:*?<>|\"\n\t…;'~().'~&^";
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		String text = editable.toString();
		// The setText call below re-enters this watcher; the re-entry stops once the field text
		// equals lastText.
		if (!text.equals(lastText))
		{
			StringBuffer buffer = new StringBuffer();
			int i = 0;
			for (; i < text.length(); ++i)
			{
				if (invalidChars.indexOf(text
						.charAt(i)) < 0)
				{
					buffer.append(text.charAt(i));
				}
			}
			lastText = buffer.toString();
			owner.nameEdit.setText(lastText);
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
		// Every edit moves the cursor to the end, even when the edit was made mid-text.
		owner.nameEdit.setSelection(sequence.length());
	}
}
