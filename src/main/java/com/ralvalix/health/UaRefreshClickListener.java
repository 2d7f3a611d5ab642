/*
 * Click handler for refresh. Offline it shows a toast. Online it opens a DatePickDialog with a
 * UaSyncCallback listener tied to this handler.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class UaRefreshClickListener
  implements View.OnClickListener
{
  final UaThread thread;

  UaRefreshClickListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  public final void onClick(View paramView)
  {
    boolean bool = NetworkUtils.isNetworkConnected(this.thread);
    // Stays null when offline, so no month request can start from that click.
    DatePickDialog localDatePickDialog = null;
    if (!bool)
      Toast.makeText(this.thread, "请先检查网络", Toast.LENGTH_SHORT).show();
    else
    {
      localDatePickDialog = new DatePickDialog(this.thread, false, 0);
      localDatePickDialog.show();
      localDatePickDialog.setListener(new UaSyncCallback(this));
    }
  }
}
