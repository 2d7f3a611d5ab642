/*
 * Carries one user's profile as plain fields with public static key strings naming each value,
 * plus a static helper that turns the global user's device type into a display name. Most members
 * are simple accessors. That helper reads AppConfig.user rather than this instance, so its result
 * depends on which profile is currently stored there.
 */
package com.ralvalix.model;

import com.ralvalix.config.AppConfig;

public final class UserProfile
{
  /**
   * The keys are non-final statics that any code can reassign. Some differ from their field names:
   * "mo" maps to mobile, "pwd" to password, "bsavepwd" to savePassword, "initpwd" to initPassword,
   * and "devtype" to deviceType.
   */
  public static String IDENTIFICATION_KEY = "Identification";
  public static String USER_ID_KEY = "userid";
  public static String NAME_KEY = "name";
  public static String MOBILE_KEY = "mo";
  public static String PASSWORD_KEY = "pwd";
  public static String SEX_KEY = "sex";
  public static String BLOOD_KEY = "blood";
  public static String HEIGHT_KEY = "height";
  public static String BIRTH_KEY = "birth";
  public static String BIRTH_ADDRESS_KEY = "birthAddress";
  public static String LIVE_ADDRESS_KEY = "liveAddress";
  public static String EMAIL_KEY = "email";
  public static String HOME_TEL_KEY = "homeTel";
  public static String AGE_KEY = "age";
  public static String SAVE_PASSWORD_KEY = "bsavepwd";
  public static String INIT_PASSWORD_KEY = "initpwd";
  public static String ID_CARD_KEY = "idcard";
  public static String DEVICE_TYPE_KEY = "devtype";
  private String identification;
  private String userId;
  private String name;
  private String mobile;
  /**
   * password and initPassword are separate fields; setting one never changes the other.
   */
  private String password;
  /**
   * sex is an int; the class gives no meaning to its values.
   */
  private int sex;
  private String blood;
  private boolean savePassword;
  private String birthAddress;
  private String liveAddress;
  /**
   * deviceType is the code that getDeviceTypeName maps to a label; it starts at 0 when never set.
   */
  private int deviceType;
  private int height;
  private String birth;
  private String email;
  private String homeTel;
  private String idCard;
  /**
   * age and birth are stored independently, and nothing here derives one from the other.
   */
  private int age;
  private String initPassword;
  /**
   * weight has an accessor pair but no key string among the constants above.
   */
  private int weight;

  /**
   * Matches AppConfig.user's deviceType against fixed codes 0, 1, 2, 3, 4 and 100. For example, 3
   * returns "手表", while an unmatched code such as 5 keeps the default "其它". Because it reads the
   * global user, calling it on any UserProfile instance gives the same answer.
   */
  public static String getDeviceTypeName()
  {
    // This default is returned for every code the chain below does not list.
    String str = "其它";
    if (AppConfig.user.deviceType == 0)
      str = "M1";
    else if (AppConfig.user.deviceType == 1)
      str = "手机";
    else if (AppConfig.user.deviceType == 2)
      str = "";
    else if (AppConfig.user.deviceType == 3)
      str = "手表";
    else if (AppConfig.user.deviceType == 4)
      str = "呼叫器";
    else if (AppConfig.user.deviceType == 100)
      str = "";
    // Codes 2 and 100 also produce a result here, an empty string.
    return str;
  }

  public final int getHeight()
  {
    return this.height;
  }

  public final void setIdCard(String paramString)
  {
    this.idCard = paramString;
  }

  public final void setSavePassword(boolean paramBoolean)
  {
    this.savePassword = paramBoolean;
  }

  public final void setHeight(int paramInt)
  {
    this.height = paramInt;
  }

  public final String getIdCard()
  {
    return this.idCard;
  }

  public final void setInitPassword(String paramString)
  {
    this.initPassword = paramString;
  }

  public final void setAge(int paramInt)
  {
    this.age = paramInt;
  }

  public final int getAge()
  {
    return this.age;
  }

  public final void setIdentification(String paramString)
  {
    this.identification = paramString;
  }

  public final void setWeight(int paramInt)
  {
    this.weight = paramInt;
  }

  public final String getInitPassword()
  {
    return this.initPassword;
  }

  public final void setUserId(String paramString)
  {
    this.userId = paramString;
  }

  public final void setSex(int paramInt)
  {
    this.sex = paramInt;
  }

  public final int getWeight()
  {
    return this.weight;
  }

  public final void setName(String paramString)
  {
    this.name = paramString;
  }

  public final void setDeviceType(int paramInt)
  {
    this.deviceType = paramInt;
  }

  public final String getIdentification()
  {
    return this.identification;
  }

  public final void setMobile(String paramString)
  {
    this.mobile = paramString;
  }

  public final String getUserId()
  {
    return this.userId;
  }

  public final void setPassword(String paramString)
  {
    this.password = paramString;
  }

  public final void setBlood(String paramString)
  {
    this.blood = paramString;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getMobile()
  {
    return this.mobile;
  }

  public final void setBirth(String paramString)
  {
    this.birth = paramString;
  }

  public final String getPassword()
  {
    return this.password;
  }

  public final void setHomeTel(String paramString)
  {
    this.homeTel = paramString;
  }

  public final void setEmail(String paramString)
  {
    this.email = paramString;
  }

  public final void setBirthAddress(String paramString)
  {
    this.birthAddress = paramString;
  }

  public final void setLiveAddress(String paramString)
  {
    this.liveAddress = paramString;
  }

  public final int getSex()
  {
    return this.sex;
  }

  public final String getBlood()
  {
    return this.blood;
  }

  public final String getBirth()
  {
    return this.birth;
  }

  public final String getHomeTel()
  {
    return this.homeTel;
  }

  public final String getEmail()
  {
    return this.email;
  }

  /**
   * The boolean-style getter name matches the "bsavepwd" key rather than the field name.
   */
  public final boolean isSavePassword()
  {
    return this.savePassword;
  }

  public final String getBirthAddress()
  {
    return this.birthAddress;
  }

  public final String getLiveAddress()
  {
    return this.liveAddress;
  }

  public final int getDeviceType()
  {
    return this.deviceType;
  }
}
