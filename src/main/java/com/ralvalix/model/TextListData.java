/*
 * Holds a text value plus two raw Lists. The setters keep the caller's list references, so changes
 * made through either side are visible to both.
 */
package com.ralvalix.model;

import java.util.List;

public final class TextListData
{
  private String text;
  /**
   * Raw List types give no element type; callers must cast what they read.
   */
  private List entries;
  private List history;

  public final String getText()
  {
    return this.text;
  }

  public final void setText(String paramString)
  {
    this.text = paramString;
  }

  public final void setEntries(List paramList)
  {
    this.entries = paramList;
  }

  public final List getEntries()
  {
    return this.entries;
  }

  public final void setHistory(List paramList)
  {
    this.history = paramList;
  }

  public final List getHistory()
  {
    return this.history;
  }
}
