/*
 * Merges a number list from the server into the owner's items and then refreshes the adapter. On
 * the first load, each entry is paired with the keyLabels entry at the same index. Later loads
 * overwrite name and number in place and keep the labels. An empty list changes nothing.
 */
package com.ralvalix.phone;

import com.ralvalix.phone.onedail.OneDailCallback;
import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.utils.ConnectUtils;

import java.util.List;

final class DailListListener implements OneDailCallback {
	final OneDailFragment owner;

	DailListListener(OneDailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onResult(ConnectUtils.CONNECTSTATE status, List list) {
		if (list.size() != 0) {
			// This branch needs keyLabels to hold at least list.size() entries.
			if (owner.items.size() == 0) {
				for (int i = 0; i < list.size(); i++) {
					OneDailListData data = (OneDailListData) list.get(i);
					owner.items.add(new OneDailListData(owner.keyLabels[i], data.getName(), data.getNumber()));
				}
			} else {
				// This branch needs items to be at least as long as list. Items beyond the list's
				// length keep their old data.
				for (int i = 0; i < list.size(); i++) {
					OneDailListData data = (OneDailListData) owner.items.get(i);
					OneDailListData data2 = (OneDailListData) list.get(i);
					data.setNumber(data2.getNumber());
					data.setName(data2.getName());
				}
			}
			owner.adapter.setItems(owner.items);
		}
	}

	@Override
	public final void onFailure(ConnectUtils.CONNECTSTATE status) {
		// Only CONNECT_600 clears the shown items. Any other failure leaves the list as it is.
		if(ConnectUtils.CONNECTSTATE.CONNECT_600==status) {
			owner.items.removeAll(owner.items);
			owner.adapter.setItems(owner.items);
		}
	}
}
