package com.ralvalix.health.warnset;

public interface RangeCallback
{
    void onRangeChanged(int minValue, int maxValue);
}
