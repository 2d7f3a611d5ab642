/*
 * Click handler that opens the warning-settings value picker with type 1; in
 * TptWarningSetValueCallback, type 1 edits the minimum.
 */
package com.ralvalix.health.tpt;

import android.view.View;

final class TptWarningSetMinClickListener implements View.OnClickListener {
	final TptWarningSetView warningSetView;

	TptWarningSetMinClickListener(TptWarningSetView warningSetView) {
		this.warningSetView = warningSetView;
	}

	@Override
	public final void onClick(View v) {
		TptWarningSetView.showValuePicker(warningSetView, 1);
	}
}
