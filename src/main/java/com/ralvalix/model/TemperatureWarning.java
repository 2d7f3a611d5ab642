/*
 * Holds a float max/min temperature threshold pair with key strings "tptmax" and "tptmin"; the
 * setters store values without checks.
 */
package com.ralvalix.model;

public final class TemperatureWarning
{
  public static String TPT_MAX_KEY = "tptmax";
  public static String TPT_MIN_KEY = "tptmin";
  /**
   * Both start at 0.0f until set, and nothing keeps max at or above min.
   */
  private float maxTemperature;
  private float minTemperature;

  public final float getMaxTemperature()
  {
    return this.maxTemperature;
  }

  public final void setMaxTemperature(float paramFloat)
  {
    this.maxTemperature = paramFloat;
  }

  public final float getMinTemperature()
  {
    return this.minTemperature;
  }

  public final void setMinTemperature(float paramFloat)
  {
    this.minTemperature = paramFloat;
  }
}
