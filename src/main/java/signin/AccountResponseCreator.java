/*
 * Rebuilds an AccountResponse by walking the length-prefixed fields of one block, leaving version
 * 0 and result null when a field is absent.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResult;
import binder.ParcelHelper;

/**
 * Reads what {@link AccountResponse#writeToParcel} writes: field 1 version, field 2 account result.
 */
final class AccountResponseCreator implements Parcelable.Creator<AccountResponse> {
  @Override
  public AccountResponse createFromParcel(Parcel in) {
    int versionCode = 0;
    AccountResult result = null;
    int end = in.readInt() + in.dataPosition();
    while (in.dataPosition() < end) {
      int id = in.readInt();
      int next = in.readInt() + in.dataPosition();
      if (id == 1) {
        versionCode = in.readInt();
      } else if (id == 2) {
        result = ParcelHelper.readTypedObject(in, AccountResult.CREATOR);
      }
      // Jumping to the recorded field end skips unknown ids and any bytes a known reader left
      // unread.
      in.setDataPosition(next);
    }
    return new AccountResponse(versionCode, result);
  }

  @Override
  public AccountResponse[] newArray(int size) {
    return new AccountResponse[size];
  }
}
