/*
 * Handles load results for CholThread. A non-empty result is merged into its items, re-sorted, and
 * pushed to the display list, adapter and chart. The view then scrolls to the given record and the
 * loading dialog is closed.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.chol.CholData;
import com.ralvalix.health.chol.CholLoadListener;
import com.ralvalix.health.chol.CholRepository;
import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class CholLoadCallback implements CholLoadListener {

    final CholThread cholThread;

    CholLoadCallback(CholThread thread) {
        cholThread = thread;
    }

    @Override
    public final void onDataLoaded(List selectList, CholData dataList) {
        // An empty result leaves the data alone but still scrolls and closes the dialog.
        if (selectList.size() != 0) {
            cholThread.items.addAll(selectList);
            Collections.sort(cholThread.items, cholThread.sorter);
            // displayList is emptied in place and refilled from the sorted items, so the same list
            // object is kept.
            cholThread.displayList.removeAll(cholThread.displayList);
            cholThread.displayList.addAll(cholThread.items);
            cholThread.adapter.setItems(cholThread.displayList);
            cholThread.prepareChartData(cholThread.displayList);
            CholRepository.setTimeChoiceFlag(cholThread, true);
        }
        cholThread.scrollToItem(dataList);
        cholThread.loadingDialog.dismissDialog();
    }

    @Override
    public final void onConnectState(ConnectUtils.CONNECTSTATE stats) {
        // Only CONNECT_600 shows a toast; every state closes the dialog.
        if (stats == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(cholThread, "\u4F60\u9009\u62E9\u7684\u6708\u4EFD\u6CA1\u6709\u6570\u636E\u5566", Toast.LENGTH_SHORT).show();
        }
        cholThread.loadingDialog.dismissDialog();
    }
}
