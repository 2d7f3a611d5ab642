/*
 * Receives the "whole.fraction" string when DecimalPickerDialog is confirmed.
 */
package com.ralvalix.health.warnset;

public abstract interface PickerResultCallback
{
  public abstract void onResult(String paramString);
}
