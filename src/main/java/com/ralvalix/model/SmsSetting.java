/*
 * Holds three phone-number strings and two int flags, smsOff and uploadOff, each paired with a key
 * string. The getters and setters are interleaved but are plain field accessors with no validation
 * or formatting.
 */
package com.ralvalix.model;

public final class SmsSetting
{
  /**
   * The key strings are non-final statics whose values match the field names, such as "number1"
   * and "smsoff".
   */
  public static String NUMBER1_KEY = "number1";
  public static String NUMBER2_KEY = "number2";
  public static String NUMBER3_KEY = "number3";
  public static String SMS_OFF_KEY = "smsoff";
  public static String UPLOAD_OFF_KEY = "uploadoff";
  /**
   * The numbers are kept as plain strings and may be null until set.
   */
  private String number1;
  private String number2;
  private String number3;
  /**
   * The flags are ints, not booleans; this class gives no meaning to any particular value, and
   * both start at 0.
   */
  private int smsOff;
  private int uploadOff;

  public final String getNumber1()
  {
    return this.number1;
  }

  public final void setSmsOff(int paramInt)
  {
    this.smsOff = paramInt;
  }

  public final void setNumber1(String paramString)
  {
    this.number1 = paramString;
  }

  public final String getNumber2()
  {
    return this.number2;
  }

  public final void setUploadOff(int paramInt)
  {
    this.uploadOff = paramInt;
  }

  public final void setNumber2(String paramString)
  {
    this.number2 = paramString;
  }

  public final String getNumber3()
  {
    return this.number3;
  }

  public final void setNumber3(String paramString)
  {
    this.number3 = paramString;
  }

  public final int getSmsOff()
  {
    return this.smsOff;
  }

  public final int getUploadOff()
  {
    return this.uploadOff;
  }
}
