/*
 * Receives a Tpt page load started by TptLoadRunnable and applies it to the owner's thread. A
 * failure only stops loading. On success it merges rows into dataList, sorts them with dataHelper,
 * and rebuilds displayList as a copy, which feeds listAdapter and showChart.
 */
package com.ralvalix.health;

import com.ralvalix.health.tpt.TptData;
import com.ralvalix.health.tpt.TptCallback;
import com.ralvalix.health.tpt.TptRequests;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class TptLoadCallback
  implements TptCallback
{
  final TptLoadRunnable owner;
  /**
   * 0 replaces dataList and posts the delayed task; any other value appends the new rows.
   */
  private final int mode;

  TptLoadCallback(TptLoadRunnable paramTptLoadRunnable, int paramInt)
  {
    this.owner = paramTptLoadRunnable;
    this.mode = paramInt;
  }

  @Override
  public final void onFailure(CONNECTSTATE paramCONNECTSTATE)
  {
    this.owner.thread.stopLoad();
  }

  @Override
  public final void onLoaded(List paramList, TptData paramTptData)
  {
    if (this.mode == 0)
      this.owner.thread.dataList.removeAll(this.owner.thread.dataList);
    this.owner.thread.dataList.addAll(paramList);
    Collections.sort(this.owner.thread.dataList, this.owner.thread.dataHelper);
    // displayList is emptied and refilled from the sorted dataList, so both lists hold the same
    // rows in the same order.
    this.owner.thread.displayList.removeAll(this.owner.thread.displayList);
    this.owner.thread.displayList.addAll(this.owner.thread.dataList);
    this.owner.thread.listAdapter.setItems(this.owner.thread.displayList);
    this.owner.thread.showChart(this.owner.thread.displayList);
    // The delayed task is posted with 10 only on the replace path.
    if (this.mode == 0)
      this.owner.thread.postDelayedTask(10);
    TptRequests.saveTimeChoiceFlag(this.owner.thread, false);
    // Called on both success and failure, so the loading state is always cleared after a response.
    this.owner.thread.stopLoad();
  }
}
