/*
 * Checks that BillingParams refuses a build without a purchase token, and that TimeoutTask cancels
 * an unfinished future with interruption and then runs its action, but leaves a finished one alone
 * and skips the action.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingHelpersTest {

  @Test
  public void billingParamsRefuseAMissingToken() {
    IllegalArgumentException e =
        assertThrows(IllegalArgumentException.class, () -> BillingParams.newBuilder().build());
    assertEquals("Purchase token must be set", e.getMessage());
  }

  @Test
  public void timeoutCancelsARunningFutureWithInterruptionThenRunsTheAction() throws Exception {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch interrupted = new CountDownLatch(1);
    Future<?> running = executor.submit(() -> {
      started.countDown();
      try {
        Thread.sleep(60_000);
      } catch (InterruptedException e) {
        interrupted.countDown();
      }
    });
    // Waiting for started ensures the task is already inside sleep, so the cancel meets a running
    // future that can be interrupted.
    started.await();
    AtomicBoolean actionRan = new AtomicBoolean();
    new TimeoutTask(running, () -> actionRan.set(true)).run();
    assertTrue(running.isCancelled());
    // The interrupted latch shows the cancel used interruption and did not just set a flag; five
    // seconds bounds the wait.
    assertTrue(interrupted.await(5, TimeUnit.SECONDS));
    assertTrue(actionRan.get());
    // shutdownNow stops the single worker thread left over from the test.
    executor.shutdownNow();
  }

  @Test
  public void timeoutLeavesAFinishedFutureAndSkipsTheAction() {
    FutureTask<Void> finished = new FutureTask<>(() -> {}, null);
    // Running the FutureTask inline completes it before TimeoutTask sees it.
    finished.run();
    AtomicBoolean actionRan = new AtomicBoolean();
    new TimeoutTask(finished, () -> actionRan.set(true)).run();
    assertFalse(finished.isCancelled());
    assertFalse(actionRan.get());
  }
}
