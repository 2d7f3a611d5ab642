package com.ralvalix.view;

import android.support.v4.app.Fragment;

/**
 * Page of a fragment pager that loads its data only when it is shown. The pager marks the page
 * visible (setUserVisibleHint), and then lazyLoad() runs.
 */
public abstract class BaseFragment extends Fragment {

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
