package com.ralvalix.phone;

import com.ralvalix.widget.OnLetterChangedListener;

final class LetterSelectListener implements OnLetterChangedListener{
	final ContactFragment owner;
	
	LetterSelectListener(ContactFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onLetterChanged(String str) {
		// Only the first character is used. A result of -1 means no match, and the list stays
		// where it is. The list's rows start after its pull-refresh header.
		int position = owner.adapter.positionOfLetter(str.charAt(0));
		if (position != -1) {
			owner.listView.setSelection(position + owner.listView.getHeaderViewsCount());
		}

	}
}
