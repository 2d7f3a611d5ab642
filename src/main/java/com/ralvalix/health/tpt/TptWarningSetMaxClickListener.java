/*
 * Click handler that opens the warning-settings value picker with type 0; in
 * TptWarningSetValueCallback, type 0 edits the maximum.
 */
package com.ralvalix.health.tpt;

import android.view.View;

final class TptWarningSetMaxClickListener implements View.OnClickListener {
	final TptWarningSetView warningSetView;

	TptWarningSetMaxClickListener(TptWarningSetView warningSetView) {
		this.warningSetView = warningSetView;
	}

	@Override
	public final void onClick(View v) {
		TptWarningSetView.showValuePicker(warningSetView, 0);
	}
}
