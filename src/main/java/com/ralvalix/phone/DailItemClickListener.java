package com.ralvalix.phone;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.config.AppConfig;

final class DailItemClickListener implements AdapterView.OnItemClickListener {
	final OneDailFragment owner;

	DailItemClickListener(OneDailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		boolean flag = AppConfig.logEnabled;
		// While loading, a click only calls finishLoading. Otherwise the position is shifted down by
		// one, so position 1 becomes index 0.
		if (owner.loading) {
			OneDailFragment.finishLoading(owner);
		} else {
			OneDailFragment.openSetNumber(owner, position - 1);
		}
	}
}
