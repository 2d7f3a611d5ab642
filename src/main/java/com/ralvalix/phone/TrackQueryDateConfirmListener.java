/*
 * Confirms the picked date: shows a loading dialog and the progress bar, writes the date into
 * dateText, and starts the track query for that day.
 */
package com.ralvalix.phone;

import android.content.DialogInterface;
import android.view.View;

final class TrackQueryDateConfirmListener implements DialogInterface.OnClickListener {
    final TrackQuery query;

    TrackQueryDateConfirmListener(TrackQuery query) {
        this.query = query;
    }

    @Override
    public final void onClick(DialogInterface dia, int which) {
        query.dataUtils.showDialog(query, "正在获取当天轨迹");
        // DatePicker months are zero-based, hence the +1; fields are not padded, so month index 0
        // gives "1", not "01".
        String date = query.datePicker.getYear() + "-" + (query.datePicker.getMonth() + 1) + "-"
                + query.datePicker.getDayOfMonth();
        query.dateText.setText(date);
        dia.dismiss();
        query.hideHint();
        // 显示查询进度动画
        query.progressBar.setVisibility(View.VISIBLE);
        query.queryTrack(0, date, null, 1);
    }
}
