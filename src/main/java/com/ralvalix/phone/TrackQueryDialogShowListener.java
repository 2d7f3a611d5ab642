/*
 * Shows the TrackQuery date dialog when the attached view is clicked, and changes no other state.
 */
package com.ralvalix.phone;

import android.view.View;

final class TrackQueryDialogShowListener implements View.OnClickListener {
    final TrackQuery query;

    TrackQueryDialogShowListener(TrackQuery query) {
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        // 显示对话框
        query.dateDialog.show();
    }

}
