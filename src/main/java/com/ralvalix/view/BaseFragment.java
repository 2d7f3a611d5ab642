package com.ralvalix.view;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Page of a fragment pager that loads its data only when it is shown. The pager marks the page
 * visible (setUserVisibleHint), and then lazyLoad() runs.
 */
public abstract class BaseFragment extends Fragment {
	/** The child page that started a screen through this fragment: its result goes there. */
	private Fragment requester;

	/**
	 * A nested page starts its screen through its parent, since the activity hands a result only
	 * to a fragment of its own; each parent passes the result down to the page that asked.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (getParentFragment() instanceof BaseFragment) {
			((BaseFragment) getParentFragment()).requester = this;
			getParentFragment().startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requester != null) {
			requester.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			lazyLoad();
		}
	}

	/** Loads the page's data; called each time the page becomes visible. */
	protected abstract void lazyLoad();
}
