/*
 * Parcel callbacks for ViewPagerCompat.SavedState. One rebuilds a state from a parcel with the
 * given class loader, and the other allocates a typed array of the requested size.
 */
package com.ralvalix.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator
  implements ParcelableCompatCreatorCallbacks
{
  public final Object createFromParcel(Parcel parcel, ClassLoader loader)
  {
    return new ViewPagerCompat.SavedState(parcel, loader);
  }
  
  public final Object[] newArray(int size)
  {
    return new ViewPagerCompat.SavedState[size];
  }
}
