/*
 * Forwards a click to the fragment's FragmentListener through onFragmentAction, and does nothing
 * when no listener is set.
 */
package com.ralvalix.health;

import android.view.View;

final class HealthFragmentClickListener implements View.OnClickListener {
	final HealthFragment fragment;
	
	HealthFragmentClickListener(HealthFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
    	if (this.fragment.listener != null) {
    		this.fragment.listener.onFragmentAction();
    	}
	}
}
