/*
 * A Parcelable with no fields: createFromParcel builds a fresh instance without reading, and
 * writeToParcel writes nothing, so it adds no bytes to a parcel.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Carried as it is inside the sign-in parcels. No caller reads anything from it, so it holds no
 * fields.
 */
public final class AccountData extends BaseParcelable {
  /**
   * Reads nothing from the parcel, so its position stays where the empty write left it.
   */
  public static final Parcelable.Creator<AccountData> CREATOR = new Parcelable.Creator<>() {
    @Override
    public AccountData createFromParcel(Parcel in) {
      return new AccountData();
    }

    @Override
    public AccountData[] newArray(int size) {
      return new AccountData[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
