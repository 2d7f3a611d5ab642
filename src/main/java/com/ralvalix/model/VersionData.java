/*
 * Serializable holder for version information: a version name, an update URL, a file URL and
 * release notes, with key strings for two of those fields.
 */
package com.ralvalix.model;

import java.io.Serializable;

/**
 * This is the only model class here that is not final and that implements Serializable.
 */
public class VersionData
  implements Serializable
{
  /**
   * Only "vername" and "update" are defined as keys; fileUrl and releaseNotes have no key constant
   * in this class.
   */
  public static String VERSION_NAME_KEY = "vername";
  public static String UPDATE_KEY = "update";
  /**
   * All four fields are strings that stay null until set, and they are written as-is.
   */
  private String versionName;
  private String updateUrl;
  private String fileUrl;
  private String releaseNotes;

  public final String getVersionName()
  {
    return this.versionName;
  }

  public final void setVersionName(String paramString)
  {
    this.versionName = paramString;
  }

  public final String getUpdateUrl()
  {
    return this.updateUrl;
  }

  public final void setUpdateUrl(String paramString)
  {
    this.updateUrl = paramString;
  }

  public final String getFileUrl()
  {
    return this.fileUrl;
  }

  public final void setFileUrl(String paramString)
  {
    this.fileUrl = paramString;
  }

  public final String getReleaseNotes()
  {
    return this.releaseNotes;
  }

  public final void setReleaseNotes(String paramString)
  {
    this.releaseNotes = paramString;
  }
}
