// Stand-in for Play services' Status: sign-in services are not rebuilt. Only what signin/ calls.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
  public static final Status RESULT_SUCCESS = new Status(0);
  public static final Status RESULT_CANCELED = new Status(16);
  public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<>() {
    @Override
    public Status createFromParcel(Parcel in) {
      return new Status(in.readInt());
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };

  private final int statusCode;

  private Status(int statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the code is written here; Play services also writes message and resolution.
    dest.writeInt(statusCode);
  }
}
