/*
 * Merges the key-dial list fetched by RefreshOneDailRunnable into WOneDailFragment.items. The
 * first result fills an empty list, later results overwrite names and numbers in place, and a
 * CONNECT_600 failure clears the list. Each path ends by handing the list to the adapter.
 */
package com.ralvalix.watch;

import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.watch.onedail.DialCallback;

import java.util.List;

final class OneDailSyncCallback implements DialCallback{
	final WOneDailFragment fragment;
	
	OneDailSyncCallback(WOneDailFragment f) {
		fragment = f;
	}
	
	@Override
	public void onResult(CONNECTSTATE result, List items) {

		// An empty result changes nothing. A non-empty one must hold at least four entries,
		// because both loops read indices 0 to 3.
		if (items.size() != 0) {
			// The first fill creates four rows labelled keyLabels[0] to keyLabels[3], which
			// onCreateView must already have set.
			if (fragment.items.size() == 0) {
				// Not initialized data container, then copy
				for (int i = 0; i < 4; i++) {
					OneDailListData e = (OneDailListData) items.get(i);
					fragment.items.add(new OneDailListData(
							fragment.keyLabels[i],
							e.getName(), e.getNumber()));
				}
			} else {
				// Update data in existing container
				for (int i = 0; i < 4; i++) {
					// The existing list must hold four rows. Updating those objects instead of
					// replacing them keeps the rows that listAdapter.getItem returns.
					OneDailListData item = (OneDailListData) fragment.items
							.get(i);
					OneDailListData e = (OneDailListData) items.get(i);

					item.setName(e.getName());
					item.setNumber(e.getNumber());
				}
			}

			fragment.listAdapter.setItems(fragment.items);
		}
	}
	
	@Override
	public void onFailure(CONNECTSTATE result) {
		if (ConnectUtils.CONNECTSTATE.CONNECT_600 == result) {
			fragment.items.removeAll(fragment.items);
			fragment.listAdapter.setItems(fragment.items);
		}
	}
	

}
