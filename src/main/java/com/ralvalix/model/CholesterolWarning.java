/*
 * Holds a float max/min cholesterol threshold pair plus its two key strings; values are stored as
 * given, without any checks.
 */
package com.ralvalix.model;

public final class CholesterolWarning
{
  /**
   * Non-final static keys; reassigning one changes the name every user of it sees.
   */
  public static String MAX_CHOL_KEY = "maxchol";
  public static String MIN_CHOL_KEY = "minchol";
  private float maxChol;
  private float minChol;

  public final float getMaxChol()
  {
    return this.maxChol;
  }

  public final void setMaxChol(float paramFloat)
  {
    this.maxChol = paramFloat;
  }

  public final float getMinChol()
  {
    return this.minChol;
  }

  public final void setMinChol(float paramFloat)
  {
    this.minChol = paramFloat;
  }
}
