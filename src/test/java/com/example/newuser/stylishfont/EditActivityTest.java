/*
 * Drives the editor screen the way a user reaches it, from a style row or from a favourite card,
 * then clicks its tools and checks the canvas, the saved and shared images and the exit prompt.
 * open() leaves the built editor in the editor field, and the tests read views from it afterwards.
 * Dialogs are found through the latest-dialog shadows, so each lookup must come right after the
 * click that shows that dialog. MainActivity.inputText and editSelectionIndex are static, so their
 * values outlive any one activity, and the last case sets them explicitly before it starts any
 * screen.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prodatadoctor.CoolTextStyles.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.fonts.FavouritesDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * Holds the EditActivity built from the intent the previous screen recorded; open() assigns
     * it, and the favourite case assigns it directly.
     */
    private EditActivity editor;

    /** The free screen's first row opens the editor; its text dialog is confirmed as prefilled. */
    private TextView open() {
        // setup() runs the lifecycle through resume, and the next line relies on
        // MainActivity.inputText being assigned by then.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.inputText.setText("Hi");
        ((LinearLayout) main.findViewById(R.id.style_rows)).getChildAt(0).performClick();
        // A click only records the start on the main activity's shadow; building the editor from
        // that recorded intent gives it the same extras a device would deliver, and creating it
        // shows the prefilled text dialog.
        editor = Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Idling the main looper runs the work that confirming the dialog posted, before the text
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(R.id.text);
    }

    /**
     * Shadows record which resource a Drawable was inflated from, so backgrounds and frames are
     * compared by resource id rather than by pixels.
     */
    private int resource(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void toolsRestyleTheCanvas() {
        TextView text = open();
        View canvas = editor.findViewById(R.id.linn1);
        editor.findViewById(R.id.color_text).performClick();
        // The colour picker's content view is a GridView, and clicking position 5 must apply
        // exactly the colour its adapter holds at that position.
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        grid.performItemClick(null, 5, 0);
        assertEquals(grid.getItemAtPosition(5), text.getCurrentTextColor());
        for (int i = 0; i < 9; i++) editor.findViewById(R.id.increase_text).performClick();
        // getTextSize returns pixels, so dividing by scaledDensity brings it back to sp; the 0.01
        // tolerance absorbs float rounding. Nine increases must end at 70 sp.
        assertEquals(70f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        for (int i = 0; i < 11; i++) editor.findViewById(R.id.decrease_text).performClick();
        // Eleven decreases from 70 sp must end at 20 sp, so a change to the size step or to any
        // lower limit shows up here.
        assertEquals(20f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        editor.findViewById(R.id.pattern3).performClick();
        // A pattern replaces the canvas background.
        assertEquals(R.drawable.b3, resource(canvas.getBackground()));
        editor.findViewById(R.id.image1).performClick();
        // An image also goes to the background, so it replaces the pattern chosen just before.
        assertEquals(R.drawable.wallpaper, resource(canvas.getBackground()));
        editor.findViewById(R.id.frame3).performClick();
        // Frames use the foreground layer, which is drawn over whatever background is set.
        assertEquals(R.drawable.f3, resource(canvas.getForeground()));

        // Reset asks first; after its positive button and an idle, the background must be cleared,
        // the foreground must be back to the border drawable, and the text must be the intent's
        // original text.
        editor.findViewById(R.id.reset).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(canvas.getBackground());
        assertEquals(R.drawable.border, resource(canvas.getForeground()));
        assertEquals(editor.getIntent().getStringExtra("textViewText"), text.getText().toString());

        // Navigation clicks only record intents, and getNextStartedActivity consumes them in
        // order, so each check reads the intent of the click just before it.
        ShadowActivity shadow = shadowOf(editor);
        editor.findViewById(R.id.aboutus).performClick();
        assertEquals(Aboutus.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        editor.findViewById(R.id.home).performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(FirstScreen.class.getName(), home.getComponent().getClassName());
        // A pattern is applied just before back, so there is an edit for the exit prompt to refer
        // to; the editor is finishing only after the prompt's positive button and an idle.
        editor.findViewById(R.id.pattern1).performClick();
        editor.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to exit without saving?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesJpegThroughMediaStoreAndShareSendsPng() throws Exception {
        TestWork.forgetFileProviderPaths();
        open();
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The resolver hands out this stream for the first row inserted under the external images
        // URI, so the bytes the save writes are captured in saved.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        editor.findViewById(R.id.save).performClick();
        // The first recorded insert carries the MediaStore columns that the save chose.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The captured bytes must begin with the two marker bytes every JPEG file starts with,
        // which shows the bitmap was really compressed as JPEG and not only labelled as JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(saved.toByteArray(), 2));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.findViewById(R.id.OkButton).isShown());
        // Cancel closes the save confirmation before the share click.
        done.findViewById(R.id.CancelButton).performClick();

        editor.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser that wraps the actual send intent in EXTRA_INTENT, so the image
        // URI is read from that inner intent.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus ".provider", so the image is shared as a content
        // URI through the app's file provider.
        assertEquals(editor.getPackageName() + ".provider", stream.getAuthority());
        File png = new File(editor.getExternalFilesDir(Environment.DIRECTORY_DCIM), "my_images/Image_123.png");
        // Bytes 1 to 3 of every PNG file spell "PNG", so this checks both the fixed file name
        // under external DCIM/my_images and the file's format.
        assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, "US-ASCII"));
    }

    @Test
    public void favouriteEditShowsTheConfirmedTextAsTyped() {
        // No free screen opened yet, and the last editor came from a tab.
        MainActivity.inputText = null;
        // With no styles screen and a leftover index of 3, the editor has only the favourite's
        // intent to take its text from.
        MainActivity.editSelectionIndex = 3;
        // The quote is stored before Fav_list is built, so the list loads it on create, and the
        // idle lets the first card lay out.
        new FavouritesDatabase(RuntimeEnvironment.getApplication()).insertQuote("Fav");
        Fav_list favourites = Robolectric.buildActivity(Fav_list.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = favourites.findViewById(R.id.card_recycler_view);
        list.getChildAt(0).findViewById(R.id.EditButton1).performClick();
        editor = Robolectric.buildActivity(EditActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edittext);
        // The dialog must be prefilled with the stored quote.
        assertEquals("Fav", field.getText().toString());
        field.setText("Fav <b>1</b>");
        dialog.findViewById(R.id.ok).performClick();
        // Markup must come back verbatim, so the editor shows the tags as plain characters and
        // does not parse them into styles.
        assertEquals("Fav <b>1</b>", ((TextView) editor.findViewById(R.id.text)).getText().toString());
    }
}
