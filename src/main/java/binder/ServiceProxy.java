/*
 * Sends binder calls for a subclass. obtainData starts each argument parcel with the descriptor
 * token, the subclass appends its arguments, and sendTransaction transacts and then recycles both
 * parcels.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Caller side of a binder interface: each call goes to the remote binder under the descriptor.
 */
public class ServiceProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected ServiceProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /**
   * A parcel for a call's arguments, starting with the interface token.
   */
  protected Parcel obtainData() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * Sends the call and rethrows an exception the remote side wrote in its reply.
   */
  protected void sendTransaction(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flags 0 makes the call synchronous, so transact waits for the reply.
      remote.transact(code, data, reply, 0);
      // Only a possible exception is read from the reply and never any result values, so this fits
      // calls that return nothing.
      reply.readException();
    } finally {
      // data is recycled here, so callers must not touch it after sendTransaction.
      data.recycle();
      reply.recycle();
    }
  }
}
