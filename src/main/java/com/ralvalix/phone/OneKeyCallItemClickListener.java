package com.ralvalix.phone;

import android.view.View;
import android.widget.AdapterView;

final class OneKeyCallItemClickListener implements AdapterView.OnItemClickListener {
	final OneKeyCallFragment fragment;

	OneKeyCallItemClickListener(OneKeyCallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View view, int position,
			long arg3) {
		// While the fragment is loading, a click only runs finishLoading and no item is handled.
		if (fragment.loading == true) {
			OneKeyCallFragment.finishLoading(fragment);
			return;
		}
		// A click on the header row itself passes -1.
		OneKeyCallFragment.openSetNumber(fragment, position - 1);// 去除ListView头部
	}
}
