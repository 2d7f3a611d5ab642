package com.ralvalix.model;

/**
 * Holds the sync result state enum SYNRESSTATE.
 */
public final class SynAbout
{
  public enum SYNRESSTATE
  {
    /**
     * Declaration order fixes the ordinals; SYNRES_NONE has ordinal 0.
     */
    SYNRES_NONE, SYNRES_SUCCESS, SYNRES_LOADING, SYNRES_ERROR;
  }
}
