/*
 * Receives a chosen range as its minimum and maximum int values.
 */
package com.ralvalix.health.warnset;

public interface RangeChangeListener2
{
    void onRangeChanged(int minValue, int maxValue);
}
