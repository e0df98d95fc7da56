/*
 * Runs the screen where one sticky note is created, viewed or restyled, and stores it in two
 * places when saved. onCreate finds every view, wires the click handlers, loads ten typefaces and
 * opens SQLite handles through NotesDbHelper. When the Intent carries a noteId, onCreate also
 * restores the note's text and its colour, font, pin and size from string extras. The toolbar
 * toggles share 0/1 flags so that opening one picker closes the others, and each picker handler
 * highlights its choice, applies it to the note and keeps its index in a field. Saving writes
 * those indices as strings into the SQLite notes table and then mirrors them into a FontItem,
 * which is written through AppDatabase on a background thread; style changes and typing set
 * unsavedChanges, which makes the back button ask before leaving.
 */
package com.example.newuser.stylishfont;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.example.newuser.stylishfont.database.AppDatabase;
import com.prodatadoctor.CoolTextStyles.R;

import app.fonts.FontItem;
import app.fonts.PreferenceUtils;
import data.NotesDbHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds all editing state in fields that the click handlers, the seek bar listener and
 * saveNoteToDatabase share, so a choice made in any picker reaches the save only through these
 * fields.
 */
public class Edit_StickyNotes extends Activity {

    /**
     * Pin graphic shown on the note itself. applyPinBullet swaps its background drawable, typing
     * while the keyboard is up hides it, and it appears again once the keyboard closes.
     */
    ImageView pinImage;
    /**
     * doneButton appears only while typing with the keyboard up, and a tap on it hides the
     * keyboard. editButton appears for a note opened in view-only mode and switches the screen
     * into edit mode.
     */
    ImageView doneButton, editButton;
    Button saveButton;
    /**
     * Toolbar cells. The cell whose picker is open carries the borderwhite background and the rest
     * are set to 0, so every opening toggle resets all six. backgroundPanel marks the picker
     * opened by backgroundButton, and savePanel is highlighted by saveNote.
     */
    LinearLayout savePanel, fontPanel, backgroundPanel, colourPanel, sizePanel, pinPanel;
    /**
     * Frames around the fifteen text-colour swatches. After selectTextColourN runs, frame N holds
     * border1 and the other fourteen hold no background.
     */
    LinearLayout textColourOption1, textColourOption2, textColourOption3, textColourOption4, textColourOption5, textColourOption6, textColourOption7, textColourOption8, textColourOption9, textColourOption10, textColourOption11, textColourOption12, textColourOption13, textColourOption14, textColourOption15;
    /**
     * Frames around the fifteen background choices. They follow the same one-highlighted rule,
     * driven by the selectBackgroundN handlers.
     */
    LinearLayout backgroundOption1, backgroundOption2, backgroundOption3, backgroundOption4, backgroundOption5, backgroundOption6, backgroundOption7, backgroundOption8, backgroundOption9, backgroundOption10, backgroundOption11, backgroundOption12, backgroundOption13, backgroundOption14, backgroundOption15;
    /**
     * Frames around the ten pin choices. After selectPinN runs, only frame N carries border1.
     */
    LinearLayout pinOption1, pinOption2, pinOption3, pinOption4, pinOption5, pinOption6, pinOption7, pinOption8, pinOption9, pinOption10;
    /**
     * Note body. Its background resource becomes R.color.noteN for background choice N, both when
     * a picker is tapped and when a saved note is restored.
     */
    RelativeLayout noteBackgroundLayout;
    /**
     * Picker toolbar. It is visible for a new note or for one opened with fromEdit, and it stays
     * hidden in view-only mode until showEditMode reveals it.
     */
    LinearLayout toolsPanel;
    /**
     * Note text field. Every text style (typeface, colour, size) is applied to this one view, and
     * its text is saved as the name column.
     */
    private EditText titleEdit;
    /**
     * Root view whose global layout events drive the keyboard-height check set up in onCreate.
     */
    LinearLayout contentLayout;
    /**
     * Horizontal pickers: fontScroll holds the typefaces, pinScroll the pins, and colourScroll is
     * the list toggled by backgroundButton.
     */
    HorizontalScrollView fontScroll, pinScroll, colourScroll;
    /**
     * Text-colour picker. textColourButton shows and hides it, and colourPanelOpen tracks whether
     * it is open.
     */
    LinearLayout colourPanelContent;
    /**
     * Holder for the size seek bar. toggleSizePanel shows and hides it, and sizePanelOpen tracks
     * its state.
     */
    LinearLayout sizeSeekBarPanel;
    /**
     * Its progress value is used directly as a text size in sp.
     */
    SeekBar textSizeSeekBar;
    /**
     * Object from AppDatabase.getInstance. saveNoteToDatabase writes the FontItem copy of the note
     * through its noteDao on a background thread.
     */
    AppDatabase noteDatabase;
    ImageView promoImage;
    /**
     * Tap targets for the ten pin choices. onCreate binds pinImageN to selectPinN by matching
     * number.
     */
    ImageView pinImage1, pinImage2, pinImage3, pinImage4, pinImage5, pinImage6, pinImage7, pinImage8, pinImage9, pinImage10;
    /**
     * Background tap targets. They are listed out of order here, but onCreate binds each
     * NoteColorN view to selectBackgroundN by its number.
     */
    ImageView noteColorButton1, noteColorButton3, noteColorButton4, noteColorButton5, noteColorButton6, noteColorButton7, noteColorButton8, noteColorButton9, noteColorButton10, noteColorButton11, noteColorButton12, noteColorButton13, noteColorButton14, noteColorButton15, noteColorButton2;
    /**
     * Swatches bound in onCreate to selectTextColourN with the same number.
     */
    ImageView colorSwatch1, colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5, colorSwatch6, colorSwatch7, colorSwatch8, colorSwatch9, colorSwatch10, colorSwatch11, colorSwatch12, colorSwatch13, colorSwatch14, colorSwatch15;
    /**
     * Font name labels. loadFonts draws each one in its own typeface, and a tap calls selectFontN.
     */
    TextView fontLabel1, fontLabel2, fontLabel3, fontLabel4, fontLabel5, fontLabel6, fontLabel7, fontLabel8, fontLabel9, fontLabel10;
    /**
     * Toolbar buttons. Each is bound in onCreate to the toggle for its picker, except saveButton,
     * which goes to saveNote.
     */
    Button pinButton, backgroundButton, textColourButton, textFontButton, textSizeButton;
    /**
     * Typefaces for font choices 1 to 10. They stay null until loadFonts runs, and applyFont and
     * the restore code in onCreate both read them, so both depend on loadFonts having run first.
     */
    Typeface fontTypeface1, fontTypeface2, fontTypeface3, fontTypeface4, fontTypeface5, fontTypeface6, fontTypeface7, fontTypeface8, fontTypeface9, fontTypeface10;
    /**
     * Note object mirrored into AppDatabase. It comes from the note_position Intent extra, or
     * saveNoteToDatabase creates it when that extra is absent.
     */
    FontItem currentNote;
    /**
     * Row id of the note in the notes table. -1 means a new note, so saving inserts a row instead
     * of updating one and onCreate skips restoring styles.
     */
    private int noteId = -1;
    /**
     * Text size in sp. It starts as the EditText's pixel size divided by scaledDensity and is
     * later set by the seek bar or by the size extra; for example, 48 px at scaledDensity 3.0
     * gives 16.0.
     */
    float currentTextSize;
    boolean editingExisting;
    SharedPreferences appPrefs, paymentPrefs;
    Boolean paymentChecked;
    int prefKey;
    /**
     * Smallest size the seek bar applies: any progress below 8 shows the text at 8 sp.
     */
    int minTextSize = 8;
    /**
     * Saved choices: colourIndex for the background (1-15), pinIndex (1-10), textColourIndex
     * (1-15) and fontIndex (1-10). 0 means nothing has been picked yet, and every apply method
     * leaves the view untouched for 0.
     */
    int colourIndex = 0, pinIndex = 0, textColourIndex = 0, fontIndex = 0;
    /**
     * Each flag is 1 while its picker is open and 0 otherwise. Opening any picker hides the other
     * four and sets their flags to 0, so tapping a button whose flag is 1 always closes that same
     * picker.
     */
    int colourScrollOpen = 0, pinScrollOpen = 0, colourPanelOpen = 0, sizePanelOpen = 0, fontScrollOpen = 0;
    /**
     * Becomes 1 after any style change, size change or typed text once the watcher is installed.
     * onBackPressed asks for confirmation only when it is 1.
     */
    int unsavedChanges = 0;


    /**
     * Write handle from NotesDbHelper, opened in onCreate and closed in onDestroy. It performs the
     * insert or update on the notes table.
     */
    private SQLiteDatabase writeDatabase;
    /**
     * Read handle from the same helper, opened and closed alongside writeDatabase.
     */
    private SQLiteDatabase readDatabase;
    NotesDbHelper dbHelper;

    /**
     * Click handler for NoteColor6. The previous choice is not kept, so all fifteen frames are
     * reset and frame 6 alone gets border1; without the resets, two frames would stay highlighted.
     * The body then takes note6, and colourIndex becomes 6, which is the value later saved in the
     * COLOUR column.
     */
    private void selectBackground6(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);


