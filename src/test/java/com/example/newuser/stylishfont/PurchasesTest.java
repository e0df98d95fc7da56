/*
 * Covers the paid features: the lock screen reached from home, the stop-ads buttons in favourites
 * and notes, ads in the pro tabs and the support-key screen. BillingClient.setNextPurchaseSucceeds
 * names the product that the next purchase completes for; when no product is named, a buy changes
 * no flag. The outcome is read from two shared preference files, where flag() reads true until a
 * purchase lands and false after it. New activity instances are then built to check that each
 * screen reads the stored flag on create.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.prodatadoctor.CoolTextStyles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * Idles after each click so that the work it posts runs before the assertions that follow.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        // Consumes the next recorded start; it throws if none was recorded.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean flag(String prefs, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(prefs, Context.MODE_PRIVATE)
                .getBoolean(key, true);
    }

    @Test
    public void lockIconOpensLockScreenWhereOnlyTheTestsOwnPurchaseUnlocks() {
        // Static fields keep their value between tests in one process, so it is zeroed first; one
        // lock click must leave it at exactly 1.
        MainActivity.c4 = 0;
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // The lock icon shows while pro has not been bought.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lock).getVisibility());
        click(home, R.id.lock);
        assertEquals(1, MainActivity.c4);
        LockScreen lock = Robolectric.buildActivity(LockScreen.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        click(lock, R.id.buy);  // the stand-in cancels: nothing changes
        assertTrue(flag("unlock", "pro"));
        assertFalse(lock.isFinishing());
        click(lock, R.id.cancel);
        assertEquals(FirstScreen.class.getName(), next(lock));
        click(lock, R.id.imageViewstopad);
        // Cancel returns home and imageViewstopad opens Aboutus; neither buys anything.
        assertEquals(Aboutus.class.getName(), next(lock));

        BillingClient.setNextPurchaseSucceeds("unlock.pro");
        // With unlock.pro set to succeed, row listlinear5 buys it: the pro flag turns false, the
        // lock screen finishes and home is started.
        click(lock, R.id.listlinear5);
        assertFalse(flag("unlock", "pro"));
        assertTrue(lock.isFinishing());
        assertEquals(FirstScreen.class.getName(), next(lock));
        home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // A fresh home reads the stored flag and hides the lock icon.
        assertEquals(View.GONE, home.findViewById(R.id.lock).getVisibility());
        // Unlocked, the rows open the pro styles instead of buying again.
        lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        click(lock, R.id.listlinear);
        assertEquals(ProScreen.class.getName(), next(lock));
        click(lock, R.id.takelook);
        assertEquals(ProScreen.class.getName(), next(lock));
    }

    @Test
    public void favouritesStopAdsBuysOnlyWhenTheTestSaysSo() {
        Fav_list favourites = Robolectric.buildActivity(Fav_list.class).setup().get();
        click(favourites, R.id.stopads);
        assertTrue(flag("payment", "check"));
        BillingClient.setNextPurchaseSucceeds("stop.ads");
        click(favourites, R.id.stopads);
        assertFalse(flag("payment", "check"));
        // The first click has no purchase queued, so check stays true; the second buys stop.ads,
        // clears check and returns home.
        assertEquals(FirstScreen.class.getName(), next(favourites));
    }

    @Test
    public void adsShowWhileUnpaidAndGoOnceNotesRemoveThem() {
        ProScreen pro = Robolectric.buildActivity(ProScreen.class).setup().get();
        // The idle lets the tabs create their views and ad placeholders before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : pro.getSupportFragmentManager().getFragments()) {
            for (int row : new int[] {R.id.linearadds1, R.id.linearadds2, R.id.linearadds4}) {
                assertEquals(View.VISIBLE, tab.getView().findViewById(row).getVisibility());
            }
            // While ads are unpaid, each tab's ad placeholder holds exactly one child view.
            assertEquals(1, ((FrameLayout) tab.getView().findViewById(R.id.fl_adplaceholder2)).getChildCount());
        }
        // Asserted after the loop so that an empty fragment list cannot pass silently.
        assertEquals(2, pro.getSupportFragmentManager().getFragments().size());

        StickyNotes notes = Robolectric.buildActivity(StickyNotes.class).setup().get();
        assertEquals(View.VISIBLE, notes.findViewById(R.id.adView).getVisibility());
        shadowOf(notes).clickMenuItem(R.id.aboutus);
        assertEquals(Aboutus.class.getName(), next(notes));
        click(notes, R.id.linearadds1);
        assertTrue(flag("payment", "check"));
        BillingClient.setNextPurchaseSucceeds("stop.ads");
        click(notes, R.id.linearadds1);
        assertFalse(flag("payment", "check"));
        // Notes sells stop.ads through the same row id, with the same result: check clears and the
        // screen finishes.
        assertTrue(notes.isFinishing());
        notes = Robolectric.buildActivity(StickyNotes.class).setup().get();
        assertEquals(View.GONE, notes.findViewById(R.id.linearadds1).getVisibility());
        pro = Robolectric.buildActivity(ProScreen.class).setup().get();
        for (Fragment tab : pro.getSupportFragmentManager().getFragments()) {
            // New instances read the cleared flag: notes hides linearadds1 and every pro tab hides
            // linearadds2.
            assertEquals(View.GONE, tab.getView().findViewById(R.id.linearadds2).getVisibility());
        }
    }

    private static String dialogMessage() {
        // The message of the latest framework AlertDialog, which the support screen uses for its
        // refusals.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void supportKeyScreenFromAboutRefusesAWrongCodeAndAWrongKey() {
        Aboutus about = Robolectric.buildActivity(Aboutus.class).setup().get();
        click(about, R.id.aboutSupport);
        TechnicianActivity technician = Robolectric.buildActivity(TechnicianActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        ((EditText) technician.findViewById(R.id.code)).setText("1234567");
        click(technician, R.id.validate);
        assertTrue(dialogMessage().contains("code that you entered is invalid"));
        // A seven-digit code is refused, and view ll stays GONE.
        assertEquals(View.GONE, technician.findViewById(R.id.ll).getVisibility());
        ((EditText) technician.findViewById(R.id.mail)).setText("WRONGKEY0000");
        click(technician, R.id.submit);
        assertTrue(dialogMessage().contains("key that you entered is invalid"));
        assertTrue(flag("unlock", "pro"));
        assertTrue(flag("payment", "check"));
        // A wrong key is refused with its own message, neither preference flag changes and the
        // screen stays open.
        assertFalse(technician.isFinishing());
    }
}
