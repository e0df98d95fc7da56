/*
 * Exercises the favourites list: the copy, share, edit and delete icons on each card, the row menu
 * that a tap on the card text opens, and delete-all leading to the empty screen. Quotes are
 * inserted into FavouritesDatabase before the activity is built, and their insert order matches
 * the card positions that the checks use. Cards are reached by adapter position and touched by
 * motion events dispatched at the window root, so the real touch path and the gesture handling
 * both run. After each delete the database is read again to see what remains.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.FavouritesDatabase;

import com.prodatadoctor.CoolTextStyles.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** A finger on the middle of the view, through the window, as a user touches it. */
    static void touch(View target, int action) {
        // The point is the view's location in its window plus half its size, because the event
        // goes to the root view, which routes it to whatever child lies under that point.
        int[] at = new int[2];
        target.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, 0);
        target.getRootView().dispatchTouchEvent(event);
        // View posts its click on ACTION_UP, so the looper is idled before the next event or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second apart, as a user's taps are (closer ones are a double tap). */
    static void tap(View target) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(target, MotionEvent.ACTION_DOWN);
        touch(target, MotionEvent.ACTION_UP);
    }

    /**
     * Reads the text of the first item of the primary clip; it throws if nothing has been copied
     * yet.
     */
    static String clip(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Presses the latest appcompat dialog's button; its handler answers on the main looper. */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets that answer, such as a delete, finish before the caller checks the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The quotes are inserted in argument order before Fav_list exists, so it loads all of them on
     * create.
     */
    private static Fav_list open(String... texts) {
        Context context = RuntimeEnvironment.getApplication();
        for (String text : texts) {
            new FavouritesDatabase(context).insertQuote(text);
        }
        return Robolectric.buildActivity(Fav_list.class).setup().get();
    }

    private static View card(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.card_recycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only cards on screen can be reached this way.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void cardIconsAndRowMenuActOnTheirFavourite() {
        Fav_list favourites = open("one", "two", "three");

        tap(card(favourites, 0, R.id.CopyButton1));
        // Copy puts exactly the card's quote on the clipboard and shows a dialog, whose OK button
        // closes it.
        assertEquals("one", clip(favourites));
        android.app.Dialog copied = ShadowDialog.getLatestDialog();
        copied.findViewById(R.id.OkButton).performClick();
        assertFalse(copied.isShowing());

        tap(card(favourites, 1, R.id.ShareButton1));
        // Share sends the quote of the card it was pressed on, here card 1 with "two".
        assertEquals("two", shadowOf(favourites).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        tap(card(favourites, 2, R.id.EditButton1));
        Intent edit = shadowOf(favourites).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Edit starts the editor with the quote in the textViewText extra, the same extra that the
        // styles screen uses.
        assertEquals("three", edit.getStringExtra("textViewText"));

        tap(card(favourites, 0, R.id.DeleteButton1));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("two", "three"), new FavouritesDatabase(favourites).getAllQuotes());
        // Once the deletion of card 0 is confirmed, two and three remain, and the adapter count
        // drops to 2 without the screen being rebuilt.
        assertEquals(2, ((RecyclerView) favourites.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());

        // a tap on the card's text opens the row menu
        tap(card(favourites, 1, R.id.tv_fav));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Copy", menu.getListView().getAdapter().getItem(0));
        menu.getListView().performItemClick(null, 0, 0);
        // Menu item 0 is Copy, and the copied text starts with the quote followed by a newline, so
        // more text follows the quote itself.
        assertTrue(clip(favourites).startsWith("three\n"));
        tap(card(favourites, 1, R.id.tv_fav));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Menu item 1 shares text that begins the same way.
        assertTrue(shadowOf(favourites).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("three\n"));
        tap(card(favourites, 1, R.id.tv_fav));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Menu item 2 asks before deleting; confirming removes "three" and finishes the activity.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("two"), new FavouritesDatabase(favourites).getAllQuotes());
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void deleteAllEmptiesTheListWhichShowsItsStartButton() {
        Fav_list favourites = open("one", "two");
        favourites.findViewById(R.id.delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Delete-all asks first and, once confirmed, empties the whole table.
        assertTrue(new FavouritesDatabase(favourites).getAllQuotes().isEmpty());

        Intent again = shadowOf(favourites).getNextStartedActivity();
        // Delete-all then starts Fav_list again; built from that intent over an empty table, it
        // shows NoJokes, whose start button leads to MainActivity.
        Fav_list empty = Robolectric.buildActivity(Fav_list.class, again).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.NoJokes).getVisibility());
        empty.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }
}
