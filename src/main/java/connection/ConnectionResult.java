/*
 * A Parcelable with nothing to carry: writing adds no bytes and reading consumes none, so values
 * written around it line up on both sides.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Carried as it is inside the sign-in parcels. No caller reads anything from it, so it holds no
 * fields.
 */
public final class ConnectionResult extends BaseParcelable {
  public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<>() {
    @Override
    public ConnectionResult createFromParcel(Parcel in) {
      // Always returns a new instance and leaves the parcel position unchanged.
      return new ConnectionResult();
    }

    @Override
    public ConnectionResult[] newArray(int size) {
      return new ConnectionResult[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
