/*
 * Passes the begin and end times picked in the date dialog to loadByDate on the HumanTread of the
 * SyncClickListener that created this callback.
 */
package com.ralvalix.health;

final class SyncResultCallback implements ResultCallback {
    final SyncClickListener syncClickListener;

    SyncResultCallback(SyncClickListener syncClickListener) {
        this.syncClickListener = syncClickListener;
    }

    @Override
    public final void onValuesPicked(String beginTime,
                                     String endTime) {
        syncClickListener.humanTread.loadByDate(beginTime, endTime);
    }

}
