/*
 * Robolectric tests for the sign-in library's Parcelable types and binder classes. Every type is
 * written to a Parcel, read back through its CREATOR, and must be fully consumed and re-encoded to
 * identical bytes. Status must follow the status code or the account name. One test sends a
 * sign-in call through SignInServiceProxy to a local Binder that answers on the callbacks binder.
 * Another checks that the callbacks stub consumes each known payload, answers false to an unknown
 * code, and refuses a foreign interface token.
 */
package signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.AccountData;
import account.AccountResult;
import binder.ParcelHelper;
import connection.ConnectionResult;

@RunWith(RobolectricTestRunner.class)
public class SignInLibraryTest {
  /**
   * This is the interface token that the callbacks stub expects before any payload.
   */
  private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";

  @Test
  public void eachTypeReadsBackWhatItWrote() {
    AccountResponse request = new AccountResponse(5, new AccountResult());
    assertEquals(5, readBack(request, AccountResponse.CREATOR).versionCode);
    SignInResponse response = readBack(
        new SignInResponse(3, new ConnectionResult(), new AccountData()), SignInResponse.CREATOR);
    assertNotNull(response.getConnectionResult());
    assertNotNull(response.getAccountData());
    readBack(new SignInResult(2, 7, new Intent("resolve")), SignInResult.CREATOR);
    readBack(new GrantedScopesResult(List.of("email", "profile"), "ann"),
        GrantedScopesResult.CREATOR);
  }

  @Test
  public void statusFollowsStatusCodeOrAccountName() {
    assertSame(Status.RESULT_SUCCESS, new SignInResult().getStatus());
    // A status code of 4 maps to RESULT_CANCELED, while the default SignInResult is
    // RESULT_SUCCESS. GrantedScopesResult is a success only when it has an account name, whatever
    // its scopes.
    assertSame(Status.RESULT_CANCELED, new SignInResult(2, 4, null).getStatus());
    assertSame(Status.RESULT_SUCCESS, new GrantedScopesResult(null, "ann").getStatus());
    assertSame(Status.RESULT_CANCELED, new GrantedScopesResult(List.of("email"), null).getStatus());
  }

  @Test
  public void signInSendsCode12AndTheServiceAnswerReachesCallbacks() throws Exception {
    // Single-element arrays act as mutable holders that the anonymous classes below can write to.
    SignInResponse[] received = new SignInResponse[1];
    int[] code = new int[1];
    Binder service = new Binder() {
      @Override
      protected boolean onTransact(int c, Parcel in, Parcel out, int flags)
          throws RemoteException {
        code[0] = c;
        // enforceInterface throws SecurityException unless the proxy wrote the sign-in service
        // token first.
        in.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
        // The proxy must write the request as a typed object before the callbacks binder, in that
        // order, because this side reads them in that order.
        assertEquals(9, ParcelHelper.readTypedObject(in, AccountResponse.CREATOR).versionCode);
        Parcel reply = Parcel.obtain();
        // The fake service calls straight back on the callbacks binder with code 8 and a
        // SignInResponse. readException on the reply rethrows anything the callback side reported.
        assertTrue(in.readStrongBinder().transact(8,
            call(CALLBACKS, new SignInResponse(4, new ConnectionResult(), null)), reply, 0));
        reply.readException();
        out.writeNoException();
        return true;
      }
    };
    new SignInServiceProxy(service).signIn(new AccountResponse(9, new AccountResult()),
        new DefaultSignInCallbacks() {
          @Override
          public void onSignInResponse(SignInResponse response) {
            received[0] = response;
          }
        });
    assertEquals(12, code[0]);
    assertEquals(4, received[0].versionCode);
    assertNotNull(received[0].getConnectionResult());
    // The response keeps versionCode 4 and its null AccountData across the binder, so null fields
    // survive the parcel.
    assertNull(received[0].getAccountData());
  }

  @Test
  public void otherCodesConsumePayloadAndReplyUnknownAndForeignRefused() throws Exception {
    SignInCallbacksStub stub = new DefaultSignInCallbacks() {
      @Override
      public void onSignInResponse(SignInResponse response) {
        // No code in this loop may reach onSignInResponse.
        fail();
      }
    };
    // codes and payloads are paired by index. For example, code 3 carries a ConnectionResult
    // followed by a SignInResult.
    int[] codes = {3, 4, 6, 7, 9};
    Parcelable[][] payloads = {{new ConnectionResult(), new SignInResult()},
        {Status.RESULT_SUCCESS}, {Status.RESULT_CANCELED},
        {Status.RESULT_SUCCESS, new GoogleSignInAccount()},
        {new GrantedScopesResult(List.of("email"), "ann")}};
    for (int i = 0; i < codes.length; i++) {
      Parcel data = call(CALLBACKS, payloads[i]);
      Parcel reply = Parcel.obtain();
      assertTrue(stub.transact(codes[i], data, reply, 0));
      // The stub must read each payload to the end. The reply must at least carry the no-exception
      // header.
      assertEquals(0, data.dataAvail());
      assertTrue(reply.dataSize() > 0);
      reply.readException();
    }
    Parcel reply = Parcel.obtain();
    // Code 5 is unknown: transact returns false and leaves the reply empty.
    assertFalse(stub.transact(5, call(CALLBACKS), reply, 0));
    assertEquals(0, reply.dataSize());
    stub.transact(8, call("other.Interface", new SignInResponse(1, null, null)), reply, 0);
    // A wrong token does not make transact throw. The stub writes the SecurityException into the
    // reply, and readException throws it here.
    assertThrows(SecurityException.class, reply::readException);
  }

  private static Parcel call(String descriptor, Parcelable... args) {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    for (Parcelable arg : args) {
      // Each argument goes through ParcelHelper.writeTypedObject, which is the same way the proxy
      // writes the request that the service above reads with readTypedObject.
      ParcelHelper.writeTypedObject(data, arg);
    }
    return data;
  }

  /** Reads value back through creator: all of it is read and the copy writes the same bytes. */
  private static <T extends Parcelable> T readBack(T value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    byte[] written = parcel.marshall();
    // The parcel is rewound after writing so that the creator reads from the start.
    parcel.setDataPosition(0);
    T copy = creator.createFromParcel(parcel);
    assertEquals(0, parcel.dataAvail());
    Parcel again = Parcel.obtain();
    copy.writeToParcel(again, 0);
    assertArrayEquals(written, again.marshall());
    return copy;
  }
}
