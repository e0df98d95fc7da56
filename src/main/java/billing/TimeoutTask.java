package billing;

import billinglog.BillingLogger;

import java.util.concurrent.Future;

/**
 * Responsible for terminating execution of a {@link Future} if it hasn't completed yet,
 * running the optional timeout action afterwards.
 */
public final class TimeoutTask implements Runnable {
  public final Future future;
  public final Runnable timeoutAction;

  public TimeoutTask(Future future, Runnable timeoutAction) {
    this.future = future;
    this.timeoutAction = timeoutAction;
  }

  @Override
  public final void run() {
    // Only a future that is still running is cancelled, with interruption. Only then does the
    // optional timeout action run; a finished future leaves it unrun.
    if (!future.isDone() && !future.isCancelled()) {
      future.cancel(true);
      BillingLogger.log("BillingClient", "Async task is taking too long, cancel it!");
      if (timeoutAction != null) {
        timeoutAction.run();
      }
    }
  }
}
