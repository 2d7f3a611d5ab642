/*
 * Click handler on the reload label; retries the article fetch through loadDetail, which hides the
 * label again.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.view.View;

final class HealthDetailRefreshListener implements View.OnClickListener{
	final HealthDetailInfo detail;

	HealthDetailRefreshListener(final HealthDetailInfo detail ) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View view) {
		detail.loadDetail();
	}
	
}
