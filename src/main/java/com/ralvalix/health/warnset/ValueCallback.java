/*
 * Declares a single callback that receives one string result.
 */
package com.ralvalix.health.warnset;

public abstract interface ValueCallback
{
  public abstract void onResult(String paramString);
}
