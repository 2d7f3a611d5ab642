/*
 * When run, it reloads the fragment's last location by calling LoctionFragment.loadLastLocation.
 */
package com.ralvalix.phone;

final class LocationRefreshRunnable implements Runnable {
    final LoctionFragment fragment;

    LocationRefreshRunnable(LoctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LoctionFragment.loadLastLocation(this.fragment);
    }
}
