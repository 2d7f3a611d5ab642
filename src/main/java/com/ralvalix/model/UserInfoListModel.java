/*
 * Row model for a user-info list: a title, a display value and a USERINFOFLAG naming which profile
 * item the row represents.
 */
package com.ralvalix.model;

public final class UserInfoListModel
{
  public enum USERINFOFLAG
  {
    /**
     * FLAG_OTHER sits alongside the named items as the catch-all flag.
     */
    FLAG_HEAD, FLAG_NAME, FLAG_SEX, FLAG_BLOOD, FLAG_HEIGHT, FLAG_BIRTH, FLAG_BIRTHADDR, FLAG_LIVEADDR, FLAG_EMAIL, FLAG_TEL, FLAG_IDCARD, FLAG_OTHER;
  }

  /**
   * Title and flag are fixed at construction; only value has a setter.
   */
  private String title;
  private String value;
  private USERINFOFLAG flag;

  public UserInfoListModel(String title, String value, USERINFOFLAG flag)
  {
    this.title = title;
    this.value = value;
    this.flag = flag;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final void setValue(String value)
  {
    this.value = value;
  }

  public final String getValue()
  {
    return this.value;
  }

  public final USERINFOFLAG getFlag()
  {
    return this.flag;
  }
}
