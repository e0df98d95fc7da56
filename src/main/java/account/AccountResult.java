/*
 * A Parcelable with no state: writeToParcel adds no bytes and createFromParcel consumes none, so
 * values written around it line up on both sides.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Carried as it is inside the sign-in parcels. No caller reads anything from it, so it holds no
 * fields.
 */
public final class AccountResult extends BaseParcelable {
  public static final Parcelable.Creator<AccountResult> CREATOR = new Parcelable.Creator<>() {
    @Override
    public AccountResult createFromParcel(Parcel in) {
      // Each call returns a new empty instance, and in is never read.
      return new AccountResult();
    }

    @Override
    public AccountResult[] newArray(int size) {
      return new AccountResult[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
