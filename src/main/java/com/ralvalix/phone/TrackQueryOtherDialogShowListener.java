/*
 * Does exactly what TrackQueryDialogShowListener does: clicking the attached view shows the
 * TrackQuery date dialog.
 */
package com.ralvalix.phone;

import android.view.View;

final class TrackQueryOtherDialogShowListener implements View.OnClickListener {
    final TrackQuery query;

    TrackQueryOtherDialogShowListener(TrackQuery query) {
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        // 显示对话框
        query.dateDialog.show();
    }

}
