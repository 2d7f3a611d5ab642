package com.ralvalix.model;

public enum SynAbout$SYNRESSTATE
{
  /**
   * Declaration order fixes the ordinals; SYNRES_NONE has ordinal 0.
   */
  SYNRES_NONE, SYNRES_SUCCESS, SYNRES_LOADING, SYNRES_ERROR;
}
