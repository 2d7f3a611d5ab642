/*
 * Plain holder for one activity summary: steps, distance, time spent and calories, all as ints,
 * each paired with a key string for naming that value.
 */
package com.ralvalix.model;

public final class ActivityRecord
{
  /**
   * The key strings are non-final statics, so any code can reassign them; readers and writers of
   * the values must use the same current key.
   */
  public static String STEP_VALUE_KEY = "stepValue";
  public static String DISTANCE_VALUE_KEY = "distanceValue";
  public static String SPEND_TIME_VALUE_KEY = "spendTimeValue";
  public static String KCAL_VALUE_KEY = "kcalValue";
  /**
   * All four fields start at 0, and no setter checks range or sign.
   */
  private int step;
  private int distance;
  private int spendTime;
  private int kcal;

  public final int getStep()
  {
    return this.step;
  }

  public final void setStep(int paramInt)
  {
    this.step = paramInt;
  }

  public final int getDistance()
  {
    return this.distance;
  }

  public final void setDistance(int paramInt)
  {
    this.distance = paramInt;
  }

  public final int getSpendTime()
  {
    return this.spendTime;
  }

  public final void setSpendTime(int paramInt)
  {
    this.spendTime = paramInt;
  }

  public final int getKcal()
  {
    return this.kcal;
  }

  public final void setKcal(int paramInt)
  {
    this.kcal = paramInt;
  }
}
