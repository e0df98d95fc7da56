/*
 * Rebuilds a GrantedScopesResult from one length-prefixed block; fields may come in any order,
 * unknown ids are skipped, and absent ones stay null.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads what {@link GrantedScopesResult#writeToParcel} writes: field 1 scopes, field 2 account
 * name.
 */
final class GrantedScopesResultCreator implements Parcelable.Creator<GrantedScopesResult> {
  @Override
  public GrantedScopesResult createFromParcel(Parcel in) {
    List<String> grantedScopes = null;
    String accountName = null;
    int end = in.readInt() + in.dataPosition();
    while (in.dataPosition() < end) {
      int id = in.readInt();
      // next is the field's length added to the position just after that length, which is where
      // the following id starts.
      int next = in.readInt() + in.dataPosition();
      if (id == 1) {
        grantedScopes = in.createStringArrayList();
      } else if (id == 2) {
        accountName = in.readString();
      }
      in.setDataPosition(next);
    }
    return new GrantedScopesResult(grantedScopes, accountName);
  }

  @Override
  public GrantedScopesResult[] newArray(int size) {
    return new GrantedScopesResult[size];
  }
}
