/*
 * Runs after lazyLoad's delay: it reuses or creates the fragment's loader and starts a settings
 * fetch that ends in ContactsLoadedListener.
 */
package com.ralvalix.urgent;

import com.ralvalix.adapter.ServiceStarter;

final class DelayedLoadRunnable implements Runnable {
	final UrgentCallFragment fragment;
	DelayedLoadRunnable(UrgentCallFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		if (fragment.contactsLoader == null)
			fragment.contactsLoader = new ServiceStarter();
		// A fragment detached during the delay returns null here, so the fetch is skipped.
		if (fragment.getActivity() != null) {
			fragment.contactsLoader.fetchHealthSettings(
					fragment.getActivity(),
					new ContactsLoadedListener(fragment));
		}
	}
}
