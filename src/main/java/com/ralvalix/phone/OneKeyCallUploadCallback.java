/*
 * Reports the result of uploading a one-key-dial number with toasts.
 */
package com.ralvalix.phone;

import android.widget.Toast;

import com.ralvalix.phone.onedail.OneDailCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class OneKeyCallUploadCallback implements OneDailCallback {
	final OneKeyCallFragment fragment;

	@Override
	public final void onFailure(CONNECTSTATE state) {
		// The callback can arrive after the fragment has left its activity, and then no toast is
		// shown.
		if (fragment.getActivity() == null) {
			return;
		}
		Toast.makeText(fragment.getActivity(), "号码上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE result, List list) {
		if (fragment.getActivity() == null) {
			return;
		}
		// Only CONNECT_600 produces a toast. CONNECT_200 and every other state pass silently.
		if (result != CONNECTSTATE.CONNECT_200) {
			if (result == CONNECTSTATE.CONNECT_600) {
				Toast.makeText(fragment.getActivity(), "号码修改失败", Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}

	 OneKeyCallUploadCallback(OneKeyCallFragment fragment) {
		this.fragment = fragment;
	}
}
