/*
 * Receives binder calls. The constructor registers this object under its descriptor, and
 * onTransact checks the token that ServiceProxy writes first before handing the rest of the parcel
 * to the subclass.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local side of a binder interface: checks the caller's interface token, then hands the call to
 * {@link #handleTransaction}. System codes above LAST_CALL_TRANSACTION go to Binder.
 */
public abstract class BinderStub extends Binder implements IInterface {
  protected BinderStub(String descriptor) {
    // attachInterface lets queryLocalInterface with this descriptor return this object directly
    // within the same process.
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    // Reads the token and throws SecurityException if it differs, leaving data positioned at the
    // first argument.
    data.enforceInterface(getInterfaceDescriptor());
    return handleTransaction(code, data, reply, flags);
  }

  /**
   * Returns false for a code it does not know.
   */
  protected abstract boolean handleTransaction(int code, Parcel in, Parcel out, int flags);
}
