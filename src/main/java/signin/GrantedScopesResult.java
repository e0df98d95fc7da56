/*
 * Parcelable result holding a list of granted scope strings and an account name; its status
 * depends only on the account name.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import parcel.BaseParcelable;
import parcel.ParcelWriter;
import result.StatusResult;

public final class GrantedScopesResult extends BaseParcelable implements StatusResult {
  public static final Parcelable.Creator<GrantedScopesResult> CREATOR = new GrantedScopesResultCreator();
  private final List<String> grantedScopes;
  private final String accountName;

  public GrantedScopesResult(List<String> grantedScopes, String accountName) {
    this.grantedScopes = grantedScopes;
    this.accountName = accountName;
  }

  @Override
  public final Status getStatus() {
    // A null account name gives RESULT_CANCELED even when scopes are present, and any non-null
    // name gives RESULT_SUCCESS.
    if (accountName != null) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Scopes go in as field 1 and the account name as field 2, between beginHeader and
    // finishHeader.
    int header = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeStringList(dest, 1, grantedScopes, false);
    ParcelWriter.writeString(dest, 2, accountName, false);
    ParcelWriter.finishHeader(dest, header);
  }
}
