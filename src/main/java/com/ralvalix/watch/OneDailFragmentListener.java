/*
 * Shows the user short toasts about dial number saves, using the fragment's activity as the toast
 * context; it changes no state and retries nothing.
 */
package com.ralvalix.watch;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.watch.onedail.DialCallback;

import java.util.List;

final class OneDailFragmentListener implements DialCallback {

	final WOneDailFragment fragment;

	OneDailFragmentListener(final WOneDailFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 请求失败
	 */
	@Override
	public void onFailure(CONNECTSTATE ct) {
		Toast.makeText(fragment.getActivity(), "号码上传失败,请重新上传",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 请求返回结果
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void onResult(CONNECTSTATE ct, List content) {
		// Only CONNECT_600 shows a toast here, while CONNECT_200 and every other state pass
		// silently.
		if (ct != CONNECTSTATE.CONNECT_200 && ct == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(fragment.getActivity(), "号码修改失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}
