/*
 * An index tap selects that entry and smooth-scrolls the list so the entry sits two startX rows
 * below the top. A tap on an empty list does nothing.
 */
package com.ralvalix.health;

import com.ralvalix.nozzle.NozzleIndexListener;

final class CholIndexClickListener implements NozzleIndexListener {
	final CholThread thread;

	CholIndexClickListener(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onIndexClick(int index) {
		if (thread.displayList.size() == 0)
			return;
		thread.selectItem(index);
		int step = (int) (thread.startX * 2);
		thread.listView.smoothScrollToPositionFromTop(index, step);
	}
}
