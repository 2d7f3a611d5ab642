/*
 * Stores a sleep time and a wake time as separate hour and minute ints, each with a key string. A
 * time such as 23:30 is kept as sleepHour 23 and sleepMin 30.
 */
package com.ralvalix.model;

public final class SleepTimeSetting
{
  /**
   * The keys are non-final statics shared by every user of this class.
   */
  public static String SLEEP_HOUR_KEY = "sleepHourValue";
  public static String SLEEP_MIN_KEY = "sleepMinValue";
  public static String WAKE_HOUR_KEY = "wakeHourValue";
  public static String WAKE_MIN_KEY = "wakeMinValue";
  /**
   * No setter bounds hours to 0-23 or minutes to 0-59, and nothing relates the sleep time to the
   * wake time.
   */
  private int sleepHour;
  private int sleepMin;
  private int wakeHour;
  private int wakeMin;

  public final int getSleepHour()
  {
    return this.sleepHour;
  }

  public final void setSleepHour(int paramInt)
  {
    this.sleepHour = paramInt;
  }

  public final int getSleepMin()
  {
    return this.sleepMin;
  }

  public final void setSleepMin(int paramInt)
  {
    this.sleepMin = paramInt;
  }

  public final int getWakeHour()
  {
    return this.wakeHour;
  }

  public final void setWakeHour(int paramInt)
  {
    this.wakeHour = paramInt;
  }

  public final int getWakeMin()
  {
    return this.wakeMin;
  }

  public final void setWakeMin(int paramInt)
  {
    this.wakeMin = paramInt;
  }
}
