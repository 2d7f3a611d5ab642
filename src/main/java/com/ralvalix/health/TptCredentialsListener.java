package com.ralvalix.health;

/**
 * Passes the two strings picked in the date dialog to TptThread.applySelection.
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
    TptThread.applySelection(this.owner.thread, paramString1, paramString2);
  }
}
