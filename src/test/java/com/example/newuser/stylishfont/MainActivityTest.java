/*
 * Checks the style list: typing into the shared input restyles all 88 rows, and tapping a row
 * starts the editor with that row's position and styled text. Rows are read by 1-based number, the
 * same numbering that the editor's position extra uses, and the editor is then shown to style new
 * text exactly as the row does.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prodatadoctor.CoolTextStyles.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Converts a 1-based row number to a child index, so row 1 is child 0 and row 88 is child 87.
     */
    private static String row(Activity activity, int position) {
        LinearLayout rows = activity.findViewById(R.id.style_rows);
        return ((TextView) rows.getChildAt(position - 1)).getText().toString();
    }

    @Test
    public void typingRestylesEveryRowFromTheInput() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Captured before any typing so that the empty-input result can be compared at the end.
        String emptyRow = row(main, 1);
        MainActivity.inputText.setText("Hello");
        Set<String> rows = new HashSet<>();
        // No row may show the input unchanged, and the set keeps only distinct renderings.
        for (int n = 1; n <= 88; n++) {
            assertNotEquals("Hello", row(main, n));
            rows.add(row(main, n));
        }
        // Rows 28, 53, 56, 59 and 63 show the styles the editor applies there: 12, 34, 10, 1, 62.
        assertEquals(83, rows.size());
        // Row 1 must match this exact string of surrogate pairs.
        assertEquals("\ud835\udc07\ud835\udc1e\ud835\udc25\ud835\udc25\ud835\udc28", row(main, 1));
        // Markup characters show as typed.
        MainActivity.inputText.setText("a<b&c");
        // Row 68 wraps each character in parentheses, so five characters give five groups, and <
        // and & stay unescaped.
        assertEquals("(a)(<)(b)(&)(c)", row(main, 68));
        MainActivity.inputText.setText("");
        // Clearing the input returns row 1 to what it showed before any typing.
        assertEquals(emptyRow, row(main, 1));
    }

    @Test
    public void rowTapOpensEditorThatAppliesTheRowStyle() {
        // As a new user gets there: the home screen's text-styles tile.
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        home.findViewById(R.id.text_styles).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        MainActivity.inputText.setText("Hello");
        // Left over from a fragment's editor; the tap must point the editor back at this screen.
        MainActivity.editSelectionIndex = 3;
        ((LinearLayout) main.findViewById(R.id.style_rows)).getChildAt(27).performClick();
        // Child 27 is row 28, and the intent carries 28 as the position and the row's styled text.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(28, intent.getIntExtra("position", 0));
        assertEquals(row(main, 28), intent.getStringExtra("textViewText"));

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edittext);
        // The editor's dialog is prefilled with the raw input and not with the styled row text.
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        dialog.findViewById(R.id.ok).performClick();
        MainActivity.inputText.setText("Bye");
        // Typing the same "Bye" into the list makes row 28 render exactly like the editor's text,
        // so the editor applied row 28's style to the new text.
        assertEquals(row(main, 28), ((TextView) edit.findViewById(R.id.text)).getText().toString());
    }
}
