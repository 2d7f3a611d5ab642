/*
 * Finishes CholThread with a result. items is put into the launching intent's extras under
 * CholThread.TAG and returned with result code CholThread.sequence, then the exit transition runs.
 */
package com.ralvalix.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class ReturnResultClickListener implements View.OnClickListener {
	final CholThread thread;

	ReturnResultClickListener(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		// The cast needs items to be Serializable at runtime, or it throws ClassCastException.
		bundle.putSerializable(CholThread.TAG,
				(Serializable) thread.items);
		Intent intent = thread.getIntent();
		Intent result = intent.putExtras(bundle);
		thread.setResult(CholThread.sequence, result);
		thread.finish();
		ActivityTransitions.applyExitTransition(thread);
	}
}
