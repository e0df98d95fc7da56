/*
 * Callback with one no-argument method, onTaskDone, and no result value.
 */
package billing;

public interface TaskCallback {

  void onTaskDone();
}
