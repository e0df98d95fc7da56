// Stand-in for Play services' GoogleSignInAccount: sign-in services are not rebuilt. signin/ only
// reads it from a parcel and uses nothing of it, so it carries no account data.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
  public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<>() {
    @Override
    public GoogleSignInAccount createFromParcel(Parcel in) {
      // Reads nothing from the parcel, unlike Play services, which restores the account.
      return new GoogleSignInAccount();
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
      return new GoogleSignInAccount[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
