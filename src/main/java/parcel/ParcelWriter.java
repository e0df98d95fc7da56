/*
 * Lays out Parcelable fields so a paired reader can find them by id and skip the rest. Every field
 * and every enclosing block carries a byte length that is patched in after its value is written.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes a block as its length, then fields that each are an id, a length and the value. A reader
 * reads the block's length and, per field, the id and length, so it can skip ids it does not know.
 * A null value is left out unless writeNull is set.
 */
public final class ParcelWriter {
  /**
   * Writes a length placeholder and returns its position, for {@link #finishHeader}.
   */
  public static int beginHeader(Parcel dest) {
    int start = dest.dataPosition();
    // Reserves four bytes that finishHeader fills in; the returned start is where those bytes sit.
    dest.writeInt(0);
    return start;
  }

  /**
   * Puts the length of all that was written after the placeholder at start into it.
   */
  public static void finishHeader(Parcel dest, int start) {
    int end = dest.dataPosition();
    dest.setDataPosition(start);
    // Example: writeInt(dest, 2, 7) at position 0 puts id 2 at 0, the placeholder at 4 and 7 at 8,
    // ending at 12, so the length stored is 12 − 4 − 4 = 4, just the value.
    dest.writeInt(end - start - Integer.BYTES);
    // Restoring the end position lets the next field be appended after this one instead of over
    // it.
    dest.setDataPosition(end);
  }

  public static void writeInt(Parcel dest, int id, int value) {
    int start = beginField(dest, id);
    dest.writeInt(value);
    finishHeader(dest, start);
  }

  public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
    if (value != null || writeNull) {
      int start = beginField(dest, id);
      dest.writeString(value);
      finishHeader(dest, start);
    }
  }

  public static void writeStringList(Parcel dest, int id, List<String> value, boolean writeNull) {
    if (value != null || writeNull) {
      int start = beginField(dest, id);
      dest.writeStringList(value);
      finishHeader(dest, start);
    }
  }

  /**
   * The value goes after a flag, 0 for null and 1 otherwise, as binder.ParcelHelper reads it.
   */
  public static void writeParcelable(
      Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
    if (value != null || writeNull) {
      int start = beginField(dest, id);
      dest.writeInt(value == null ? 0 : 1);
      if (value != null) {
        value.writeToParcel(dest, flags);
      }
      finishHeader(dest, start);
    }
  }

  private static int beginField(Parcel dest, int id) {
    dest.writeInt(id);
    return beginHeader(dest);
  }
}
