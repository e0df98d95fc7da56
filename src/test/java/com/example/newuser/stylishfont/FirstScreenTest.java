/*
 * Checks the home screen: each tile starts its screen and that screen survives being built, the
 * weekly reminder alarm is not scheduled again by a later launch, the privacy button opens a web
 * link, and back asks before leaving. Intents are read from the home activity's shadow in the
 * order of the clicks that recorded them.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.example.newuser.stylishfont.Notifications.Receivers.FirstRunReceiver;

import com.prodatadoctor.CoolTextStyles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    @Test
    public void eachTileOpensItsScreenWhichStarts() {
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // tiles and screens are parallel arrays, with index i in each pairing a tile with the
        // screen it must open, so the two must change together; two tiles lead to MainActivity.
        int[] tiles = {R.id.text_styles, R.id.StartLayout, R.id.notes, R.id.favourite, R.id.profeatures, R.id.aboutus};
        Class<?>[] screens = {MainActivity.class, MainActivity.class, StickyNotes.class, Fav_list.class,
                ProScreen.class, Aboutus.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building each target from the recorded intent catches a screen that fails on create
            // with the extras its tile sends.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void weeklyAlarmIsSetOncePrivacyLinkOpensAndExitAsksFirst() {
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The repeat interval is seven days in milliseconds.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(FirstRunReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        home.getSystemService(AlarmManager.class).cancel(alarm.operation);
        Robolectric.buildActivity(FirstScreen.class).setup();
        // After the first alarm is cancelled, a second FirstScreen schedules nothing, so a later
        // launch does not set the alarm again.
        assertEquals(0, alarms.getScheduledAlarms().size());

        home.findViewById(R.id.privacy).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The privacy button sends a VIEW intent for the fixed policy address.
        assertEquals("http://www.appvendor.example/privacy-policy.html", link.getDataString());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back shows a confirmation, and its positive button finishes the activity once the looper
        // idles.
        assertTrue(home.isFinishing());
    }
}
