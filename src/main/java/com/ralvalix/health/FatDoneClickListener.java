/*
 * Returns the fat record list to the calling screen under FatTread.tagName, with FatTread.counter
 * as the result code, and closes the page.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class FatDoneClickListener implements View.OnClickListener {
	final FatTread thread;

	FatDoneClickListener(FatTread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle localBundle = new Bundle();
		localBundle.putSerializable(FatTread.tagName, (Serializable) this.thread.dataList);
		// The result is set before finish() so the caller receives it.
		this.thread.setResult(FatTread.counter, this.thread.getIntent().putExtras(localBundle));
		this.thread.finish();
		ActivityTransitions.applyExitTransition(thread);
	}
}
