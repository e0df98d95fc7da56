/*
 * Rebuilds a SignInResponse from one length-prefixed block of id-tagged fields, defaulting to
 * version 0 and null objects for any field not present.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountData;
import binder.ParcelHelper;
import connection.ConnectionResult;

/**
 * Reads what {@link SignInResponse#writeToParcel} writes: fields 1 to 3, version, connection result
 * and account data.
 */
final class SignInResponseCreator implements Parcelable.Creator<SignInResponse> {
  @Override
  public SignInResponse createFromParcel(Parcel in) {
    int versionCode = 0;
    ConnectionResult connectionResult = null;
    AccountData accountData = null;
    // The block length counts from just after itself, so adding the current position gives the
    // first byte past the block; the loop stops there even if more data follows in the parcel.
    int end = in.readInt() + in.dataPosition();
    while (in.dataPosition() < end) {
      int id = in.readInt();
      int next = in.readInt() + in.dataPosition();
      if (id == 1) {
        versionCode = in.readInt();
      } else if (id == 2) {
        connectionResult = ParcelHelper.readTypedObject(in, ConnectionResult.CREATOR);
      } else if (id == 3) {
        accountData = ParcelHelper.readTypedObject(in, AccountData.CREATOR);
      }
      in.setDataPosition(next);
    }
    return new SignInResponse(versionCode, connectionResult, accountData);
  }

  @Override
  public SignInResponse[] newArray(int size) {
    return new SignInResponse[size];
  }
}
