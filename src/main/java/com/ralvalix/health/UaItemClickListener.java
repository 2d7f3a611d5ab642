package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

/**
 * Syncs the chart selection with a tapped Ua row.
 */
final class UaItemClickListener
  implements AdapterView.OnItemClickListener
{
  final UaThread thread;

  UaItemClickListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The list position is one ahead of the data index, so position 1 selects item 0; the pull
    // header (position 0) and the footer are skipped.
    if (!XListView.isItemPosition(paramAdapterView, paramInt)) {
      return;
    }
    UaThread.selectItem(this.thread, paramInt - 1);
    this.thread.threadView.setSelectedIndex(paramInt - 1);
  }

}
