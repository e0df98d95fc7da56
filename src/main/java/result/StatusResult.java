/*
 * Lets callers read any result's outcome from one shared Status accessor.
 */
package result;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of a call, told by its status.
 */
public interface StatusResult {
  Status getStatus();
}
