/*
 * Relays a list row tap to the chart selection and to indexChart after XListView.isItemPosition
 * accepts the position.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class TptItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TptThread thread;

  TptItemClickListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (!XListView.isItemPosition(paramAdapterView, paramInt)) {
      return;
    }
    // Row positions are one ahead of data indices, so position 3 marks item 2 in both
    // setChartSelectedItem and indexChart.
    this.thread.setChartSelectedItem(paramInt - 1);
    this.thread.indexChart.setSelectedIndex(paramInt - 1);
  }
}
