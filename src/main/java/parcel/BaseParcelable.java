/*
 * Reports no special contents, such as file descriptors, for every subclass.
 */
package parcel;

import android.os.Parcelable;

/**
 * Base of the parcels written field by field through {@link ParcelWriter}.
 */
public abstract class BaseParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
