/*
 * Opens the view's value picker with argument 0 when the maximum field is tapped; the minimum
 * listener passes 1.
 */
package com.ralvalix.health.ua;

import android.view.View;

final class UaWarningSetMaxClickListener
		implements android.view.View.OnClickListener {

	final UaWarningSetView view;

	UaWarningSetMaxClickListener(UaWarningSetView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		this.view.showValuePicker(0);
	}
}
