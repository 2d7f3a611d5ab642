/*
 * Receives the time and equipment strings picked in the date dialog and passes them, with the
 * owning listener's BpTread, to BpTread.loadMonth.
 */
package com.ralvalix.health;

final class BpTreadAddCallback implements ResultCallback {
    final BpTreadAddClickListener owner;

    BpTreadAddCallback(BpTreadAddClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onValuesPicked(String time, String equipment) {
        BpTread.loadMonth(owner.tread, time, equipment);
    }
}
