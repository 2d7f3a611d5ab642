/*
 * Holds alarm thresholds as int max/min pairs for pcp, pdp and heart, with one key string per
 * field. The setters only store values: nothing checks that a max is at least its min, and every
 * field starts at 0 until set.
 */
package com.ralvalix.model;

public final class BloodPressureWarning
{
  /**
   * These keys are non-final statics that any code can reassign; each names exactly one of the six
   * fields below.
   */
  public static String MAX_PCP_KEY = "maxpcp";
  public static String MIN_PCP_KEY = "minpcp";
  public static String MAX_PDP_KEY = "maxpdp";
  public static String MIN_PDP_KEY = "minpdp";
  public static String MAX_HEART_KEY = "maxheart";
  public static String MIN_HEART_KEY = "minheart";
  /**
   * With no constructor, a fresh instance has 0 for both max and min, so its ranges are empty
   * until the setters run.
   */
  private int maxPcp;
  private int minPcp;
  private int maxPdp;
  private int minPdp;
  private int maxHeart;
  private int minHeart;

  public final int getMaxPcp()
  {
    return this.maxPcp;
  }

  public final void setMaxPcp(int paramInt)
  {
    this.maxPcp = paramInt;
  }

  public final int getMinPcp()
  {
    return this.minPcp;
  }

  public final void setMinPcp(int paramInt)
  {
    this.minPcp = paramInt;
  }

  public final int getMaxPdp()
  {
    return this.maxPdp;
  }

  public final void setMaxPdp(int paramInt)
  {
    this.maxPdp = paramInt;
  }

  public final int getMinPdp()
  {
    return this.minPdp;
  }

  public final void setMinPdp(int paramInt)
  {
    this.minPdp = paramInt;
  }

  public final int getMaxHeart()
  {
    return this.maxHeart;
  }

  public final void setMaxHeart(int paramInt)
  {
    this.maxHeart = paramInt;
  }

  public final int getMinHeart()
  {
    return this.minHeart;
  }

  public final void setMinHeart(int paramInt)
  {
    this.minHeart = paramInt;
  }
}
