/*
 * Null-aware helpers for both sides of a call; writeTypedObject and readTypedObject must be paired
 * in the same order.
 */
package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads a call's arguments: an object after a flag (0 for null), an interface as its
 * binder.
 */
public final class ParcelHelper {
  public static <T extends Parcelable> T readTypedObject(Parcel in, Parcelable.Creator<T> creator) {
    // A 0 flag returns null without using creator; any other value reads the object that follows
    // it.
    return in.readInt() == 0 ? null : creator.createFromParcel(in);
  }

  public static void writeTypedObject(Parcel out, Parcelable value) {
    if (value == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      value.writeToParcel(out, 0);
    }
  }

  public static void writeInterface(Parcel out, IInterface value) {
    // A null interface is written as a null binder.
    out.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
