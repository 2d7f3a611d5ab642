/*
 * Applies a month of step data picked by the user to StepThread. A non-empty result is appended to
 * dataList, sorted with dataHelper, passed to listAdapter and the chart, and the time-choice flag
 * is saved as true. Both callbacks end by dismissing loadingDialog, so the dialog closes on
 * success and on failure.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.step.StepAdapter;
import com.ralvalix.health.step.StepData;
import com.ralvalix.health.step.StepLoadListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class StepTreadMonthCallback
  implements StepLoadListener
{
  final StepThread thread;

  StepTreadMonthCallback(StepThread paramStepThread)
  {
    this.thread = paramStepThread;
  }

  @Override
  public final void onConnectStateChanged(CONNECTSTATE paramCONNECTSTATE)
  {
    // Only CONNECT_600 produces a toast; any other state just closes the dialog.
    if (paramCONNECTSTATE == CONNECTSTATE.CONNECT_600)
      Toast.makeText(this.thread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
    this.thread.loadingDialog.dismissDialog();
  }

  @Override
  public final void onDataLoaded(List paramList, StepData paramStepData)
  {
    // An empty result leaves dataList, the chart and the saved flag unchanged, but updateList
    // still runs with the StepData.
    if (paramList.size() != 0)
    {
      // Rows are appended without clearing, so months picked earlier stay in the list.
      this.thread.dataList.addAll(paramList);
      Collections.sort(this.thread.dataList, this.thread.dataHelper);
      this.thread.listAdapter.updateData(this.thread.dataList, this.thread.sportType);
      this.thread.refreshChart();
      StepAdapter.saveTimeChoiceFlag(this.thread, true);
    }
    this.thread.updateList(paramStepData);
    this.thread.loadingDialog.dismissDialog();
  }
}
