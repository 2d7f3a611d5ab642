/*
 * Click handler that holds a HealthFragment and checks the fragment's FragmentListener for null
 * when a view is clicked.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.nozzle.FragmentListener;

final class FragmentListenerClickListener implements View.OnClickListener {
	final HealthFragment fragment;
	
	FragmentListenerClickListener(HealthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (this.fragment.listener != null) {
			FragmentListener listener = this.fragment.listener;
		}
	}
}
