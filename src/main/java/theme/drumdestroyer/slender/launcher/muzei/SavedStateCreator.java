/*
 * Parcelable creator that rebuilds MuzeiPicker.SavedState objects from parcels and allocates
 * arrays of that type.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
      // Restores MuzeiPicker state from the parcel.
      return new MuzeiPicker.SavedState(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
      return new MuzeiPicker.SavedState[size];
  }
}
