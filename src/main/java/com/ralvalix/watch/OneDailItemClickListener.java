/*
 * Handles taps on the one-dial list. A tap just after a swipe menu opened only closes that menu
 * and clears the lock. Otherwise the tapped entry goes to the OneDailSetNumber editor, and the
 * fragment waits for a result.
 */
package com.ralvalix.watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.phone.onedail.OneDailSetNumber;
import com.ralvalix.utils.ActivityTransitions;

final class OneDailItemClickListener implements AdapterView.OnItemClickListener {
	
	final WOneDailFragment fragment;
	
	OneDailItemClickListener(WOneDailFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Set by WOneDailFragment.onSwipeOpened and consumed by a single tap.
		if (fragment.clicksLocked) {
			fragment.clicksLocked = false;
			// Close latest swipe view
			fragment.listAdapter.closeMenu();
		} else {
			// The position minus one is the adapter index, so position 2 gives index 1. That same
			// index is sent as the position extra and as the request code, which
			// WOneDailFragment.onActivityResult passes back to getItem.
			int index = position - 1;
			OneDailListData listData = (OneDailListData) fragment.listAdapter
					.getItem(index);
			Intent intent = new Intent(fragment.getActivity(),
					OneDailSetNumber.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(OneDailSetNumber.DATA_KEY, listData);
			bundle.putInt(OneDailSetNumber.POSITION_KEY, index);
			intent.putExtras(bundle);// 添加数据
			fragment.startActivityForResult(intent, index);// 启动 设置跳转的值不重复
			ActivityTransitions.applyEnterTransition(fragment.getActivity());
		}
	}

}
