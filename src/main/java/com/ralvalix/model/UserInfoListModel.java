package com.ralvalix.model;

/**
 * One row of the user info list: a title, a displayed value and a flag.
 */
public final class UserInfoListModel
{
  private String title;
  private String value;
  private UserInfoListModel$USERINFOFLAG flag;

  public UserInfoListModel(String title, String value, UserInfoListModel$USERINFOFLAG flag)
  {
    this.title = title;
    this.value = value;
    this.flag = flag;
  }

  public final String getTitle()
  {
    return this.title;
  }

  /**
   * Only the value can change; title and flag are fixed at construction.
   */
  public final void setValue(String value)
  {
    this.value = value;
  }

  public final String getValue()
  {
    return this.value;
  }

  public final UserInfoListModel$USERINFOFLAG getFlag()
  {
    return this.flag;
  }
}
