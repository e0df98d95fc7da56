/*
 * Robolectric tests for ProScreen's tabbed text styles. open builds a new ProScreen, selects one
 * tab and returns that tab's fragment. view finds a row's widgets by resource name with the row
 * number as a suffix. rowActions runs one row through every action it offers: live preview, copy,
 * share, WhatsApp, favourites, adding a sticky note, the menu, and editing in EditActivity. The
 * field screen is shared state: each open replaces it, and view and the later checks always use
 * the latest screen.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prodatadoctor.CoolTextStyles.R;

import java.util.Collections;
import java.util.function.UnaryOperator;

import app.fonts.FavouritesDatabase;
import app.fonts.StyleFragment;
import app.fonts.TextStylesFragment;
import data.NotesDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StyleTabsTest {
    /**
     * This is reassigned by every open call. Anything taken from an earlier screen, such as a
     * ShadowActivity, goes stale once a tab is reopened.
     */
    private ProScreen screen;

    private Fragment open(int page) {
        screen = Robolectric.buildActivity(ProScreen.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(page).select();
        shadowOf(Looper.getMainLooper()).idle();
        // This assumes the fragment manager lists the tab fragments in tab order, so index page is
        // the selected tab.
        return screen.getSupportFragmentManager().getFragments().get(page);
    }

    private View view(Fragment tab, String name, int row) {
        // Row 1 uses the bare name and later rows add the number, so row 1 is "text", row 2 is
        // "text2" and row 20 is "text20".
        return tab.getView().findViewById(screen.getResources().getIdentifier(row == 1 ? name : name + row, "id",
                screen.getPackageName()));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Every row action of one row, through the tab's own views, ending in the editor's restyle. */
    private void rowActions(Fragment tab, int rows, int row, UnaryOperator<String> style, String defaultText, int source) {
        ShadowActivity shadow = shadowOf(screen);
        EditText input = (EditText) tab.getView().findViewById(R.id.text_input);
        // The row's placeholder text is saved before the input changes. It is stored later as a
        // favourite that a reopened screen must show.
        String first = text(view(tab, "text", row));
        input.setText("");
        String[] shown = new String[rows + 1];
        // With empty input every row shows its own placeholder. Index 0 of shown stays unused so
        // that indexes match row numbers.
        for (int n = 1; n <= rows; n++) shown[n] = text(view(tab, "text", n));
        input.setText(defaultText);
        // The tab's default text must give the same row text as empty input.
        assertEquals(shown[row], text(view(tab, "text", row)));
        input.setText("12");
        // Real input must change every row, not only the row under test.
        for (int n = 1; n <= rows; n++) assertNotEquals(shown[n], text(view(tab, "text", n)));
        // The style functions return HTML. The row shows the text after Html.fromHtml, so that
        // text is what copy, share and notes must carry.
        String styled = Html.fromHtml(style.apply("12")).toString();
        assertEquals(styled, text(view(tab, "text", row)));

        view(tab, "copy", row).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(styled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.OkButton).isShown());

        for (int share = 1; share <= 2; share++) {
            view(tab, "share", row).performClick();
            Intent sent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(styled, sent.getStringExtra(Intent.EXTRA_TEXT));
            shadow.receiveResult(sent, Activity.RESULT_OK, null);
            // The first share result shows no dialog with bawesome, while the second one does. The
            // check compares the share count with whether that view exists in the latest dialog.
            assertEquals(share == 2, ShadowDialog.getLatestDialog().findViewById(R.id.bawesome) != null);
        }

        view(tab, "whatsapp", row).performClick();
        assertEquals("WhatsApp is not installed in your device.", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp in the shadow package manager is enough for the
        // row to send directly to it instead of showing the toast.
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        view(tab, "whatsapp", row).performClick();
        Intent sent = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(styled, sent.getStringExtra(Intent.EXTRA_TEXT));

        ImageView favourite = (ImageView) view(tab, "add_fav", row);
        favourite.performClick();
        assertEquals(Collections.singletonList(styled), new FavouritesDatabase(screen).getAllQuotes());
        // A new screen shows stored favourites at once and once the row shows its text; a tap removes one.
        new FavouritesDatabase(screen).insertQuote(first);
        // source minus 3 gives the tab index, so source 3 is tab 0 and source 4 is tab 1. This
        // builds a new screen, which reloads favourites from the database.
        Fragment again = open(source - 3);
        favourite = (ImageView) view(again, "add_fav", row);
        assertEquals(R.drawable.favourite_fill, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        ((EditText) again.getView().findViewById(R.id.text_input)).setText("12");
        // The icon stays filled because the styled "12" text was stored by the earlier click.
        assertEquals(R.drawable.favourite_fill, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        // One tap removes only this styled text. The placeholder stored above stays in the
        // database.
        assertFalse(new FavouritesDatabase(screen).getAllQuotes().contains(styled));
        assertEquals(R.drawable.favourite_blank, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        View note = view(again, "add_notes", row);
        note.performClick();
        assertTrue(new NotesDbHelper(screen).getNotes().contains(styled));
        // The note button disables itself after adding, so the same text can't be added twice from
        // this row.
        assertFalse(note.isEnabled());
        assertEquals("Added to Sticky Notes.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The shadow must be taken again because open replaced screen.
        shadow = shadowOf(screen);
        shadow.clickMenuItem(R.id.menuItemAbout);
        assertEquals(Aboutus.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.shareapp);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // editSelectionIndex is static and survives across tests. Setting it to 0 first proves
        // that the select click is what sets it to source.
        MainActivity.editSelectionIndex = 0;
        view(again, "select", row).performClick();
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(source, MainActivity.editSelectionIndex);
        assertEquals(row, edit.getIntExtra("position", 0));
        assertEquals(styled, edit.getStringExtra("textViewText"));
        // The editor receives the styled text, but its dialog is filled with the raw input "12".
        // Pressing ok runs the same style over the new input.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edittext);
        assertEquals("12", field.getText().toString());
        field.setText("34");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(Html.fromHtml(style.apply("34")).toString(), text(editor.findViewById(R.id.text)));
    }

    @Test
    public void letterTabRowActions() {
        // Letter tab: 20 rows. The last row uses flowerText, the default text is "Add Text Here"
        // and the source index is 3.
        rowActions(open(0), 20, 20, TextStylesFragment::flowerText, "Add Text Here", 3);
    }

    @Test
    public void numberTabRowActionsAndTabColours() {
        Fragment tab = open(1);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        // On tab 1 the toolbar takes colour one and the status bar colour three. Going back to tab
        // 0 changes the toolbar to colour four.
        assertEquals(ContextCompat.getColor(screen, R.color.one),
                ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(screen, R.color.three), screen.getWindow().getStatusBarColor());
        // Number tab: 15 rows. The first row uses keycap style, the default text is "6789" and the
        // source index is 4.
        rowActions(tab, 15, 1, StyleFragment::toKeycapStyle, "6789", 4);
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(0).select();
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(ContextCompat.getColor(screen, R.color.four),
                ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor());
    }
}
