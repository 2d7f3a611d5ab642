/*
 * Receives the result of a step load started through StepTreadLoadRunnable and applies it to that
 * runnable's stepThread. Loaded rows go into dataList, which is then sorted with dataHelper and
 * passed to listAdapter, and the chart is refreshed. A connection state change only stops the
 * loading indicator.
 */
package com.ralvalix.health;

import com.ralvalix.health.step.StepAdapter;
import com.ralvalix.health.step.StepData;
import com.ralvalix.health.step.StepLoadListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class StepRefreshListener
  implements StepLoadListener
{
  final StepTreadLoadRunnable owner;
  /**
   * 0 means the loaded rows replace dataList and a delayed task is posted; any other value appends
   * the rows to the existing ones.
   */
  private final int reset;

  StepRefreshListener(StepTreadLoadRunnable paramStepTreadLoadRunnable, int paramInt)
  {
    this.owner = paramStepTreadLoadRunnable;
    this.reset = paramInt;
  }

  @Override
  public final void onConnectStateChanged(CONNECTSTATE paramCONNECTSTATE)
  {
    this.owner.stepThread.stopLoad();
  }

  @Override
  public final void onDataLoaded(List paramList, StepData paramStepData)
  {
    if (this.reset == 0)
      this.owner.stepThread.dataList.removeAll(this.owner.stepThread.dataList);
    this.owner.stepThread.dataList.addAll(paramList);
    // The sort runs after the merge, so appended rows end up in comparator order with the old ones
    // rather than at the end.
    Collections.sort(this.owner.stepThread.dataList, this.owner.stepThread.dataHelper);
    this.owner.stepThread.listAdapter.updateData(this.owner.stepThread.dataList, this.owner.stepThread.sportType);
    this.owner.stepThread.refreshChart();
    if (this.reset == 0)
      this.owner.stepThread.postDelayedTask(10);
    // false is saved here, while the month-pick path saves true.
    StepAdapter.saveTimeChoiceFlag(this.owner.stepThread, false);
    // Runs on the success path too, so the loading state ends whether the load succeeded or only
    // changed connection state.
    this.owner.stepThread.stopLoad();
  }
}
