/*
 * Runs when the user confirms the clear-cache prompt. It deletes the ECG data directory, then the
 * cache directory through Setting.deleteRecursively, and last posts message 1 to the Setting
 * handler so that a success toast appears. Cancelling does nothing.
 */
package com.ralvalix.leftmenu.setting;

import com.ralvalix.health.ecg.EcgService;
import com.ralvalix.leftmenu.healthinfo.imageloader.StoragePaths;
import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.utils.StorageUtils;

import java.io.File;

final class CacheClearCallback implements NozzleStateListener {
	final Setting setting;

	CacheClearCallback(final Setting setting) {
		this.setting = setting;
	}

	@Override
	public final void onConfirm() {
		final File file = new File(StoragePaths.getCacheDirectory());
		// A failure while deleting the ECG directory is only printed, so the cache directory is
		// still cleared and the success message is still sent.
		try {
			StorageUtils.deleteRecursive(EcgService.BASE_DIR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.setting.deleteRecursively(file);
		this.setting.handler.sendEmptyMessage(1);
	}

	@Override
	public final void onCancel() {
	}
}
