/*
 * Rebuilds a SignInResult from one block of id-tagged fields; version and status code default to 0
 * and the resolution Intent to null when their field is missing.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelHelper;

/**
 * Reads what {@link SignInResult#writeToParcel} writes: fields 1 to 3, version, status code and
 * resolution.
 */
final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
  @Override
  public SignInResult createFromParcel(Parcel in) {
    int versionCode = 0;
    int statusCode = 0;
    Intent resolution = null;
    int end = in.readInt() + in.dataPosition();
    while (in.dataPosition() < end) {
      int id = in.readInt();
      int next = in.readInt() + in.dataPosition();
      if (id == 1) {
        versionCode = in.readInt();
      } else if (id == 2) {
        statusCode = in.readInt();
      } else if (id == 3) {
        resolution = ParcelHelper.readTypedObject(in, Intent.CREATOR);
      }
      // Setting the position to the field's end keeps the walk aligned whatever the branch above
      // consumed, including nothing for an unknown id.
      in.setDataPosition(next);
    }
    return new SignInResult(versionCode, statusCode, resolution);
  }

  @Override
  public SignInResult[] newArray(int size) {
    return new SignInResult[size];
  }
}
