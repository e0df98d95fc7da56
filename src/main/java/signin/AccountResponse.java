/*
 * Parcelable wrapper of a version code and an AccountResult, rebuilt from parcels by
 * AccountResponseCreator.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResult;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class AccountResponse extends BaseParcelable {
  public static final Parcelable.Creator<AccountResponse> CREATOR = new AccountResponseCreator();
  final int versionCode;
  final AccountResult result;

  AccountResponse(int versionCode, AccountResult result) {
    this.versionCode = versionCode;
    this.result = result;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The int from beginHeader is passed to finishHeader after fields 1 and 2 are written, so
    // every field write must sit between the two calls.
    int header = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeInt(dest, 1, versionCode);
    ParcelWriter.writeParcelable(dest, 2, result, flags, false);
    ParcelWriter.finishHeader(dest, header);
  }
}
