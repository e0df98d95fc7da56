/*
 * Writes a warning only when Log.isLoggable allows WARN for the given tag.
 */
package billinglog;

import android.util.Log;

/**
 * The billing code's warning log.
 */
public final class BillingLogger {
  private BillingLogger() {}

  public static void log(String tag, String msg) {
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, msg);
    }
  }
}
