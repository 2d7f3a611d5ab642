/*
 * Applies a month of Tpt data picked by the user to TptThread. A non-empty result is appended to
 * dataList, sorted, copied into displayList, then shown in listAdapter and the chart, and the
 * time-choice flag is saved as true. updateList and the dialog dismissal run on every successful
 * result.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.tpt.TptCallback;
import com.ralvalix.health.tpt.TptData;
import com.ralvalix.health.tpt.TptRequests;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class TptLoadListener
  implements TptCallback
{
  final TptThread thread;

  TptLoadListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  @Override
  public final void onFailure(CONNECTSTATE paramCONNECTSTATE)
  {
    // Only CONNECT_600 shows the toast; loadingDialog is dismissed for every failure state.
    if (paramCONNECTSTATE == CONNECTSTATE.CONNECT_600)
      Toast.makeText(this.thread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
    this.thread.loadingDialog.dismissDialog();
  }

  @Override
  public final void onLoaded(List paramList, TptData paramTptData)
  {
    // An empty result changes neither the lists nor the saved flag, though updateList still
    // receives the TptData.
    if (paramList.size() != 0)
    {
      // The new rows are appended without clearing dataList, so months loaded earlier stay in it.
      this.thread.dataList.addAll(paramList);
      Collections.sort(this.thread.dataList, this.thread.dataHelper);
      this.thread.displayList.removeAll(this.thread.displayList);
      this.thread.displayList.addAll(this.thread.dataList);
      this.thread.listAdapter.setItems(this.thread.displayList);
      this.thread.showChart(this.thread.displayList);
      TptRequests.saveTimeChoiceFlag(this.thread, true);
    }
    this.thread.updateList(paramTptData);
    this.thread.loadingDialog.dismissDialog();
  }
}
