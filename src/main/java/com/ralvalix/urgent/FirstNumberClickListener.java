/*
 * Opens a NumberInputDialog prefilled with the first contact number and passes its result to
 * NumberInputCallback with index 0, which updates and uploads the first slot.
 */
package com.ralvalix.urgent;

import android.view.View;

final class FirstNumberClickListener implements View.OnClickListener {
	final UrgentCallFragment fragment;
	FirstNumberClickListener(UrgentCallFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		String number =fragment. firstNumberView.getText().toString();
		if(number==null)
			return;
		fragment.numberDialog = new NumberInputDialog(fragment.getActivity(), number);
		fragment.numberDialog.show();
		// The title is set after show() because the dialog creates its title view in onCreate,
		// which show() triggers.
		fragment.numberDialog.setDialogTitle("紧急呼救");
		fragment.numberDialog.setNumberInputListener(new NumberInputCallback(fragment,0));
	}
	
}
