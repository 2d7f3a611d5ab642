/*
 * Click handler that opens the warning screen's value picker with selector 1; MaxClickListener
 * passes 0 instead.
 */
package com.ralvalix.health.chol;

import android.view.View;

final class MinClickListener implements View.OnClickListener {

	final CholWarningSetView view;

	MinClickListener(CholWarningSetView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		CholWarningSetView.showValuePicker(view, 1);
	}

}
