package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class EcgItemClickListener implements AdapterView.OnItemClickListener {
	final EcgThread thread;

	EcgItemClickListener(EcgThread thread) {
		this.thread = thread;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// List position 1 maps to index 0; position 0 gives -1.
		if (paramInt < 1) {
			return;
		}
		if (paramAdapterView instanceof ListView
				&& paramInt >= paramAdapterView.getCount() - ((ListView) paramAdapterView).getFooterViewsCount()) {
			return;
		}
		this.thread.selectItem(paramInt - 1);
	}
}
