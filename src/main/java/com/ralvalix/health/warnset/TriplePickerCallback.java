/*
 * Receives the joined "first.secondthird" string when TriplePickerDialog is confirmed.
 */
package com.ralvalix.health.warnset;

public abstract interface TriplePickerCallback
{
  public abstract void onResult(String paramString);
}
