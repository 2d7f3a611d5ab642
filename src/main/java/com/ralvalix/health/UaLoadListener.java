/*
 * Applies a month of Ua data picked by the user to UaThread. A non-empty result is appended to
 * dataList, sorted with dataManager, and copied into displayList. That list feeds the adapter and
 * UaThread.layoutViews, and the time-choice flag is saved as true. scrollToData and the dialog
 * dismissal run for every successful result.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.ua.UaApi;
import com.ralvalix.health.ua.UaData;
import com.ralvalix.health.ua.UaListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class UaLoadListener
  implements UaListener
{
  final UaThread thread;

  UaLoadListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  @Override
  public final void onRequestFailed(CONNECTSTATE paramCONNECTSTATE)
  {
    // Only CONNECT_600 shows the toast; loadingDialog is dismissed for any failure state.
    if (paramCONNECTSTATE == CONNECTSTATE.CONNECT_600)
      Toast.makeText(this.thread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
    this.thread.loadingDialog.dismissDialog();
  }

  @Override
  public final void onDataLoaded(List paramList, UaData paramUaData)
  {
    // An empty result leaves the lists and the flag untouched, but scrollToData still gets the
    // UaData.
    if (paramList.size() != 0)
    {
      // Appends without clearing, so months picked earlier remain in dataList.
      this.thread.dataList.addAll(paramList);
      Collections.sort(this.thread.dataList, this.thread.dataManager);
      this.thread.displayList.removeAll(this.thread.displayList);
      this.thread.displayList.addAll(this.thread.dataList);
      this.thread.adapter.setItems(this.thread.displayList);
      UaThread.layoutViews(this.thread, this.thread.displayList);
      UaApi.saveTimeChoiceFlag(this.thread, true);
    }
    UaThread.scrollToData(this.thread, paramUaData);
    this.thread.loadingDialog.dismissDialog();
  }
}
