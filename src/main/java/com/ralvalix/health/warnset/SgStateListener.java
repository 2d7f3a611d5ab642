/*
 * Shows or hides one of SgFragment's two status icons according to an upload outcome. The type
 * given at construction picks the icon: TYPE_BPUPLOAD uses iconFirst, and every other type uses
 * iconSecond. A connection error or a CONNECT_600 result makes the icon visible, and CONNECT_200
 * makes it INVISIBLE so it keeps its space. Any other result leaves the icon as it was.
 */
package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class SgStateListener implements WarningSetCallback {
	final SgFragment owner;
    private final WARNINGSETTYPE warningType;

	SgStateListener(SgFragment sgFragment, WARNINGSETTYPE warningsettype) {
		owner=sgFragment;
		warningType=warningsettype;
	}

	@Override
	public final void onConnectError() {
		if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType) {
			owner.iconFirst
					.setVisibility(View.VISIBLE);
		} else {
			owner.iconSecond
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onResult(CONNECTSTATE result) {
		if (result == ConnectUtils.CONNECTSTATE.CONNECT_200) {
			if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType) {
				owner.iconFirst.setVisibility(View.INVISIBLE);
			} else {
				owner.iconSecond
						.setVisibility(View.INVISIBLE);
			}
		} else if (result == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType) {
				owner.iconFirst
						.setVisibility(View.VISIBLE);
			} else {
				owner.iconSecond
						.setVisibility(View.VISIBLE);
			}
		}
	}
}
