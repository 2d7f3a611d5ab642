/*
 * Copies the first entry of a one-key-dial list result into fragment.items and passes the list to
 * the adapter. A CONNECT_600 failure clears every item.
 */
package com.ralvalix.phone;

import com.ralvalix.phone.onedail.OneDailCallback;
import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class OneKeyCallDailCallback implements OneDailCallback {
	final OneKeyCallFragment fragment;

	@Override
	public final void onFailure(CONNECTSTATE state) {
		// Only CONNECT_600 clears the list. Every other failure state leaves items and the adapter
		// as they are.
		if (state == CONNECTSTATE.CONNECT_600) {
			fragment.items.removeAll(fragment.items);
			fragment.adapter.setItems(fragment.items);
			return;
		}
	}

	@Override
	public final void onResult(CONNECTSTATE state, List list) {
		// The loop bound i <= 0 copies only index 0. An empty items list gains a new entry
		// labelled keyLabels[0]; otherwise the existing first entry's name and number are
		// overwritten. An empty result changes nothing.
		if (list.size() != 0) {
			if (fragment.items.size() == 0) { // List 未包含数据
				for (int i = 0; i <= 0; i++) {
					OneDailListData dataTemp = (OneDailListData) list.get(i);
					fragment.items.add(new OneDailListData(fragment.keyLabels[i],
							dataTemp.getName(), dataTemp.getNumber()));
				}
			} else {
				for (int i = 0; i <= 0; i++) {
					OneDailListData data = (OneDailListData) fragment.items.get(i);
					OneDailListData dataTemp = (OneDailListData) list.get(i);
					data.setNumber(dataTemp.getNumber());
					data.setName(dataTemp.getName());
				}
			}
			fragment.adapter.setItems(fragment.items);
		}
	}

	OneKeyCallDailCallback(OneKeyCallFragment fragment) {
		this.fragment = fragment;
	}
}
