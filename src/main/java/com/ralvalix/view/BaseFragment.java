package com.ralvalix.view;

import android.support.v4.app.Fragment;

/**
 * Page of a fragment pager that loads its data only when it is shown. The pager marks the page
 * visible (setUserVisibleHint), and then lazyLoad() runs.
 */
public abstract class BaseFragment extends Fragment {

	/** True while the pager shows this page. */
	protected boolean isVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
	}

	protected void onVisible() {
		lazyLoad();
	}

	protected void onInvisible() {
	}

	/** Loads the page's data; called each time the page becomes visible. */
	protected abstract void lazyLoad();
}
