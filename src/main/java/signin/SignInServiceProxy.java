/*
 * Client-side proxy for the ISignInService binder; signIn writes the request and then the
 * callbacks binder into a data parcel and sends it as transaction 12.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;
import binder.ServiceProxy;

public final class SignInServiceProxy extends ServiceProxy {

  SignInServiceProxy(IBinder remote) {
    super(remote, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void signIn(AccountResponse request, SignInCallbacks callbacks)
      throws RemoteException {
    Parcel parcel = obtainData();
    ParcelHelper.writeTypedObject(parcel, request);
    // The request is written first and the callbacks second; swapping them changes the parcel
    // layout.
    ParcelHelper.writeInterface(parcel, callbacks);
    sendTransaction(12, parcel);
  }
}
