/*
 * Runnable that reloads HealthFragment's data by calling loadData when run.
 */
package com.ralvalix.health;

/**
 * 刷新的任务
 */
final class HealthFragmentRefreshTask implements Runnable {
	final HealthFragment fragment;

	HealthFragmentRefreshTask(HealthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		this.fragment.loadData();
	}
}
