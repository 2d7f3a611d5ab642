/*
 * Refreshes HealthFragment's views with the fetched record. On error it falls back to the record
 * returned by dataLoader.loadRecord.
 */
package com.ralvalix.health;

import com.ralvalix.data.DataListener;
import com.ralvalix.data.HealthRecord;

/**
 * 获取到记录后刷新数据
 */
final class HealthFragmentCallback implements DataListener {
	final HealthFragment owner;

	HealthFragmentCallback(HealthFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onError() {
		HealthRecord localHealthRecord = this.owner.dataLoader.loadRecord();
		this.owner.updateViews(localHealthRecord);
	}

	@Override
	public final void onSuccess(HealthRecord healthRecord) {
		this.owner.updateViews(healthRecord);
	}
}
