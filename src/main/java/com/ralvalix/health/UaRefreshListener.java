/*
 * Receives a Ua page load started by UaLoadRunnable and applies it to the owner's tread. A failure
 * only stops refreshing. On success it merges rows into dataList, sorts them with dataManager,
 * copies them into displayList, and passes that list to the adapter and UaThread.layoutViews.
 */
package com.ralvalix.health;

import com.ralvalix.health.ua.UaApi;
import com.ralvalix.health.ua.UaData;
import com.ralvalix.health.ua.UaListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class UaRefreshListener
  implements UaListener
{
  final UaLoadRunnable owner;
  /**
   * 0 replaces dataList and schedules a scroll after 10; any other value appends the rows.
   */
  private final int reset;

  UaRefreshListener(UaLoadRunnable paramUaLoadRunnable, int paramInt)
  {
    this.owner = paramUaLoadRunnable;
    this.reset = paramInt;
  }

  @Override
  public final void onRequestFailed(CONNECTSTATE paramCONNECTSTATE)
  {
    UaThread.stopRefreshing(this.owner.tread);
  }

  @Override
  public final void onDataLoaded(List paramList, UaData paramUaData)
  {
    if (this.reset == 0)
      this.owner.tread.dataList.removeAll(this.owner.tread.dataList);
    this.owner.tread.dataList.addAll(paramList);
    Collections.sort(this.owner.tread.dataList, this.owner.tread.dataManager);
    // displayList is cleared and refilled from the sorted dataList, so the adapter and layout see
    // the same order as dataList.
    this.owner.tread.displayList.removeAll(this.owner.tread.displayList);
    this.owner.tread.displayList.addAll(this.owner.tread.dataList);
    this.owner.tread.adapter.setItems(this.owner.tread.displayList);
    UaThread.layoutViews(this.owner.tread, this.owner.tread.displayList);
    if (this.reset == 0)
      UaThread.scheduleScroll(this.owner.tread, 10);
    // false is saved on this path, while the month-pick path in UaLoadListener saves true.
    UaApi.saveTimeChoiceFlag(this.owner.tread, false);
    // Reached on success, just as onRequestFailed ends refreshing on failure, so a finished
    // request stops the indicator either way.
    UaThread.stopRefreshing(this.owner.tread);
  }
}
