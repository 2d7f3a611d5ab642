/*
 * Dialog button handler that only dismisses the dialog and does not copy the picked time into the
 * time text.
 */
package com.ralvalix.phone.alarmset;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final AlarmSetContent activity;

    DismissClickListener(AlarmSetContent activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
