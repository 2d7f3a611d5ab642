/*
 * Holds float max/min threshold pairs for empty, bm, am and bsleep readings, with one key string
 * per field. Setters store values as given, with no rounding, range check or ordering check
 * between a max and its min.
 */
package com.ralvalix.model;

public final class BodyMetricWarning
{
  /**
   * The keys are non-final statics, so any code can change them; each key corresponds to exactly
   * one field below.
   */
  public static String MAX_EMPTY_KEY = "maxempty";
  public static String MIN_EMPTY_KEY = "minempty";
  public static String MAX_BM_KEY = "maxbm";
  public static String MIN_BM_KEY = "minbm";
  public static String MAX_AM_KEY = "maxam";
  public static String MIN_AM_KEY = "minam";
  public static String MAX_BSLEEP_KEY = "maxbsleep";
  public static String MIN_BSLEEP_KEY = "minbsleep";
  /**
   * Float fields start at 0.0f, so an unset max of 0.0f combined with a positive min gives an
   * inverted range, which this class does not detect.
   */
  private float maxEmpty;
  private float minEmpty;
  private float maxBm;
  private float minBm;
  private float maxAm;
  private float minAm;
  private float maxBsleep;
  private float minBsleep;

  /**
   * Getters return the raw stored float; any formatting or unit choice belongs to the caller.
   */
  public final float getMaxEmpty()
  {
    return this.maxEmpty;
  }

  public final void setMaxEmpty(float paramFloat)
  {
    this.maxEmpty = paramFloat;
  }

  public final float getMinEmpty()
  {
    return this.minEmpty;
  }

  public final void setMinEmpty(float paramFloat)
  {
    this.minEmpty = paramFloat;
  }

  public final float getMaxBm()
  {
    return this.maxBm;
  }

  public final void setMaxBm(float paramFloat)
  {
    this.maxBm = paramFloat;
  }

  public final float getMinBm()
  {
    return this.minBm;
  }

  public final void setMinBm(float paramFloat)
  {
    this.minBm = paramFloat;
  }

  public final float getMaxAm()
  {
    return this.maxAm;
  }

  public final void setMaxAm(float paramFloat)
  {
    this.maxAm = paramFloat;
  }

  public final float getMinAm()
  {
    return this.minAm;
  }

  public final void setMinAm(float paramFloat)
  {
    this.minAm = paramFloat;
  }

  public final float getMaxBsleep()
  {
    return this.maxBsleep;
  }

  public final void setMaxBsleep(float paramFloat)
  {
    this.maxBsleep = paramFloat;
  }

  public final float getMinBsleep()
  {
    return this.minBsleep;
  }

  public final void setMinBsleep(float paramFloat)
  {
    this.minBsleep = paramFloat;
  }
}
