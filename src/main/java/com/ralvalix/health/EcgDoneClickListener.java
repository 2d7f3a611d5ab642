/*
 * Returns the ECG list to the calling screen and closes the page, using result code 21 and
 * EcgThread.TAG as the key.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class EcgDoneClickListener implements View.OnClickListener {
	final EcgThread thread;

	EcgDoneClickListener(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle localBundle = new Bundle();
		// The cast needs ecgList's runtime class to be Serializable.
		localBundle.putSerializable(EcgThread.TAG, (Serializable) this.thread.ecgList);
		// setResult comes before finish() so the caller receives the list.
		this.thread.setResult(21, this.thread.getIntent().putExtras(localBundle));
		this.thread.finish();
		ActivityTransitions.applyExitTransition(thread);
	}
}
