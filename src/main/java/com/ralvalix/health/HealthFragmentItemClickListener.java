/*
 * Opens the detail page for a tapped health row after the same checks as the button listener:
 * debugLog must be set, and a user with no id is sent to Login instead.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * 子页面item的单击事件
 */
final class HealthFragmentItemClickListener implements AdapterView.OnItemClickListener {
	final HealthFragment fragment;

	HealthFragmentItemClickListener(HealthFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (!AppConfig.debugLog) {
			Toast.makeText(this.fragment.getActivity(), "请核对APPKEY", 0).show();
			return;
		}

		if (AppConfig.user.getUserId() == null) {
			ActivityStarter.startActivity(this.fragment.getActivity(), Login.class);
			ActivityTransitions.applyEnterTransition(this.fragment.getActivity());
		} else {

			// Positions 0 to 8 map, in order, to heart rate, HumanTread, fat, UaThread,
			// CholThread, TptThread, steps, sleep and ECG. Any other position starts no activity,
			// but the enter transition below is still applied.
			if (position == 0) {
				ActivityStarter.startActivity(this.fragment.getActivity(), HeartRateTread.class);
			} else if (1 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), HumanTread.class);
			} else if (2 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), FatTread.class);
			} else if (3 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), UaThread.class);
			} else if (4 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), CholThread.class);
			} else if (5 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), TptThread.class);
			} else if (6 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), StepThread.class);
			} else if (7 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), SleepThread.class);
			} else if (8 == position) {
				ActivityStarter.startActivity(this.fragment.getActivity(), EcgThread.class);
			}

			ActivityTransitions.applyEnterTransition(this.fragment.getActivity());

		}
	}
}
