/*
 * Holds a label and three string arrays. Each setter stores the caller's array reference, so later
 * changes to that array show through the getters.
 */
package com.ralvalix.model;

public final class StringArrayData
{
  /**
   * No length relation among items, names and tags is enforced here, and any of them may be null
   * until set.
   */
  private String[] items;
  private String[] names;
  private String label;
  private String[] tags;

  public final void setLabel(String paramString)
  {
    this.label = paramString;
  }

  public final void setItems(String[] paramArrayOfString)
  {
    this.items = paramArrayOfString;
  }

  public final String[] getItems()
  {
    return this.items;
  }

  public final void setNames(String[] paramArrayOfString)
  {
    this.names = paramArrayOfString;
  }

  public final String[] getNames()
  {
    return this.names;
  }

  public final String getLabel()
  {
    return this.label;
  }

  public final void setTags(String[] paramArrayOfString)
  {
    this.tags = paramArrayOfString;
  }

  public final String[] getTags()
  {
    return this.tags;
  }
}
