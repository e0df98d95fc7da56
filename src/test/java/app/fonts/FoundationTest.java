/*
 * Robolectric tests for several small pieces: the favourites database, the colour grid, the
 * message dialog helper and the file explorer adapter, each checked through what it stores or
 * draws.
 */
package app.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prodatadoctor.CoolTextStyles.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesKeepOrderAndDeleteByText() {
        FavouritesDatabase db = new FavouritesDatabase(context);
        db.insertQuote("a");
        db.insertQuote("b");
        db.insertQuote("a");
        assertEquals(Arrays.asList("a", "b", "a"), db.getAllQuotes());
        // Both rows holding a are removed, so deletion matches every row with that text, not only
        // the first.
        db.deleteQuote("a");
        assertEquals(Arrays.asList("b"), db.getAllQuotes());
        db.deleteAll();
        assertTrue(db.getAllQuotes().isEmpty());
    }

    @Test
    public void colorGridDrawsCellZeroAsNoColour() {
        GridView grid = (GridView) ColorPalette.createColorGrid(context);
        assertEquals(ColorPalette.buildColorList().size(), grid.getAdapter().getCount());
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid);
        // Cell 0 shows the no_shadow drawable rather than a colour, which marks no colour chosen.
        assertEquals(R.drawable.no_shadow, shadowOf(first.getBackground()).getCreatedFromResId());
        TextView red = (TextView) grid.getAdapter().getView(3, null, grid);
        // Cell 3 must be a plain ColorDrawable of hue 0 at full saturation and value.
        assertEquals(ColorPalette.hsvToColor(0f, 1f, 1f),
                ((android.graphics.drawable.ColorDrawable) red.getBackground()).getColor());
    }

    @Test
    public void messageDialogShowsMessageWithOk() {
        // An AppCompat AlertDialog needs an AppCompat theme, so the application context is wrapped
        // with one.
        DialogUtils.showMessageDialog(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light),
                "t", "Backup restored", "d");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the second argument is checked: it is shown as the message, next to an OK positive
        // button.
        assertEquals("Backup restored", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void fileExplorerRowsShowNameAndIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first path names a file and the second its folder, and the rows are expected in that
        // order.
        FileExplorerAdapter adapter = new FileExplorerAdapter(activity,
                Arrays.asList("/sdcard/Backup/notes.json", "/sdcard/Backup"));
        android.view.View file = adapter.getView(0, null, null);
        android.view.View folder = adapter.getView(1, null, null);
        // Rows show only the last path segment.
        assertEquals("notes.json", ((TextView) file.findViewById(R.id.nameFol)).getText().toString());
        assertEquals("Backup", ((TextView) folder.findViewById(R.id.nameFol)).getText().toString());
        assertEquals(R.drawable.ic_file, shadowOf(((ImageView) file.findViewById(R.id.imgFol)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.folder, shadowOf(((ImageView) folder.findViewById(R.id.imgFol)).getDrawable()).getCreatedFromResId());
    }
}
