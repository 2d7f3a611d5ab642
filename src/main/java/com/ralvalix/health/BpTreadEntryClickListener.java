/*
 * Handles the fragment's entry to the blood pressure trend screen. When AppConfig.debugLog is
 * false it only shows a toast. Otherwise it starts Login when the user has no id, or BpTread when
 * an id is set, and then applies the enter transition.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class BpTreadEntryClickListener implements View.OnClickListener {
	final HealthFragment fragment;
	
	BpTreadEntryClickListener(HealthFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		if (!AppConfig.debugLog) {
			Toast.makeText(this.fragment.getActivity(), "请核对APPKEY", Toast.LENGTH_SHORT).show();
		} else {
			if (AppConfig.user.getUserId() == null) {
				ActivityStarter.startActivity(this.fragment.getActivity(), Login.class);
			} else {
				ActivityStarter.startActivity(this.fragment.getActivity(), BpTread.class);
			}
			ActivityTransitions.applyEnterTransition(this.fragment.getActivity());
		}
	}
}
