/*
 * Holds a float max/min uric-acid threshold pair with two key strings; setters store values as
 * given, without validation.
 */
package com.ralvalix.model;

public final class UricAcidWarning
{
  public static String MAX_UA_KEY = "maxua";
  public static String MIN_UA_KEY = "minua";
  /**
   * Both fields start at 0.0f, and no ordering between max and min is enforced.
   */
  private float maxUricAcid;
  private float minUricAcid;

  public final float getMaxUricAcid()
  {
    return this.maxUricAcid;
  }

  public final void setMaxUricAcid(float paramFloat)
  {
    this.maxUricAcid = paramFloat;
  }

  public final float getMinUricAcid()
  {
    return this.minUricAcid;
  }

  public final void setMinUricAcid(float paramFloat)
  {
    this.minUricAcid = paramFloat;
  }
}