        backgroundOption6.setBackgroundResource(R.drawable.border1);


        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        // The colour is applied before the index is stored. The two steps do not depend on each
        // other, but both must happen for what is shown to match what is saved.
        applyBackgroundColour(6);
        colourIndex = 6;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 7. It resets every frame, highlights frame 7, paints the body
     * with note7, stores 7 for the COLOUR column and marks the note unsaved.
     */
    private void selectBackground7(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);


        backgroundOption7.setBackgroundResource(R.drawable.border1);

        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(7);
        colourIndex = 7;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 8. It follows the same reset-then-highlight pattern, so frame
     * 8 is the only framed option, the body shows note8, and colourIndex is 8.
     */
    private void selectBackground8(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);


        backgroundOption8.setBackgroundResource(R.drawable.border1);


        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(8);
        colourIndex = 8;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 9. The body takes note9, frame 9 is highlighted, and a later
     * save writes the string 9 to the COLOUR column.
     */
    private void selectBackground9(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);

        backgroundOption9.setBackgroundResource(R.drawable.border1);


        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(9);
        colourIndex = 9;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 10. It clears all frames, frames option 10, applies note10 and
     * records colourIndex 10 along with the unsaved flag.
     */
    private void selectBackground10(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);


        backgroundOption10.setBackgroundResource(R.drawable.border1);


        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(10);
        colourIndex = 10;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 11. Only frame 11 keeps border1 afterwards; the body uses
     * note11 and the index saved is 11.
     */
    private void selectBackground11(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);


        backgroundOption11.setBackgroundResource(R.drawable.border1);


        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(11);
        colourIndex = 11;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 12. It resets the fifteen frames, highlights the twelfth, sets
     * note12 on the body and stores 12.
     */
    private void selectBackground12(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);


        backgroundOption12.setBackgroundResource(R.drawable.border1);


        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(12);
        colourIndex = 12;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 13. It leaves frame 13 as the single highlighted option, shows
     * note13 and sets colourIndex to 13 before marking the note unsaved.
     */
    private void selectBackground13(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);


