/*
 * Receives binder calls under the ISignInCallbacks descriptor and dispatches them by transaction
 * code. Only code 8 reaches a callback, onSignInResponse; codes 3, 4, 6, 7 and 9 are read and
 * dropped, and any other code is refused.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import binder.BinderStub;
import binder.ParcelHelper;
import connection.ConnectionResult;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
  public SignInCallbacksStub() {
    // The descriptor has to match the one the calling side uses for this interface.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  // Payloads of calls other than 8 are read from the parcel but not used.
  @Override
  protected final boolean handleTransaction(int code, Parcel in, Parcel out, int flags) {
    switch (code) {
      case 3: {
        ParcelHelper.readTypedObject(in, ConnectionResult.CREATOR);
        ParcelHelper.readTypedObject(in, SignInResult.CREATOR);
        break;
      }
      case 4:
      case 6: {
        ParcelHelper.readTypedObject(in, Status.CREATOR);
        break;
      }
      case 7: {
        ParcelHelper.readTypedObject(in, Status.CREATOR);
        ParcelHelper.readTypedObject(in, GoogleSignInAccount.CREATOR);
        break;
      }
      case 8:
        onSignInResponse(ParcelHelper.readTypedObject(in, SignInResponse.CREATOR));
        break;
      case 9: {
        ParcelHelper.readTypedObject(in, GrantedScopesResult.CREATOR);
        break;
      }
      default:
        // Returning false reports the code as unhandled, and no reply is written.
        return false;
    }
    // Each handled code writes a no-exception marker, so the caller reads success.
    out.writeNoException();
    return true;
  }
}
