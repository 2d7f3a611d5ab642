/*
 * Handles the result of a month query for HumanTread. Records found are appended to the existing
 * list, sorted and redrawn, and the view then scrolls to the summary record. The progress dialog
 * is dismissed on both success and error.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.human.HumanData;
import com.ralvalix.health.human.HumanDataApi;
import com.ralvalix.health.human.HumanDataListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

// 月份查询结果
final class MonthDataCallback implements HumanDataListener {
    final HumanTread humanTread;

    MonthDataCallback(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public final void onError(CONNECTSTATE state) {
        // CONNECT_600 is treated as a month with no data and shows a toast. Any other error only
        // closes the dialog.
        if (state == CONNECTSTATE.CONNECT_600)// 没有数据
            Toast.makeText(this.humanTread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        this.humanTread.progressDialog.dismissDialog();
    }

    @Override
    public final void onLoaded(List<HumanData> bodyFats,
                               HumanData summary) {
        if (bodyFats.size() != 0) {
            // Unlike page 0 in LoadDataCallback, the existing records are kept and the month's
            // records are added to them.
            this.humanTread.dataList.addAll(bodyFats);
            Collections.sort(this.humanTread.dataList, this.humanTread.dataProvider);
            this.humanTread.adapter.updateRecords(this.humanTread.dataList);
            this.humanTread.renderView();
            // 选中时间查询
            HumanDataApi.setTimeChoiceFlag(this.humanTread, true);
        }
        // scrollToData runs even when no records came back, with the summary the API passed.
        this.humanTread.scrollToData(summary);
        this.humanTread.progressDialog.dismissDialog();
    }
}
