/*
 * Opens a NumberInputDialog prefilled with the second contact number and passes its result to
 * NumberInputCallback with index 1, which updates and uploads the second slot.
 */
package com.ralvalix.urgent;

import android.view.View;

final class SecondNumberClickListener implements View.OnClickListener {
	final UrgentCallFragment fragment;
	SecondNumberClickListener(UrgentCallFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		String number = fragment.secondNumberView.getText().toString();
		if(number==null)
			return;
		fragment.numberDialog = new NumberInputDialog(fragment.getActivity(), number);
		fragment.numberDialog.show();
		// The title is set after show() because the dialog creates its title view in onCreate.
		fragment.numberDialog.setDialogTitle("紧急呼救");
		fragment.numberDialog.setNumberInputListener(new NumberInputCallback(fragment,1));
	}
}
