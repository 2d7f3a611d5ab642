/*
 * Opens the BpOtherType page from the heart-rate screen, passing 0 as its argument.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.bloodpressure.BpOtherType;

/**
 * 打开BpOtherType页面的点击事件
 */
final class HeartRateBpOtherClickListener implements View.OnClickListener {
	final HeartRateTread tread;

	HeartRateBpOtherClickListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onClick(View paramView) {
		BpOtherType.start(this.tread, 0);
	}
}