        backgroundOption13.setBackgroundResource(R.drawable.border1);


        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(13);
        colourIndex = 13;
        unsavedChanges = 1;
    }

    /**
     * Opens or closes the pin picker. When pinScrollOpen is 0, it shows pinScroll, hides the font,
     * size, text-colour and background pickers, sets their flags to 0 and moves the borderwhite
     * highlight to pinPanel. When pinScrollOpen is 1, it hides pinScroll and clears pinPanel's
     * highlight only.
     */
    private void togglePinPanel(View view) {

        if (pinScrollOpen == 0) {
            // view.VISIBLE reads the static View constant through the clicked view, so it is the
            // same value as View.VISIBLE.
            pinScroll.setVisibility(view.VISIBLE);
            fontScroll.setVisibility(view.GONE);
            sizeSeekBarPanel.setVisibility(View.GONE);
            pinScrollOpen = 1;
            colourPanelContent.setVisibility(View.GONE);
            colourScroll.setVisibility(view.GONE);
            // Each check only turns a 1 into a 0, so after these four checks every other flag is
            // 0, whatever it held before.
            if (colourScrollOpen == 1) {
                colourScrollOpen = 0;
            }
            if (colourPanelOpen == 1) {
                colourPanelOpen = 0;
            }
            if (sizePanelOpen == 1) {
                sizePanelOpen = 0;
            }
            if (fontScrollOpen == 1) {
                fontScrollOpen = 0;
            }

            backgroundPanel.setBackgroundResource(0);
            fontPanel.setBackgroundResource(0);
            sizePanel.setBackgroundResource(0);
            savePanel.setBackgroundResource(0);
            colourPanel.setBackgroundResource(0);
            pinPanel.setBackgroundResource(R.drawable.borderwhite);


        } else if (pinScrollOpen == 1) {
            // Closing touches only this picker and its cell, leaving the other cells and flags as
            // they were.
            pinScroll.setVisibility(view.GONE);
            pinPanel.setBackgroundResource(0);

            pinScrollOpen = 0;
        }

    }


    /**
     * Handler for background choice 14. It resets all fifteen frames, puts border1 on frame 14,
     * paints note14 and stores 14 in colourIndex.
     */
    private void selectBackground14(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);


        backgroundOption14.setBackgroundResource(R.drawable.border1);


        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(14);
        colourIndex = 14;
        unsavedChanges = 1;
    }

    /**
     * Handler for background choice 15, the last option. It clears frames 1 to 14, highlights
     * frame 15, applies note15 and records 15.
     */
    private void selectBackground15(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);


        backgroundOption15.setBackgroundResource(R.drawable.border1);


        applyBackgroundColour(15);
        colourIndex = 15;
        unsavedChanges = 1;
    }

    /**
     * Click handler for swatch color1. The fifteen frames are reset so that only frame 1 keeps
     * border1, titleEdit takes colour text1 through applyTextColour, and textColourIndex becomes
     * 1, the value saved in the textcolour column. The unsaved flag makes leaving ask for
     * confirmation.
     */
    private void selectTextColour1(View view) {


        textColourOption1.setBackgroundResource(R.drawable.border1);


        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(1);
        textColourIndex = 1;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 2. Frame 2 alone is highlighted, the text turns text2, and index 2
     * is kept for the save.
     */
    private void selectTextColour2(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(R.drawable.border1);


        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(2);
        textColourIndex = 2;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 3. It resets the frames, highlights the third, applies text3 and
     * records textColourIndex 3.
     */
    private void selectTextColour3(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(R.drawable.border1);


        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(3);
        textColourIndex = 3;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 4. It leaves frame 4 as the only framed swatch, sets text4 on the
     * note text and stores 4.
     */
    private void selectTextColour4(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);


        textColourOption4.setBackgroundResource(R.drawable.border1);


        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(4);
        textColourIndex = 4;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 5. The note text takes text5, frame 5 carries the highlight, and 5
     * is saved as the textcolour value.
     */
    private void selectTextColour5(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);


        textColourOption5.setBackgroundResource(R.drawable.border1);


        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(5);
        textColourIndex = 5;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 6. It clears all swatch frames, frames the sixth, applies text6 and
     * sets the index and unsaved flag.
     */
    private void selectTextColour6(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);


        textColourOption6.setBackgroundResource(R.drawable.border1);


        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(6);
        textColourIndex = 6;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 7. It resets and then highlights frame 7, colours the text with
     * text7 and stores 7.
     */
    private void selectTextColour7(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);


        textColourOption7.setBackgroundResource(R.drawable.border1);


        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(7);
        textColourIndex = 7;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 8. Only frame 8 keeps border1, titleEdit shows text8, and
     * textColourIndex becomes 8.
     */
    private void selectTextColour8(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);


        textColourOption8.setBackgroundResource(R.drawable.border1);


        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(8);
        textColourIndex = 8;
        unsavedChanges = 1;
    }

    /**
     * Save handler. The save cell is highlighted first. The title is trimmed, so a title of only
     * spaces counts as blank: that case shows the Enter Details dialog and writes nothing.
     * Otherwise saveNoteToDatabase runs, RESULT_OK is set, and a dialog that cannot be cancelled
     * waits for OK before leaving.
     */
    private void saveNote(View view) {

        backgroundPanel.setBackgroundResource(0);
        fontPanel.setBackgroundResource(0);
        sizePanel.setBackgroundResource(0);
        savePanel.setBackgroundResource(R.drawable.borderwhite);
        colourPanel.setBackgroundResource(0);
        pinPanel.setBackgroundResource(0);


        // trim removes leading and trailing whitespace, so a title such as two spaces then x
        // becomes x and passes the check, while a title of spaces alone fails it.
        if (!titleEdit.getText().toString().trim().equals("")) {
            // The SQLite write inside this call finishes before the dialog is built. The
            // AppDatabase write runs later on a background thread.
            saveNoteToDatabase();
            setResult(RESULT_OK);
            AlertDialog.Builder alerrt = new AlertDialog.Builder(Edit_StickyNotes.this);
            // Not cancellable, so back or an outside tap cannot dismiss it; only OK moves on.
            alerrt.setCancelable(false);
            alerrt.setMessage("Your Note is successfully saved.");
            alerrt.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Edit_StickyNotes.this, StickyNotes.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a StickyNotes screen is already in the
                    // task, every activity above it is removed, this one included. The Intent
                    // carries an EXIT extra set to true.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXIT", true);
                    startActivity(intent);
                }
            });

            AlertDialog alert = alerrt.create();
            alert.show();
        } else {
            AlertDialog.Builder alerrt = new AlertDialog.Builder(Edit_StickyNotes.this);
            alerrt.setCancelable(false);
            alerrt.setMessage("Enter Details.");
            alerrt.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismissing this prompt leaves the editor open with its text and styles as
                    // they were.
                    dialog.cancel();
                }
            });
            AlertDialog alert = alerrt.create();
            alert.show();

        }

    }

    /**
     * Handler for text colour 9. It resets the frames, highlights frame 9, applies text9 and keeps
     * index 9 for the textcolour column.
     */
    private void selectTextColour9(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);

        textColourOption9.setBackgroundResource(R.drawable.border1);


        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(9);
        textColourIndex = 9;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 10. Frame 10 becomes the only highlighted swatch, the text takes
     * text10, and the index becomes 10.
     */
    private void selectTextColour10(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);

        textColourOption10.setBackgroundResource(R.drawable.border1);


        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(10);
        textColourIndex = 10;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 11. It colours titleEdit with text11, frames option 11 alone and
     * records 11 along with the unsaved flag.
     */
    private void selectTextColour11(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);


        textColourOption11.setBackgroundResource(R.drawable.border1);


        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(11);
        textColourIndex = 11;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 12. It clears the other fourteen frames, highlights the twelfth,
     * applies text12 and stores 12.
     */
    private void selectTextColour12(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);


        textColourOption12.setBackgroundResource(R.drawable.border1);


        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(12);
        textColourIndex = 12;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 13. Only frame 13 keeps border1, the note text shows text13, and
     * textColourIndex becomes 13.
     */
    private void selectTextColour13(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);


        textColourOption13.setBackgroundResource(R.drawable.border1);


        textColourOption14.setBackgroundResource(0);
        textColourOption15.setBackgroundResource(0);
        applyTextColour(13);
        textColourIndex = 13;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 14. It resets the frames, highlights frame 14, sets text14 and
     * records 14.
     */
    private void selectTextColour14(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);


        textColourOption14.setBackgroundResource(R.drawable.border1);


        textColourOption15.setBackgroundResource(0);
        applyTextColour(14);
        textColourIndex = 14;
        unsavedChanges = 1;
    }

    /**
     * Handler for text colour 15, the last swatch. It clears frames 1 to 14, frames the fifteenth,
     * applies text15 and stores 15.
     */
    private void selectTextColour15(View view) {


        textColourOption1.setBackgroundResource(0);
        textColourOption2.setBackgroundResource(0);
        textColourOption3.setBackgroundResource(0);
        textColourOption4.setBackgroundResource(0);
        textColourOption5.setBackgroundResource(0);
        textColourOption6.setBackgroundResource(0);
        textColourOption7.setBackgroundResource(0);
        textColourOption8.setBackgroundResource(0);
        textColourOption9.setBackgroundResource(0);
        textColourOption10.setBackgroundResource(0);
        textColourOption11.setBackgroundResource(0);
        textColourOption12.setBackgroundResource(0);
        textColourOption13.setBackgroundResource(0);
        textColourOption14.setBackgroundResource(0);


        textColourOption15.setBackgroundResource(R.drawable.border1);


        applyTextColour(15);
        textColourIndex = 15;
        unsavedChanges = 1;
    }

    /**
     * Click handler for fontLabel1. Unlike the colour and pin pickers, it draws no selection
     * frame. It only sets fontTypeface1 on titleEdit, records fontIndex 1 for the textfont column
     * and marks the note unsaved.
     */
    private void selectFont1(View view) {
        applyFont(1);
        fontIndex = 1;
        unsavedChanges = 1;
    }

    /**
     * Font choice 2: titleEdit takes fontTypeface2, and index 2 is kept for saving.
     */
    private void selectFont2(View view) {
        applyFont(2);
        fontIndex = 2;
        unsavedChanges = 1;
    }

    /**
     * Font choice 3: it applies fontTypeface3 and stores fontIndex 3.
     */
    private void selectFont3(View view) {
        applyFont(3);
        fontIndex = 3;
        unsavedChanges = 1;
    }

    /**
     * Opens or closes the size seek bar. Opening shows sizeSeekBarPanel, hides the text-colour,
     * font, background and pin pickers, sets their flags to 0 and highlights sizePanel alone.
     * Closing hides the seek bar and clears only sizePanel's highlight.
     */
    private void toggleSizePanel(View view) {

        if (sizePanelOpen == 0) {
            sizeSeekBarPanel.setVisibility(view.VISIBLE);
            colourPanelContent.setVisibility(view.GONE);
            fontScroll.setVisibility(view.GONE);
            colourScroll.setVisibility(View.GONE);
            pinScroll.setVisibility(View.GONE);

            sizePanelOpen = 1;
            if (colourScrollOpen == 1) {
                colourScrollOpen = 0;
            }
            if (pinScrollOpen == 1) {
                pinScrollOpen = 0;
            }
            if (colourPanelOpen == 1) {
                colourPanelOpen = 0;
            }
            if (fontScrollOpen == 1) {
                fontScrollOpen = 0;
            }

            backgroundPanel.setBackgroundResource(0);
            fontPanel.setBackgroundResource(0);
            sizePanel.setBackgroundResource(R.drawable.borderwhite);
            savePanel.setBackgroundResource(0);
            colourPanel.setBackgroundResource(0);
            pinPanel.setBackgroundResource(0);


        } else if (sizePanelOpen == 1) {
            // Closing leaves the text at whatever size the seek bar last applied.
            sizeSeekBarPanel.setVisibility(view.GONE);
            sizePanel.setBackgroundResource(0);
            sizePanelOpen = 0;


        }

    }

    /**
     * Font choice 4: it sets fontTypeface4 on the note text and records 4 as the textfont value.
     */
    private void selectFont4(View view) {
        applyFont(4);
        fontIndex = 4;
        unsavedChanges = 1;
    }

    /**
     * Font choice 5: it applies fontTypeface5, stores index 5 and marks the note unsaved.
     */
    private void selectFont5(View view) {
        applyFont(5);
        fontIndex = 5;
        unsavedChanges = 1;
    }

    /**
     * Font choice 6: titleEdit is drawn in fontTypeface6, and fontIndex becomes 6.
     */
    private void selectFont6(View view) {
        applyFont(6);
        fontIndex = 6;
        unsavedChanges = 1;
    }

    /**
     * Font choice 7: it applies fontTypeface7 and keeps 7 for the save.
     */
    private void selectFont7(View view) {
        applyFont(7);
        fontIndex = 7;
        unsavedChanges = 1;
    }

    /**
     * Font choice 8: it sets fontTypeface8 and records fontIndex 8.
     */
    private void selectFont8(View view) {
        applyFont(8);
        fontIndex = 8;
        unsavedChanges = 1;
    }

    /**
     * Font choice 9: it applies fontTypeface9 and stores 9.
     */
    private void selectFont9(View view) {
        applyFont(9);
        fontIndex = 9;
        unsavedChanges = 1;
    }

    /**
     * Handler for editButton in view-only mode. It shows the toolbar, hides editButton and lets
     * titleEdit take focus on touch. It does not set unsavedChanges, so entering edit mode alone
     * does not trigger the exit prompt.
     */
    private void showEditMode(View view) {

        toolsPanel.setVisibility(view.VISIBLE);
        editButton.setVisibility(view.GONE);
        titleEdit.setFocusableInTouchMode(true);
    }

    /**
     * Font choice 10, the last: it applies fontTypeface10 and stores fontIndex 10.
     */
    private void selectFont10(View view) {
        applyFont(10);
        fontIndex = 10;
        unsavedChanges = 1;
    }

    /**
     * Handler for doneButton. It asks InputMethodManager to hide the soft keyboard bound to
     * titleEdit's window, passing no flags. The next layout pass then sees the keyboard gone,
     * hides doneButton and shows the pin again.
     */
    private void hideKeyboard(View view) {
        InputMethodManager softKeyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        softKeyboard.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
    }

    /**
     * Opens or closes the font picker. Opening shows fontScroll, hides the size, text-colour, pin
     * and background pickers, sets their flags to 0 and moves the highlight to fontPanel. Closing
     * hides fontScroll and clears fontPanel's highlight only.
     */
    private void toggleFontPanel(View view) {

        if (fontScrollOpen == 0) {
            fontScroll.setVisibility(view.VISIBLE);
            sizeSeekBarPanel.setVisibility(View.GONE);
            colourPanelContent.setVisibility(View.GONE);
            pinScroll.setVisibility(View.GONE);
            colourScroll.setVisibility(View.GONE);
            fontScrollOpen = 1;
            if (colourScrollOpen == 1) {
                colourScrollOpen = 0;
            }
            if (pinScrollOpen == 1) {
                pinScrollOpen = 0;
            }
            if (colourPanelOpen == 1) {
                colourPanelOpen = 0;
            }
            if (sizePanelOpen == 1) {
                sizePanelOpen = 0;
            }

            backgroundPanel.setBackgroundResource(0);
            fontPanel.setBackgroundResource(R.drawable.borderwhite);
            sizePanel.setBackgroundResource(0);
            savePanel.setBackgroundResource(0);
            colourPanel.setBackgroundResource(0);
            pinPanel.setBackgroundResource(0);


        } else if (fontScrollOpen == 1) {
            fontScroll.setVisibility(view.GONE);
            fontPanel.setBackgroundResource(0);
            fontScrollOpen = 0;


        }

    }

    /**
     * Handler for pinImage4. Pin numbers run one ahead of the drawable names, so choice 4 shows
     * bullet3. The ten frames are reset, frame 4 gets border1, and pinIndex 4 is kept for the
     * pincolour column.
     */
    private void selectPin4(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);


        pinOption4.setBackgroundResource(R.drawable.border1);


        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(4);
        pinIndex = 4;
        unsavedChanges = 1;
    }

    /**
     * Handler for pinImage1. Choice 1 maps to the bullet drawable, and choice N maps to bullet
     * followed by N-1, up to choice 10 and bullet9. All ten frames are reset so only frame 1 keeps
     * border1, pinIndex becomes 1, and the note is marked unsaved.
     */
    private void selectPin1(View view) {


        pinOption1.setBackgroundResource(R.drawable.border1);


        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(1);
        pinIndex = 1;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 5. It highlights frame 5 alone, shows bullet4 on the note and stores
     * 5.
     */
    private void selectPin5(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);


        pinOption5.setBackgroundResource(R.drawable.border1);


        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(5);
        pinIndex = 5;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 2. It resets the frames, frames the second, shows bullet1 and records
     * pinIndex 2.
     */
    private void selectPin2(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(R.drawable.border1);


        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(2);
        pinIndex = 2;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 6. Frame 6 keeps the only border, the pin shows bullet5, and 6 is
     * kept for saving.
     */
    private void selectPin6(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);


        pinOption6.setBackgroundResource(R.drawable.border1);


        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(6);
        pinIndex = 6;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 3. It clears all frames, highlights the third, sets bullet2 and
     * stores 3.
     */
    private void selectPin3(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(R.drawable.border1);


        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(3);
        pinIndex = 3;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 7. It frames option 7 alone, shows bullet6 and sets pinIndex to 7.
     */
    private void selectPin7(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);


        pinOption7.setBackgroundResource(R.drawable.border1);


        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(7);
        pinIndex = 7;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 8. It resets the frames, highlights frame 8, applies bullet7 and
     * records 8.
     */
    private void selectPin8(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);


        pinOption8.setBackgroundResource(R.drawable.border1);


        pinOption9.setBackgroundResource(0);
        pinOption10.setBackgroundResource(0);
        applyPinBullet(8);
        pinIndex = 8;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 9. Only frame 9 keeps border1, the pin becomes bullet8, and pinIndex
     * becomes 9.
     */
    private void selectPin9(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);

        pinOption9.setBackgroundResource(R.drawable.border1);


        pinOption10.setBackgroundResource(0);
        applyPinBullet(9);
        pinIndex = 9;
        unsavedChanges = 1;
    }

    /**
     * Handler for pin choice 10, the last. It clears frames 1 to 9, frames the tenth, shows
     * bullet9 and stores 10.
     */
    private void selectPin10(View view) {


        pinOption1.setBackgroundResource(0);
        pinOption2.setBackgroundResource(0);
        pinOption3.setBackgroundResource(0);
        pinOption4.setBackgroundResource(0);
        pinOption5.setBackgroundResource(0);
        pinOption6.setBackgroundResource(0);
        pinOption7.setBackgroundResource(0);
        pinOption8.setBackgroundResource(0);
        pinOption9.setBackgroundResource(0);


        pinOption10.setBackgroundResource(R.drawable.border1);


        applyPinBullet(10);
        pinIndex = 10;
        unsavedChanges = 1;
    }

    /**
     * Click handler for NoteColor1. All fifteen frames are reset with frame 1 getting border1, the
     * body is painted with note1, and colourIndex becomes 1, which a save writes as the string 1
     * in the COLOUR column. unsavedChanges makes the back button ask first.
     */
    private void selectBackground1(View view) {


        backgroundOption1.setBackgroundResource(R.drawable.border1);


        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(1);
        colourIndex = 1;
        unsavedChanges = 1;
    }

    /**
     * Background choice 2: frame 2 alone keeps border1, the body takes note2, and colourIndex 2 is
     * stored.
     */
    private void selectBackground2(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(R.drawable.border1);


        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(2);
        colourIndex = 2;
        unsavedChanges = 1;
    }

    /**
     * Background choice 3: it resets the frames, highlights frame 3, applies note3 and records 3
     * as the COLOUR value.
     */
    private void selectBackground3(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(R.drawable.border1);


        backgroundOption4.setBackgroundResource(0);
        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(3);
        colourIndex = 3;
        unsavedChanges = 1;
    }

    /**
     * Toggle for backgroundButton. Opening shows colourScroll, hides the font, size, text-colour
     * and pin pickers, sets their flags to 0 and highlights backgroundPanel rather than
     * colourPanel, because colourPanel marks the text-colour picker. Closing hides colourScroll
     * and clears backgroundPanel only.
     */
    private void toggleColourPanel(View view) {

        if (colourScrollOpen == 0) {
            colourScroll.setVisibility(view.VISIBLE);
            fontScroll.setVisibility(view.GONE);
            sizeSeekBarPanel.setVisibility(View.GONE);
            colourPanelContent.setVisibility(View.GONE);
            pinScroll.setVisibility(View.GONE);
            colourScrollOpen = 1;
            if (pinScrollOpen == 1) {
                pinScrollOpen = 0;
            }
            if (colourPanelOpen == 1) {
                colourPanelOpen = 0;
            }
            if (sizePanelOpen == 1) {
                sizePanelOpen = 0;
            }
            if (fontScrollOpen == 1) {
                fontScrollOpen = 0;
            }


            // The borderwhite frame goes on backgroundPanel, which matches the button that opened
            // this picker.
            backgroundPanel.setBackgroundResource(R.drawable.borderwhite);
            fontPanel.setBackgroundResource(0);
            sizePanel.setBackgroundResource(0);
            savePanel.setBackgroundResource(0);
            colourPanel.setBackgroundResource(0);
            pinPanel.setBackgroundResource(0);


        } else if (colourScrollOpen == 1) {
            colourScroll.setVisibility(view.GONE);
            backgroundPanel.setBackgroundResource(0);
            colourScrollOpen = 0;


        }


    }

    /**
     * Background choice 4: frame 4 becomes the single highlighted option, the body shows note4,
     * and 4 is kept for saving.
     */
    private void selectBackground4(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);


        backgroundOption4.setBackgroundResource(R.drawable.border1);


        backgroundOption5.setBackgroundResource(0);
        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(4);
        colourIndex = 4;
        unsavedChanges = 1;
    }

    /**
     * Background choice 5: it clears the other frames, frames the fifth, sets note5 and stores
     * colourIndex 5.
     */
    private void selectBackground5(View view) {


        backgroundOption1.setBackgroundResource(0);
        backgroundOption2.setBackgroundResource(0);
        backgroundOption3.setBackgroundResource(0);
        backgroundOption4.setBackgroundResource(0);


        backgroundOption5.setBackgroundResource(R.drawable.border1);


        backgroundOption6.setBackgroundResource(0);
        backgroundOption7.setBackgroundResource(0);
        backgroundOption8.setBackgroundResource(0);
        backgroundOption9.setBackgroundResource(0);
        backgroundOption10.setBackgroundResource(0);
        backgroundOption11.setBackgroundResource(0);
        backgroundOption12.setBackgroundResource(0);
        backgroundOption13.setBackgroundResource(0);
        backgroundOption14.setBackgroundResource(0);
        backgroundOption15.setBackgroundResource(0);
        applyBackgroundColour(5);
        colourIndex = 5;
        unsavedChanges = 1;
    }

    /**
     * Maps choices 1 to 15 onto the colour resources note1 to note15 and sets the result as the
     * note body's background. Any other value, including the default 0, leaves the background
     * unchanged. The restore code in onCreate repeats this mapping inline.
     */
    private void applyBackgroundColour(int colour) {
        if (colour == 1) {
            noteBackgroundLayout.setBackgroundResource(R.color.note1);
        } else if (colour == 2) {
            noteBackgroundLayout.setBackgroundResource(R.color.note2);
        } else if (colour == 3) {
            noteBackgroundLayout.setBackgroundResource(R.color.note3);
        } else if (colour == 4) {
            noteBackgroundLayout.setBackgroundResource(R.color.note4);
        } else if (colour == 5) {
            noteBackgroundLayout.setBackgroundResource(R.color.note5);
        } else if (colour == 6) {
            noteBackgroundLayout.setBackgroundResource(R.color.note6);
        } else if (colour == 7) {
            noteBackgroundLayout.setBackgroundResource(R.color.note7);
        } else if (colour == 8) {
            noteBackgroundLayout.setBackgroundResource(R.color.note8);
        } else if (colour == 9) {
            noteBackgroundLayout.setBackgroundResource(R.color.note9);
        } else if (colour == 10) {
            noteBackgroundLayout.setBackgroundResource(R.color.note10);
        } else if (colour == 11) {
            noteBackgroundLayout.setBackgroundResource(R.color.note11);
        } else if (colour == 12) {
            noteBackgroundLayout.setBackgroundResource(R.color.note12);
        } else if (colour == 13) {
            noteBackgroundLayout.setBackgroundResource(R.color.note13);
        } else if (colour == 14) {
            noteBackgroundLayout.setBackgroundResource(R.color.note14);
        } else if (colour == 15) {
            noteBackgroundLayout.setBackgroundResource(R.color.note15);
        }
    }

    /**
     * Sets titleEdit's typeface to fontTypeface1 through fontTypeface10 for choices 1 to 10; other
     * values change nothing. The typefaces are filled only by loadFonts, so this must run after
     * it.
     */
    private void applyFont(int font) {
        if (font == 1) {
            titleEdit.setTypeface(fontTypeface1);
        } else if (font == 2) {
            titleEdit.setTypeface(fontTypeface2);
        } else if (font == 3) {
            titleEdit.setTypeface(fontTypeface3);
        } else if (font == 4) {
            titleEdit.setTypeface(fontTypeface4);
        } else if (font == 5) {
            titleEdit.setTypeface(fontTypeface5);
        } else if (font == 6) {
            titleEdit.setTypeface(fontTypeface6);
        } else if (font == 7) {
            titleEdit.setTypeface(fontTypeface7);
        } else if (font == 8) {
            titleEdit.setTypeface(fontTypeface8);
        } else if (font == 9) {
            titleEdit.setTypeface(fontTypeface9);
        } else if (font == 10) {
            titleEdit.setTypeface(fontTypeface10);
        }
    }

    /**
     * Sets the pin's background drawable. Choice 1 gives bullet and choice N gives bullet followed
     * by N-1, so choice 10 gives bullet9. Values outside 1 to 10 leave the pin unchanged.
     */
    private void applyPinBullet(int pin) {
        if (pin == 1) {
            pinImage.setBackgroundResource(R.drawable.bullet);
        } else if (pin == 2) {
            pinImage.setBackgroundResource(R.drawable.bullet1);
        } else if (pin == 3) {
            pinImage.setBackgroundResource(R.drawable.bullet2);
        } else if (pin == 4) {
            pinImage.setBackgroundResource(R.drawable.bullet3);
        } else if (pin == 5) {
            pinImage.setBackgroundResource(R.drawable.bullet4);
        } else if (pin == 6) {
            pinImage.setBackgroundResource(R.drawable.bullet5);
        } else if (pin == 7) {
            pinImage.setBackgroundResource(R.drawable.bullet6);
        } else if (pin == 8) {
            pinImage.setBackgroundResource(R.drawable.bullet7);
        } else if (pin == 9) {
            pinImage.setBackgroundResource(R.drawable.bullet8);
        } else if (pin == 10) {
            pinImage.setBackgroundResource(R.drawable.bullet9);
        }
    }

    /**
     * Resolves R.color.text1 to text15 through getResources().getColor for choices 1 to 15 and
     * sets the colour on titleEdit. Values outside that range keep the current colour.
     */
    private void applyTextColour(int colour) {
        if (colour == 1) {
            titleEdit.setTextColor(getResources().getColor(R.color.text1));
        } else if (colour == 2) {
            titleEdit.setTextColor(getResources().getColor(R.color.text2));
        } else if (colour == 3) {
            titleEdit.setTextColor(getResources().getColor(R.color.text3));
        } else if (colour == 4) {
            titleEdit.setTextColor(getResources().getColor(R.color.text4));
        } else if (colour == 5) {
            titleEdit.setTextColor(getResources().getColor(R.color.text5));
        } else if (colour == 6) {
            titleEdit.setTextColor(getResources().getColor(R.color.text6));
        } else if (colour == 7) {
            titleEdit.setTextColor(getResources().getColor(R.color.text7));
        } else if (colour == 8) {
            titleEdit.setTextColor(getResources().getColor(R.color.text8));
        } else if (colour == 9) {
            titleEdit.setTextColor(getResources().getColor(R.color.text9));
        } else if (colour == 10) {
            titleEdit.setTextColor(getResources().getColor(R.color.text10));
        } else if (colour == 11) {
            titleEdit.setTextColor(getResources().getColor(R.color.text11));
        } else if (colour == 12) {
            titleEdit.setTextColor(getResources().getColor(R.color.text12));
        } else if (colour == 13) {
            titleEdit.setTextColor(getResources().getColor(R.color.text13));
        } else if (colour == 14) {
            titleEdit.setTextColor(getResources().getColor(R.color.text14));
        } else if (colour == 15) {
            titleEdit.setTextColor(getResources().getColor(R.color.text15));
        }
    }

    /**
     * Explains that permissions must be allowed and offers a single button, which opens this app's
     * page in system Settings. The dialog cannot be cancelled, so that button is the only way to
     * close it.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(Edit_StickyNotes.this);
        // Html.fromHtml turns the bold and font tags and the br line breaks into styled text for
        // the dialog message.
        alert.setMessage(Html.fromHtml("<font color='#000000'>You may need to <b>ALLOW</b> the Permissions messages to continue.<br/><br/>\n    Your Data is <b>NOT</b> shared with us. The information is Saved in <b>YOUR</b> device only.</font>")
        );
        alert.setCancelable(false);
        alert.setPositiveButton("Allow Permission", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Uri.fromParts builds a package URI that names this app.
                        // ACTION_APPLICATION_DETAILS_SETTINGS uses it to choose which app's
                        // details page to open.
                        startActivity(new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));


                    }
                });

        AlertDialog dialog = alert.create();
        dialog.show();

    }


    /**
     * Reads the ten typefaces from the assets fonts folder (the second is an .otf file, the rest
     * .ttf) and draws each font label in its own typeface so the picker previews it. It needs
     * fontLabel1 to fontLabel10 to be found first; onCreate calls it right after finding them and
     * before restoring a saved font.
     */
    public void loadFonts() {
        fontTypeface1 = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
        fontTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/font2.otf");
        fontTypeface3 = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
        fontTypeface4 = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
        fontTypeface5 = Typeface.createFromAsset(getAssets(), "fonts/font5.ttf");
        fontTypeface6 = Typeface.createFromAsset(getAssets(), "fonts/font6.ttf");
        fontTypeface7 = Typeface.createFromAsset(getAssets(), "fonts/font7.ttf");
        fontTypeface8 = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
        fontTypeface9 = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
        fontTypeface10 = Typeface.createFromAsset(getAssets(), "fonts/font10.ttf");
        fontLabel1.setTypeface(fontTypeface1);
        fontLabel2.setTypeface(fontTypeface2);
        fontLabel3.setTypeface(fontTypeface3);
        fontLabel4.setTypeface(fontTypeface4);
        fontLabel5.setTypeface(fontTypeface5);
        fontLabel6.setTypeface(fontTypeface6);
        fontLabel7.setTypeface(fontTypeface7);
        fontLabel8.setTypeface(fontTypeface8);
        fontLabel9.setTypeface(fontTypeface9);
        fontLabel10.setTypeface(fontTypeface10);
    }

    /**
     * Leaves at once when nothing has changed. Otherwise a Confirm Exit dialog that cannot be
     * cancelled asks first: Yes finishes without saving, and No only closes the dialog. The
     * superclass method is never called, so leaving happens only through finish.
     */
    @Override
    public void onBackPressed() {

        if (unsavedChanges == 0) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Confirm Exit");
            builder.setMessage("Do you really want to exit without saving?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finish is called before cancel, so the activity is already closing when the
                    // dialog is dismissed.
                    finish();
                    dialog.cancel();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }


    }


    /**
     * Builds the screen in a fixed order: views are found, handlers attached, fonts loaded and
     * database handles opened before any passed note is restored, because restoring reads the
     * typefaces and views set up earlier. Intent extras decide the mode. A noteId of -1 means a
     * new note in edit mode, a noteId with fromEdit true also means edit mode, and a noteId
     * without fromEdit means view-only with editButton shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below can return its views.
        setContentView(R.layout.edit_stickynotes);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);


        appPrefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        prefKey = appPrefs.getInt("key", 0);


        textColourButton = (Button) findViewById(R.id.textcolour);
        textFontButton = (Button) findViewById(R.id.textfont);
        textSizeButton = (Button) findViewById(R.id.textsize);
        backgroundButton = (Button) findViewById(R.id.btnbackground);
        pinButton = (Button) findViewById(R.id.btnpin);
        saveButton = (Button) findViewById(R.id.btnsave);

        editButton = (ImageView) findViewById(R.id.edit);
        backgroundPanel = (LinearLayout) findViewById(R.id.background);
        fontPanel = (LinearLayout) findViewById(R.id.font);
        colourPanel = (LinearLayout) findViewById(R.id.colour);
        sizePanel = (LinearLayout) findViewById(R.id.size);
        pinPanel = (LinearLayout) findViewById(R.id.pin);
        savePanel = (LinearLayout) findViewById(R.id.save);
        doneButton = (ImageView) findViewById(R.id.done);
        textColourOption1 = (LinearLayout) findViewById(R.id.colours1);
        textColourOption2 = (LinearLayout) findViewById(R.id.colours2);
        textColourOption3 = (LinearLayout) findViewById(R.id.colours3);
        textColourOption4 = (LinearLayout) findViewById(R.id.colours4);
        textColourOption5 = (LinearLayout) findViewById(R.id.colours5);
        textColourOption6 = (LinearLayout) findViewById(R.id.colours6);
        textColourOption7 = (LinearLayout) findViewById(R.id.colours7);
        textColourOption8 = (LinearLayout) findViewById(R.id.colours8);
        textColourOption9 = (LinearLayout) findViewById(R.id.colours9);
        textColourOption10 = (LinearLayout) findViewById(R.id.colours10);
        textColourOption11 = (LinearLayout) findViewById(R.id.colours11);
        textColourOption12 = (LinearLayout) findViewById(R.id.colours12);
        textColourOption13 = (LinearLayout) findViewById(R.id.colours13);
        textColourOption14 = (LinearLayout) findViewById(R.id.colours14);
        textColourOption15 = (LinearLayout) findViewById(R.id.colours15);
        backgroundOption1 = (LinearLayout) findViewById(R.id.background1);
        backgroundOption2 = (LinearLayout) findViewById(R.id.background2);
        backgroundOption3 = (LinearLayout) findViewById(R.id.background3);
        backgroundOption4 = (LinearLayout) findViewById(R.id.background4);
        backgroundOption5 = (LinearLayout) findViewById(R.id.background5);
        backgroundOption6 = (LinearLayout) findViewById(R.id.background6);
        backgroundOption7 = (LinearLayout) findViewById(R.id.background7);
        backgroundOption8 = (LinearLayout) findViewById(R.id.background8);
        backgroundOption9 = (LinearLayout) findViewById(R.id.background9);
        backgroundOption10 = (LinearLayout) findViewById(R.id.background10);
        backgroundOption11 = (LinearLayout) findViewById(R.id.background11);
        backgroundOption12 = (LinearLayout) findViewById(R.id.background12);
        backgroundOption13 = (LinearLayout) findViewById(R.id.background13);
        backgroundOption14 = (LinearLayout) findViewById(R.id.background14);
        backgroundOption15 = (LinearLayout) findViewById(R.id.background15);
        pinOption1 = (LinearLayout) findViewById(R.id.pinlinear1);
        pinOption2 = (LinearLayout) findViewById(R.id.pinlinear2);
        pinOption3 = (LinearLayout) findViewById(R.id.pinlinear3);
        pinOption4 = (LinearLayout) findViewById(R.id.pinlinear4);
        pinOption5 = (LinearLayout) findViewById(R.id.pinlinear5);
        pinOption6 = (LinearLayout) findViewById(R.id.pinlinear6);
        pinOption7 = (LinearLayout) findViewById(R.id.pinlinear7);
        pinOption8 = (LinearLayout) findViewById(R.id.pinlinear8);
        pinOption9 = (LinearLayout) findViewById(R.id.pinlinear9);
        pinOption10 = (LinearLayout) findViewById(R.id.pinlinear10);
        noteBackgroundLayout = (RelativeLayout) findViewById(R.id.linearlayout);
        toolsPanel = (LinearLayout) findViewById(R.id.linearTools);
        pinImage = (ImageView) findViewById(R.id.imgpin);
        titleEdit = (EditText) findViewById(R.id.txtname);
        contentLayout = (LinearLayout) findViewById(R.id.relative);
        fontScroll = (HorizontalScrollView) findViewById(R.id.horizontalFont);
        pinScroll = (HorizontalScrollView) findViewById(R.id.horizontalpin);
        colourScroll = (HorizontalScrollView) findViewById(R.id.horizontalColor);
        colourPanelContent = (LinearLayout) findViewById(R.id.colourlinear);
        sizeSeekBarPanel = (LinearLayout) findViewById(R.id.linearLayoutSeekbar);
        textSizeSeekBar = (SeekBar) findViewById(R.id.seekbarTexrSize);
        // Shared AppDatabase object used later by the background save in saveNoteToDatabase.
        noteDatabase = AppDatabase.getInstance(this);
        promoImage = (ImageView) findViewById(R.id.promo);
        // Hidden at start-up; nothing later in this screen shows it again.
        promoImage.setVisibility(View.GONE);

        // Tapping editButton leaves view-only mode through showEditMode.
        editButton.setOnClickListener(this::showEditMode);

        // Starting size in sp, the unit setTextSize(float) expects. For example, a 42 px field at
        // scaledDensity 2.625 gives 16.0.
        currentTextSize = titleEdit.getTextSize() / getResources().getDisplayMetrics().scaledDensity;

        // Seek bar progress is applied directly as an sp size, so the bar's range is the range of
        // possible text sizes.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Set before the fromUser check, so a progress change made in code also counts as
                // an unsaved change.
                unsavedChanges = 1;
                if (fromUser == true) {
                    // Below minTextSize the text is shown at 8 sp and currentTextSize is left at
                    // its previous value. For example, sliding to 5 shows 8 sp, while sliding to
                    // 20 shows and records 20.0.
                    if (progress < minTextSize) {
                        titleEdit.setTextSize(minTextSize);
                    } else {
                        titleEdit.setTextSize(progress);
                        currentTextSize = progress;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });

        // Tapping doneButton hides the keyboard through hideKeyboard.
        doneButton.setOnClickListener(this::hideKeyboard);

        // Shows the done button while the keyboard covers more than 15% of the screen
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Per-listener flag that lets the TextWatcher be added once, rather than on
                    // every layout pass while the keyboard stays up.
                    boolean titleWatched;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        contentLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = contentLayout.getRootView().getHeight();
                        // r.bottom is the lowest visible pixel of the window, so its gap to the
                        // root height approximates the keyboard height. For example, a root of
                        // 2000 px with r.bottom at 1200 gives 800, above the 300 px threshold, so
                        // the keyboard counts as open; a gap of 100 px does not.
                        double keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight > screenHeight * 0.15) {
                            // This is added on the first layout pass that finds the keyboard up.
                            // Once added, any typing shows the done button, hides the pin image
                            // and marks the note unsaved.
                            if (titleWatched) {
                                return;
                            }
                            titleWatched = true;
                            titleEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    // Each text change shows doneButton and hides the pin, so the
                                    // user can close the keyboard with one tap.
                                    doneButton.setVisibility(View.VISIBLE);
                                    pinImage.setVisibility(View.GONE);
                                    unsavedChanges = 1;
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                }
                            });
                        } else {
                            // Once the keyboard is gone, the pin comes back and doneButton
                            // disappears; the watcher stays attached for later typing.
                            pinImage.setVisibility(View.VISIBLE);
                            doneButton.setVisibility(View.GONE);
                        }
                    }
                });

        // backgroundButton toggles colourScroll through toggleColourPanel.
        backgroundButton.setOnClickListener(this::toggleColourPanel);

        pinButton.setOnClickListener(this::togglePinPanel);

        saveButton.setOnClickListener(this::saveNote);

        // Text-colour toggle. It is written inline but follows the same scheme as the other
        // toggles: opening shows colourPanelContent, hides the other four pickers, highlights
        // colourPanel and sets the other flags to 0. Closing hides this picker and clears its
        // highlight only.
        textColourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (colourPanelOpen == 0) {
                    // v.VISIBLE and v.GONE read the static View constants, the same values as
                    // View.VISIBLE and View.GONE.
                    colourPanelContent.setVisibility(v.VISIBLE);
                    sizeSeekBarPanel.setVisibility(View.GONE);
                    fontScroll.setVisibility(v.GONE);
                    colourScroll.setVisibility(v.GONE);
                    pinScroll.setVisibility(View.GONE);
                    colourPanelOpen = 1;

                    backgroundPanel.setBackgroundResource(0);
                    fontPanel.setBackgroundResource(0);
                    sizePanel.setBackgroundResource(0);
                    savePanel.setBackgroundResource(0);
                    colourPanel.setBackgroundResource(R.drawable.borderwhite);
                    pinPanel.setBackgroundResource(0);

                    if (colourScrollOpen == 1) {
                        colourScrollOpen = 0;
                    }
                    if (pinScrollOpen == 1) {
                        pinScrollOpen = 0;
                    }
                    if (sizePanelOpen == 1) {
                        sizePanelOpen = 0;
                    }
                    if (fontScrollOpen == 1) {
                        fontScrollOpen = 0;
                    }

                } else if (colourPanelOpen == 1) {
                    colourPanelContent.setVisibility(v.GONE);
                    colourPanel.setBackgroundResource(0);
                    colourPanelOpen = 0;
                }


            }
        });


        // textSizeButton shows or hides the size seek bar through toggleSizePanel.
        textSizeButton.setOnClickListener(this::toggleSizePanel);


        // textFontButton shows or hides the font list through toggleFontPanel.
        textFontButton.setOnClickListener(this::toggleFontPanel);


        // The ten pin tap targets are found here and bound right below, each to the selectPin
        // method with the same number.
        pinImage1 = (ImageView) findViewById(R.id.pin1);
        pinImage2 = (ImageView) findViewById(R.id.pin2);
        pinImage3 = (ImageView) findViewById(R.id.pin3);
        pinImage4 = (ImageView) findViewById(R.id.pin4);
        pinImage5 = (ImageView) findViewById(R.id.pin5);
        pinImage6 = (ImageView) findViewById(R.id.pin6);
        pinImage7 = (ImageView) findViewById(R.id.pin7);
        pinImage8 = (ImageView) findViewById(R.id.pin8);
        pinImage9 = (ImageView) findViewById(R.id.pin9);
        pinImage10 = (ImageView) findViewById(R.id.pin10);

        pinImage1.setOnClickListener(this::selectPin1);
        pinImage2.setOnClickListener(this::selectPin2);
        pinImage3.setOnClickListener(this::selectPin3);
        pinImage4.setOnClickListener(this::selectPin4);
        pinImage5.setOnClickListener(this::selectPin5);
        pinImage6.setOnClickListener(this::selectPin6);
        pinImage7.setOnClickListener(this::selectPin7);
        pinImage8.setOnClickListener(this::selectPin8);
        pinImage9.setOnClickListener(this::selectPin9);
        pinImage10.setOnClickListener(this::selectPin10);


        // The NoteColorN view selects background N.
        noteColorButton1 = (ImageView) findViewById(R.id.NoteColor1);
        noteColorButton2 = (ImageView) findViewById(R.id.NoteColor2);
        noteColorButton3 = (ImageView) findViewById(R.id.NoteColor3);
        noteColorButton4 = (ImageView) findViewById(R.id.NoteColor4);
        noteColorButton5 = (ImageView) findViewById(R.id.NoteColor5);
        noteColorButton6 = (ImageView) findViewById(R.id.NoteColor6);
        noteColorButton7 = (ImageView) findViewById(R.id.NoteColor7);
        noteColorButton8 = (ImageView) findViewById(R.id.NoteColor8);
        noteColorButton9 = (ImageView) findViewById(R.id.NoteColor9);
        noteColorButton10 = (ImageView) findViewById(R.id.NoteColor10);
        noteColorButton11 = (ImageView) findViewById(R.id.NoteColor11);
        noteColorButton12 = (ImageView) findViewById(R.id.NoteColor12);
        noteColorButton13 = (ImageView) findViewById(R.id.NoteColor13);
        noteColorButton14 = (ImageView) findViewById(R.id.NoteColor14);
        noteColorButton15 = (ImageView) findViewById(R.id.NoteColor15);
        noteColorButton1.setOnClickListener(this::selectBackground1);
        noteColorButton2.setOnClickListener(this::selectBackground2);
        noteColorButton3.setOnClickListener(this::selectBackground3);
        noteColorButton4.setOnClickListener(this::selectBackground4);
        noteColorButton5.setOnClickListener(this::selectBackground5);
        noteColorButton6.setOnClickListener(this::selectBackground6);
        noteColorButton7.setOnClickListener(this::selectBackground7);
        noteColorButton8.setOnClickListener(this::selectBackground8);
        noteColorButton9.setOnClickListener(this::selectBackground9);
        noteColorButton10.setOnClickListener(this::selectBackground10);
        noteColorButton11.setOnClickListener(this::selectBackground11);
        noteColorButton12.setOnClickListener(this::selectBackground12);
        noteColorButton13.setOnClickListener(this::selectBackground13);
        noteColorButton14.setOnClickListener(this::selectBackground14);
        noteColorButton15.setOnClickListener(this::selectBackground15);

        // Text-colour swatches. Each colorN view is bound to selectTextColourN, which applies
        // R.color.textN to the note text.
        colorSwatch1 = (ImageView) findViewById(R.id.color1);
        colorSwatch2 = (ImageView) findViewById(R.id.color2);
        colorSwatch3 = (ImageView) findViewById(R.id.color3);
        colorSwatch4 = (ImageView) findViewById(R.id.color4);
        colorSwatch5 = (ImageView) findViewById(R.id.color5);
        colorSwatch6 = (ImageView) findViewById(R.id.color6);
        colorSwatch7 = (ImageView) findViewById(R.id.color7);
        colorSwatch8 = (ImageView) findViewById(R.id.color8);
        colorSwatch9 = (ImageView) findViewById(R.id.color9);
        colorSwatch10 = (ImageView) findViewById(R.id.color10);
        colorSwatch11 = (ImageView) findViewById(R.id.color11);
        colorSwatch12 = (ImageView) findViewById(R.id.color12);
        colorSwatch13 = (ImageView) findViewById(R.id.color13);
        colorSwatch14 = (ImageView) findViewById(R.id.color14);
        colorSwatch15 = (ImageView) findViewById(R.id.color15);

        colorSwatch1.setOnClickListener(this::selectTextColour1);
        colorSwatch2.setOnClickListener(this::selectTextColour2);
        colorSwatch3.setOnClickListener(this::selectTextColour3);
        colorSwatch4.setOnClickListener(this::selectTextColour4);
        colorSwatch5.setOnClickListener(this::selectTextColour5);
        colorSwatch6.setOnClickListener(this::selectTextColour6);
        colorSwatch7.setOnClickListener(this::selectTextColour7);
        colorSwatch8.setOnClickListener(this::selectTextColour8);
        colorSwatch9.setOnClickListener(this::selectTextColour9);
        colorSwatch10.setOnClickListener(this::selectTextColour10);
        colorSwatch11.setOnClickListener(this::selectTextColour11);
        colorSwatch12.setOnClickListener(this::selectTextColour12);
        colorSwatch13.setOnClickListener(this::selectTextColour13);
        colorSwatch14.setOnClickListener(this::selectTextColour14);
        colorSwatch15.setOnClickListener(this::selectTextColour15);

        // Font labels found before loadFonts, which styles them, and before their click bindings.
        fontLabel1 = (TextView) findViewById(R.id.NoteFont1);
        fontLabel2 = (TextView) findViewById(R.id.NoteFont2);
        fontLabel3 = (TextView) findViewById(R.id.NoteFont3);
        fontLabel4 = (TextView) findViewById(R.id.NoteFont4);
        fontLabel5 = (TextView) findViewById(R.id.NoteFont5);
        fontLabel6 = (TextView) findViewById(R.id.NoteFont6);
        fontLabel7 = (TextView) findViewById(R.id.NoteFont7);
        fontLabel8 = (TextView) findViewById(R.id.NoteFont8);
        fontLabel9 = (TextView) findViewById(R.id.NoteFont9);
        fontLabel10 = (TextView) findViewById(R.id.NoteFont10);

        // The NoteFontN label selects font N.
        fontLabel1.setOnClickListener(this::selectFont1);
        fontLabel2.setOnClickListener(this::selectFont2);
        fontLabel3.setOnClickListener(this::selectFont3);
        fontLabel4.setOnClickListener(this::selectFont4);
        fontLabel5.setOnClickListener(this::selectFont5);
        fontLabel6.setOnClickListener(this::selectFont6);
        fontLabel7.setOnClickListener(this::selectFont7);
        fontLabel8.setOnClickListener(this::selectFont8);
        fontLabel9.setOnClickListener(this::selectFont9);
        fontLabel10.setOnClickListener(this::selectFont10);
        // Must run before the restore block below, which sets typefaces from the fontTypeface
        // fields.
        loadFonts();

        // Both handles stay open for the life of the activity and are closed in onDestroy.
        dbHelper = new NotesDbHelper(this);
        readDatabase = dbHelper.getReadableDatabase();
        writeDatabase = dbHelper.getWritableDatabase();

        // note_position carries the FontItem to mirror, noteId the notes row (-1 when absent,
        // meaning a new note), and fromEdit whether to open straight into editing.
        currentNote = (FontItem) getIntent().getSerializableExtra("note_position");
        noteId = getIntent().getIntExtra("noteId", -1);
        boolean openEdit = getIntent().getBooleanExtra("fromEdit", false);

        // Existing note opened directly for editing
        if (noteId != -1 && openEdit) {
            toolsPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            titleEdit.setFocusableInTouchMode(true);
            editingExisting = true;
        }

        // This if/else runs after the block above and decides the final mode. Only a noteId
        // without fromEdit gives view-only. A new note, or one opened for editing, gets the
        // toolbar, and currentTextSize is read again from the view.
        if (noteId != -1 && !openEdit) {
            toolsPanel.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            // With touch focus off, tapping the text cannot focus it for typing until showEditMode
            // turns it back on.
            titleEdit.setFocusableInTouchMode(false);
        } else {
            toolsPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            currentTextSize = titleEdit.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
        }

        // Restores styling for an existing note only. Each index arrives as a string extra and
        // goes through Integer.parseInt. A missing or non-numeric value throws, and the empty
        // catch ends the block there, so the steps after it are skipped. For example, a missing
        // font extra leaves font, pin, background and size at their defaults, although the text
        // colour has already been set.
        if (noteId > -1) {
            try {
                Bundle b = getIntent().getExtras();
                String style = b.getString("colors");
                // Same mapping as applyTextColour: string 1 to 15 becomes R.color.text1 to text15.
                textColourIndex = Integer.parseInt(style);

                if (textColourIndex == 1) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text1));
                } else if (textColourIndex == 2) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text2));
                } else if (textColourIndex == 3) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text3));
                } else if (textColourIndex == 4) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text4));
                } else if (textColourIndex == 5) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text5));
                } else if (textColourIndex == 6) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text6));
                } else if (textColourIndex == 7) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text7));
                } else if (textColourIndex == 8) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text8));
                } else if (textColourIndex == 9) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text9));
                } else if (textColourIndex == 10) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text10));
                } else if (textColourIndex == 11) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text11));
                } else if (textColourIndex == 12) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text12));
                } else if (textColourIndex == 13) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text13));
                } else if (textColourIndex == 14) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text14));
                } else if (textColourIndex == 15) {
                    titleEdit.setTextColor(getResources().getColor(R.color.text15));
                }

                style = getIntent().getExtras().getString("font");
                // Same mapping as applyFont. It works only because loadFonts has already filled
                // the typeface fields.
                fontIndex = Integer.parseInt(style);

                if (fontIndex == 1) {
                    titleEdit.setTypeface(fontTypeface1);
                } else if (fontIndex == 2) {
                    titleEdit.setTypeface(fontTypeface2);
                } else if (fontIndex == 3) {
                    titleEdit.setTypeface(fontTypeface3);
                } else if (fontIndex == 4) {
                    titleEdit.setTypeface(fontTypeface4);
                } else if (fontIndex == 5) {
                    titleEdit.setTypeface(fontTypeface5);
                } else if (fontIndex == 6) {
                    titleEdit.setTypeface(fontTypeface6);
                } else if (fontIndex == 7) {
                    titleEdit.setTypeface(fontTypeface7);
                } else if (fontIndex == 8) {
                    titleEdit.setTypeface(fontTypeface8);
                } else if (fontIndex == 9) {
                    titleEdit.setTypeface(fontTypeface9);
                } else if (fontIndex == 10) {
                    titleEdit.setTypeface(fontTypeface10);
                }

                // PincolorName holds the pin choice. As in applyPinBullet, 1 maps to bullet and N
                // to bullet followed by N-1.
                style = getIntent().getStringExtra("PincolorName");
                pinIndex = Integer.parseInt(style);

                if (pinIndex == 1) {
                    pinImage.setBackgroundResource(R.drawable.bullet);
                } else if (pinIndex == 2) {
                    pinImage.setBackgroundResource(R.drawable.bullet1);
                } else if (pinIndex == 3) {
                    pinImage.setBackgroundResource(R.drawable.bullet2);
                } else if (pinIndex == 4) {
                    pinImage.setBackgroundResource(R.drawable.bullet3);
                } else if (pinIndex == 5) {
                    pinImage.setBackgroundResource(R.drawable.bullet4);
                } else if (pinIndex == 6) {
                    pinImage.setBackgroundResource(R.drawable.bullet5);
                } else if (pinIndex == 7) {
                    pinImage.setBackgroundResource(R.drawable.bullet6);
                } else if (pinIndex == 8) {
                    pinImage.setBackgroundResource(R.drawable.bullet7);
                } else if (pinIndex == 9) {
                    pinImage.setBackgroundResource(R.drawable.bullet8);
                } else if (pinIndex == 10) {
                    pinImage.setBackgroundResource(R.drawable.bullet9);
                }

                // colorName holds the background choice, which maps to note1 to note15 as in
                // applyBackgroundColour.
                String bcolor = getIntent().getExtras().getString("colorName");
                colourIndex = Integer.parseInt(bcolor);

                if (colourIndex == 1) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note1);
                } else if (colourIndex == 2) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note2);
                } else if (colourIndex == 3) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note3);
                } else if (colourIndex == 4) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note4);
                } else if (colourIndex == 5) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note5);
                } else if (colourIndex == 6) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note6);
                } else if (colourIndex == 7) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note7);
                } else if (colourIndex == 8) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note8);
                } else if (colourIndex == 9) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note9);
                } else if (colourIndex == 10) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note10);
                } else if (colourIndex == 11) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note11);
                } else if (colourIndex == 12) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note12);
                } else if (colourIndex == 13) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note13);
                } else if (colourIndex == 14) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note14);
                } else if (colourIndex == 15) {
                    noteBackgroundLayout.setBackgroundResource(R.color.note15);
                }

                String size = getIntent().getStringExtra("size");
                // size is parsed as a float, so a string such as 16.0 gives 16.0, and
                // setTextSize(float) treats it as sp, the same unit currentTextSize holds.
                currentTextSize = Float.parseFloat(size);
                titleEdit.setTextSize(currentTextSize);
            } catch (Exception e) {

            }

            String nameTimestamp = getIntent().getStringExtra("noteName");
            // Outside the try, so the note text is filled in even when style parsing stopped
            // early.
            titleEdit.setText(nameTimestamp);

            readDatabase.query("media", null, "note_id=?", new String[]{noteId + ""}, null, null, null).close();
        }

    }

    /**
     * Closes both NotesDbHelper handles before the framework teardown. Any use of readDatabase or
     * writeDatabase after this throws.
     */
    @Override
    protected void onDestroy() {
        readDatabase.close();
        writeDatabase.close();
        super.onDestroy();
    }


    /**
     * Handles the answer to a permission request. For request code 1000, a grant is logged and
     * shown in a toast, and a denial is recorded through PreferenceUtils.saveFlag under the
     * WRITE_EXTERNAL_STORAGE name. The later check runs for any request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (1000 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("ContentValues", "Permission granted successfully");
                Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_LONG).show();
            } else {
                PreferenceUtils.saveFlag(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // An empty results array counts as a denial. When the request is denied and the platform
        // says no rationale should be shown for WRITE_EXTERNAL_STORAGE, showPermissionDialog
        // points the user to Settings.
        if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //note that the user has selected 'never ask again'
            showPermissionDialog();
        }


    }

    /**
     * Writes the current note to two stores in sequence. First, on the calling thread, the SQLite
     * notes table gets the text, the five style values as strings and a timestamp: row noteId is
     * updated, or a new row is inserted when noteId is -1. Then currentNote is filled from the
     * same fields and handed to an AsyncTask that inserts or updates it through AppDatabase off
     * the main thread.
     */
    public void saveNoteToDatabase() {
        ContentValues values = new ContentValues();

        System.out.println(titleEdit.getText().toString());
        if (titleEdit.getText().equals("")) {
            values.put("name", "***No Title***");
        } else {
            // The stored name is the note's full text, as typed.
            values.put("name", titleEdit.getText().toString());
        }

        // Indices and the size are stored as text: colourIndex 4 becomes the string 4, and a size
        // of 16.0 becomes 16.0. onCreate parses string extras of this same form with parseInt and
        // parseFloat.
        values.put("COLOUR", String.valueOf(colourIndex));
        values.put("textcolour", String.valueOf(textColourIndex));
        values.put("textfont", String.valueOf(fontIndex));
        values.put("textsize", String.valueOf(currentTextSize));
        values.put("pincolour", String.valueOf(pinIndex));
        // HH is the 24-hour hour field. Locale.US keeps the digits and separators fixed whatever
        // the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US);
        Date curDate = new Date();
        // The result sorts correctly as text, because every field has a fixed width in ascending
        // order from year to second.
        String localDate = dateFormat.format(curDate);

        values.put("date", localDate);
        // noteId > -1 covers every row id from 0 upward. The id is an int joined into the where
        // clause, so 7 gives _id=7, while the insert path leaves the choice of id to the database.
        if (noteId > -1) {
            writeDatabase.update("notes", values, "_id=" + noteId, null);

        } else {
            writeDatabase.insert("notes", null, values);
        }
        // currentNote is null when the screen was opened without a note_position extra, so an
        // empty FontItem is created here.
        if (currentNote == null)
            currentNote = new FontItem();
        // The FontItem fields carry different data from what their names say: name is always the
        // fixed placeholder, fontFamily holds the note text, size the background index, style the
        // font index and scale the text size in sp.
        currentNote.setName("***No Title***");
        currentNote.setFontFamily(titleEdit.getText().toString());
        currentNote.setSize(colourIndex);
        currentNote.setStyle(fontIndex);
        currentNote.setScale(currentTextSize);

        Calendar c = Calendar.getInstance();

        // Default-locale pattern with a leading space: unpadded day, short month name, four-digit
        // year, then 24-hour hours and minutes. The result becomes the item's preview text.
        SimpleDateFormat df = new SimpleDateFormat(" d MMM yyyy, HH:mm");
        String formattedDate = df.format(c.getTime());

        currentNote.setPreviewText(formattedDate);

        new AsyncTask<FontItem, Void, Void>() {
            @Override
            protected Void doInBackground(FontItem... notes) {
                // Only the first argument is used; execute passes currentNote alone.
                FontItem item = notes[0];
                // A positive timestamp takes the update path, and 0 or below takes the insert
                // path, so the FontItem's timestamp alone decides which noteDao call runs.
                long timeStamp = item.getTimestamp();
                if (timeStamp > 0)
                    noteDatabase.noteDao().update(item);
                else
                    noteDatabase.noteDao().insert(item);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread after the background write finishes; saveNote has
                // already set RESULT_OK before this point.
                setResult(RESULT_OK);


            }
        }.execute(currentNote);
    }

}
