/*
 * Holds three contact numbers, three int switches and a track time string, each paired with a key
 * string. The accessors only store and return values; there is no validation or conversion.
 */
package com.ralvalix.model;

public final class TrackSetting
{
  /**
   * The key names differ from the field names: "num1" maps to firstNumber, "soson" to sosOn,
   * "locon" to locOn, and "tracktime" to trackTime.
   */
  public static String NUM1_KEY = "num1";
  public static String NUM2_KEY = "num2";
  public static String NUM3_KEY = "num3";
  public static String SOSON_KEY = "soson";
  public static String LOCON_KEY = "locon";
  public static String TRACKON_KEY = "trackon";
  public static String TRACKTIME_KEY = "tracktime";
  private String firstNumber;
  private String secondNumber;
  private String thirdNumber;
  /**
   * The switches are ints starting at 0; this class attaches no meaning to particular values.
   */
  private int sosOn;
  private int locOn;
  private int trackOn;
  /**
   * trackTime is a free-form string; its format is not parsed or checked here.
   */
  private String trackTime;

  public final String getFirstNumber()
  {
    return this.firstNumber;
  }

  public final void setSosOn(int paramInt)
  {
    this.sosOn = paramInt;
  }

  public final void setFirstNumber(String paramString)
  {
    this.firstNumber = paramString;
  }

  public final String getSecondNumber()
  {
    return this.secondNumber;
  }

  public final void setLocOn(int paramInt)
  {
    this.locOn = paramInt;
  }

  public final void setSecondNumber(String paramString)
  {
    this.secondNumber = paramString;
  }

  public final String getThirdNumber()
  {
    return this.thirdNumber;
  }

  public final void setTrackOn(int paramInt)
  {
    this.trackOn = paramInt;
  }

  public final void setThirdNumber(String paramString)
  {
    this.thirdNumber = paramString;
  }

  public final String getTrackTime()
  {
    return this.trackTime;
  }

  public final void setTrackTime(String paramString)
  {
    this.trackTime = paramString;
  }

  public final int getSosOn()
  {
    return this.sosOn;
  }

  public final int getLocOn()
  {
    return this.locOn;
  }

  public final int getTrackOn()
  {
    return this.trackOn;
  }
}
