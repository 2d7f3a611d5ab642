/*
 * Click handler for refresh. Without a network connection it shows a toast. Otherwise it opens a
 * DatePickDialog whose listener, a TptCredentialsListener, forwards the picked values to
 * TptThread.loadMonth.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class TptRefreshClickListener
  implements View.OnClickListener
{
  final TptThread thread;

  TptRefreshClickListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  public final void onClick(View paramView)
  {
    boolean bool = NetworkUtils.isNetworkConnected(this.thread);
    DatePickDialog localDatePickDialog = null;
    // No dialog is created when offline, so no month load can start from this click.
    if (!bool)
      Toast.makeText(this.thread, "请先检查网络", Toast.LENGTH_SHORT).show();
    else
    {
      localDatePickDialog = new DatePickDialog(this.thread, false, 0);
      localDatePickDialog.show();
      localDatePickDialog.setListener(new TptCredentialsListener(this));
    }
  }
}
