/*
 * Dismisses the date dialog without starting a query, leaving the date text and any shown track
 * unchanged.
 */
package com.ralvalix.phone;

import android.content.DialogInterface;

final class TrackQueryDialogCancelListener implements DialogInterface.OnClickListener {
    final TrackQuery query;

    TrackQueryDialogCancelListener(TrackQuery query) {
        this.query = query;
    }

    @Override
    public final void onClick(DialogInterface dia, int which) {

        dia.dismiss();
    }
}
