/*
 * Selects the record under the tapped chart line and scrolls the list so that row sits
 * 2×maxScrollRange pixels below the top.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleIndexListener;

/**
 * 体脂图表竖线选中的监听事件
 */
final class FatNozzleSelectListener implements NozzleIndexListener {
	final FatTread thread;

	FatNozzleSelectListener(FatTread thread) {
		this.thread = thread;
	}

	@SuppressLint({ "NewApi" })
	@Override
	public final void onIndexClick(int paramInt) {
		// 图表竖线选中
		
		if (this.thread.dataList.size() == 0)
			return;
		// Taps are ignored while dataList is empty, so the index is used only when records exist.
		FatTread.selectItem(this.thread, paramInt);
		this.thread.listView.smoothScrollToPositionFromTop(paramInt, (int) (this.thread.maxScrollRange * 2F));
		String m = FatTread.pageName;
		boolean logEnabled = AppConfig.logEnabled;
	}
}
