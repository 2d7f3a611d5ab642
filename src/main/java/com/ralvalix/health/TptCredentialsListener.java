package com.ralvalix.health;

/**
 * Passes the two strings picked in the date dialog to TptThread.loadMonth.
 */
final class TptCredentialsListener
  implements ResultCallback
{
  final TptRefreshClickListener owner;

  TptCredentialsListener(TptRefreshClickListener paramTptRefreshClickListener)
  {
    this.owner = paramTptRefreshClickListener;
  }

  @Override
  public final void onValuesPicked(String paramString1, String paramString2)
  {
    this.owner.thread.loadMonth(paramString1, paramString2);
  }
}
