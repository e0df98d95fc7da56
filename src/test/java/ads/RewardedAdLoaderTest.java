/*
 * Checks that running the loader delivers a loaded ad to its callback, and that an
 * IllegalStateException thrown while the request is read is logged under the tag Ads instead of
 * escaping run.
 */
package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdLoaderTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Holds the ad the callback last received; it stays null when nothing loads.
   */
  private final RewardedInterstitialAd[] loaded = new RewardedInterstitialAd[1];
  private final RewardedAdCallback callback = new RewardedAdCallback() {
    @Override public void onAdLoaded(RewardedInterstitialAd ad) {
      loaded[0] = ad;
    }
  };

  @Test
  public void runLoadsTheAd() {
    new RewardedAdLoader(context, "unit", new AdRequest.Builder().build(), callback).run();
    // Idling the main looper runs whatever the load posted there before the assertion looks.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(loaded[0]);
  }

  @Test
  public void anIllegalStateExceptionDuringTheLoadIsReportedNotThrown() {
    IllegalStateException failure = new IllegalStateException("load failed");
    AdRequest failing = new AdRequest(new AdRequest.Builder()) {
      @Override public AdRequest getRequestData() {
        throw failure;
      }
    };
    new RewardedAdLoader(context, "unit", failing, callback).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(loaded[0]);
    // assertSame proves the logged throwable is the very exception that was thrown, not a wrapper
    // around it.
    assertSame(failure, ShadowLog.getLogsForTag("Ads").get(0).throwable);
  }
}
