/*
 * Parcelable sign-in response carrying a version code, a ConnectionResult and AccountData, read
 * back through getters and rebuilt by SignInResponseCreator.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountData;
import connection.ConnectionResult;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class SignInResponse extends BaseParcelable {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  final int versionCode;
  private final ConnectionResult connectionResult;
  private final AccountData accountData;

  /**
   * Package-private, so code outside this package gets instances from CREATOR, for example when
   * SignInCallbacksStub reads code 8.
   */
  SignInResponse(int versionCode, ConnectionResult connectionResult, AccountData accountData) {
    this.versionCode = versionCode;
    this.connectionResult = connectionResult;
    this.accountData = accountData;
  }

  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }

  public final AccountData getAccountData() {
    return accountData;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Writes the version, connection result and account data as fields 1, 2 and 3, in that order,
    // inside one header.
    int header = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeInt(dest, 1, versionCode);
    ParcelWriter.writeParcelable(dest, 2, connectionResult, flags, false);
    ParcelWriter.writeParcelable(dest, 3, accountData, flags, false);
    ParcelWriter.finishHeader(dest, header);
  }
}
