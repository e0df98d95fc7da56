/*
 * Parcelable sign-in result with a version code, a status code and an optional resolution Intent;
 * getStatus reduces the status code to success or canceled.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcel.BaseParcelable;
import parcel.ParcelWriter;
import result.StatusResult;

public final class SignInResult extends BaseParcelable implements StatusResult {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  final int versionCode;
  private int statusCode;
  private Intent resolution;

  public SignInResult() {
    // Defaults to version 2, status 0 and no resolution, which getStatus reports as success.
    this(2, 0, null);
  }

  SignInResult(int versionCode, int statusCode, Intent resolution) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.resolution = resolution;
  }

  @Override
  public final Status getStatus() {
    // For example, status 0 gives RESULT_SUCCESS, and any other value, such as 4, gives
    // RESULT_CANCELED.
    if (statusCode == 0) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeInt(dest, 1, versionCode);
    ParcelWriter.writeInt(dest, 2, statusCode);
    ParcelWriter.writeParcelable(dest, 3, resolution, flags, false);
    ParcelWriter.finishHeader(dest, header);
  }
}
