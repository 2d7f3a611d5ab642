package com.ralvalix.model;

public enum UserInfoListModel$USERINFOFLAG
{
  /**
   * Appending constants keeps existing ordinals; reordering or inserting changes them.
   */
  FLAG_HEAD, FLAG_NAME, FLAG_SEX, FLAG_BLOOD, FLAG_HEIGHT, FLAG_BIRTH, FLAG_BIRTHADDR, FLAG_LIVEADDR, FLAG_EMAIL, FLAG_TEL, FLAG_IDCARD, FLAG_OTHER;
}
