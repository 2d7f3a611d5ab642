/*
 * Click handler that opens the warning screen's value picker with selector 0; MinClickListener
 * passes 1 instead.
 */
package com.ralvalix.health.chol;

import android.view.View;

final class MaxClickListener implements View.OnClickListener {

	final CholWarningSetView view;

	MaxClickListener(CholWarningSetView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		CholWarningSetView.showValuePicker(view, 0);
	}

}
