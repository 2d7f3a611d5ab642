/*
 * Toggles one of HealthWarningSet's two status images according to an upload outcome. The type
 * given at construction picks the image: TYPE_BPUPLOAD uses imageThird, and every other type uses
 * imageFourth. A connection error or CONNECT_600 makes the image visible, and CONNECT_200 sets it
 * INVISIBLE so it keeps its layout space. Any other result leaves the image unchanged.
 */
package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class UploadStateListener implements WarningSetCallback {

	final HealthWarningSet owner;
	private final WARNINGSETTYPE warningType;

	UploadStateListener(HealthWarningSet warningSet, WARNINGSETTYPE warningsettype) {
		owner=warningSet;
		warningType=warningsettype;
	}

	@Override
	public final void onConnectError() {
		if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType) {
			owner.imageThird
					.setVisibility(View.VISIBLE);
		} else {
			owner.imageFourth
					.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public final void onResult(CONNECTSTATE result) {
		if (result == ConnectUtils.CONNECTSTATE.CONNECT_200) {
			if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType) {
				owner.imageThird
						.setVisibility(View.INVISIBLE);
			} else {
				owner.imageFourth
						.setVisibility(View.INVISIBLE);
			}
		} else if (result == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType) {
				owner.imageThird
						.setVisibility(View.VISIBLE);
			} else {
				owner.imageFourth
						.setVisibility(View.VISIBLE);
			}

		}
	}

}
