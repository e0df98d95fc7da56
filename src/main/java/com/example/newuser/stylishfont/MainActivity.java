/*
 * Builds one preview row per STYLES entry and refills every row from the input on each edit.
 * onCreate inflates the rows once and in order, so child n - 1 of styleRows is row n; showStyles
 * then sets each row to style(n, text). style() parses a STYLES entry, maps A-Z and a-z through an
 * ALPHA alphabet built in the static block by range() or table(), and wraps the result. Tapping a
 * row passes its position and its displayed text to EditActivity, and the applyStyleN wrappers
 * give other classes the same conversion.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prodatadoctor.CoolTextStyles.R;

/**
 * The free text-styles screen: an input and one row per style. Row N shows the input (or
 * defaultText while it is empty) in the style EditActivity applies for position N, and a tap on
 * it opens the editor there.
 */
public class MainActivity extends Activity {
    /**
     * The screen that opened EditActivity: 3 TextStylesFragment, 4 StyleFragment, else this one.
     */
    public static int editSelectionIndex;
    /**
     * Where LockScreen's cancel returns: 0 to this screen, 1 to FirstScreen.
     */
    public static int c4;
    /**
     * This screen's input; EditActivity prefills its text dialog from it.
     */
    public static EditText inputText;
    String defaultText = "Add Text Here";
    /**
     * Filled in onCreate with exactly STYLES.length rows; showStyles casts each child to TextView,
     * so main_style_row's root must be a TextView.
     */
    LinearLayout styleRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The static field is reassigned on every onCreate, so it refers to the newest instance's
        // input.
        inputText = findViewById(R.id.main_input);
        styleRows = findViewById(R.id.style_rows);
        // position is a per-iteration copy because a lambda can't capture the changing n; each
        // row's listener keeps its own 1-based number.
        for (int n = 1; n <= STYLES.length; n++) {
            int position = n;
            View row = getLayoutInflater().inflate(R.layout.main_style_row, styleRows, false);
            // This passes the row's displayed, already styled text, not the raw input; for
            // example, with input "ab" row 60 passes "[a][b]".
            row.setOnClickListener(v -> openEditor(position, ((TextView) v).getText().toString()));
            styleRows.addView(row);
        }
        // Runs once before the watcher is attached, so the rows show the styled defaultText before
        // any typing.
        showStyles();
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restyles all rows; the other two callbacks are deliberately empty.
                showStyles();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    private void showStyles() {
        String text = inputText.getText().toString();
        // An empty input falls back to defaultText, so no row is ever blank.
        if (text.equals("")) {
            text = defaultText;
        }
        // Row n is child n - 1, the order in which onCreate added the rows.
        for (int n = 1; n <= STYLES.length; n++) {
            ((TextView) styleRows.getChildAt(n - 1)).setText(Html.fromHtml(style(n, text)));
        }
    }

    /**
     * As the fragments do; any index but 3 and 4 makes the editor restyle with this class.
     */
    private void openEditor(int position, String text) {
        // Set before startActivity so that EditActivity reads this screen's value and not one left
        // behind by a fragment.
        editSelectionIndex = 0;
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("textViewText", text);
        startActivity(intent);
    }

    /**
     * One style per row: "alphabet|before|after|prefix|suffix". The alphabet indexes ALPHA (none
     * keeps the letters); before and after go around each non-space character, prefix and suffix
     * around the text. Rows 28, 53, 56, 59 and 63 repeat rows 12, 34, 10, 1 and 62, because the
     * editor applies those styles at these positions.
     */
    private static final String[] STYLES = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "||\u0336", "||\u0332", "||\u0333", "||\u0305", "||\u0338",
            "11", "||\u0334", "||\u0335", "||\u0307", "||\u0308", "||\u0323", "||\u0330", "||\u035b",
            "||\u0359", "||\u033d", "||\u034e", "||\u0346", "||\u033e", "||\u0489", "||\u20dd",
            "||\u20de", "||\u20df", "||\u20e3", "||\u0305\u0332", "0||\u0336", "3||\u0332",
            "9||\u0332", "12||\u0337", "||\u2665", "||\u2605", "||\u0330", "||\u2022", "||\u273f",
            "9", "||\u2727", "||\u266a", "0", "|[|]", "|\u3010|\u3011", "|\u300e|\u300f",
            "|\u300e|\u300f", "|\u2983|\u2984", "|\u27e6|\u27e7", "|\u00ab|\u00bb", "|\u2039|\u203a",
            "|(|)", "|||\u2605\u5f61 | \u5f61\u2605", "4|||\ua9c1 | \ua9c2",
            "18|||\u2591\u2592\u2593 | \u2593\u2592\u2591", "1|||\u2022\u00b4\u00af`\u2022. | .\u2022\u00b4\u00af`\u2022",
            "5|||\u0f3a | \u0f3b", "3|||\u2665 | \u2665", "13|||\u25c4 | \u25ba", "19||\u0336",
            "20||\u0332", "6|\u3010|\u3011", "11|||\u2727\uff65\uff9f: | :\uff9f\uff65\u2727",
            "7|||\u300a | \u300b", "12|||\u2550\u2550 | \u2550\u2550", "15||\u2661",
            "16|||\u2192 | \u2190", "21|||\u02d7\u02cf\u02cb | \u02ce\u02ca\u02d7", "2||\u0333",
            "10||\u0353", "14|||\u2764 | \u2764", "8|\u2e28|\u2e29"};

    /**
     * Mathematical Alphanumeric Symbols leaves these gaps; the Letterlike Symbols fill them.
     */
    private static final int[] HOLES = {0x1D455, 0x210E, 0x1D49D, 0x212C, 0x1D4A0, 0x2130, 0x1D4A1, 0x2131,
            0x1D4A3, 0x210B, 0x1D4A4, 0x2110, 0x1D4A7, 0x2112, 0x1D4A8, 0x2133, 0x1D4AD, 0x211B, 0x1D4BA,
            0x212F, 0x1D4BC, 0x210A, 0x1D4C4, 0x2134, 0x1D506, 0x212D, 0x1D50B, 0x210C, 0x1D50C, 0x2111,
            0x1D515, 0x211C, 0x1D51D, 0x2128, 0x1D53A, 0x2102, 0x1D53F, 0x210D, 0x1D545, 0x2115, 0x1D547,
            0x2119, 0x1D548, 0x211A, 0x1D549, 0x211D, 0x1D551, 0x2124};

    /**
     * Each alphabet holds the code points for A-Z, then a-z.
     */
    private static final int[][] ALPHA = new int[22][];

    static {
        // Bold, italic, bold italic, script, bold script, fraktur, double-struck, bold fraktur,
        // sans, sans bold, sans italic, sans bold italic, monospace: 52 code points each.
        for (int i = 0; i < 13; i++) {
            // For i = 1, capitals start at 0x1D434 and small letters at 0x1D44E; 'h' (k = 33)
            // gives 0x1D44E + 7 = 0x1D455, which range() replaces with the paired HOLES value
            // 0x210E.
            ALPHA[i] = range(0x1D400 + 52 * i, 0x1D41A + 52 * i);
        }
        ALPHA[13] = range(0x24B6, 0x24D0); // circled
        // The start for capitals and the start for small letters are the same, so 'a' (k = 26)
        // maps to the same code point as 'A'.
        ALPHA[14] = range(0x1F150, 0x1F150); // negative circled, capitals only
        ALPHA[15] = range(0x1F130, 0x1F130); // squared
        ALPHA[16] = range(0x1F170, 0x1F170); // negative squared
        // Capitals and small letters come from different blocks, so the two starts differ.
        ALPHA[17] = range(0x1F110, 0x249C); // parenthesized
        ALPHA[18] = range(0xFF21, 0xFF41); // fullwidth
        // table() uses these 26 letters for both cases.
        ALPHA[19] = table("\u1d00\u0299\u1d04\u1d05\u1d07\ua730\u0262\u029c\u026a\u1d0a\u1d0b\u029f\u1d0d"
                + "\u0274\u1d0f\u1d18\u01eb\u0280\ua731\u1d1b\u1d1c\u1d20\u1d21x\u028f\u1d22"); // small caps
        // style() reverses only alphabet 20 by its hard-coded index, so moving this entry means
        // changing that check too.
        ALPHA[20] = table("\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s"
                + "\u0287n\u028c\u028dx\u028ez"); // upside down; style() also reverses the text
        ALPHA[21] = table("\u1d43\u1d47\u1d9c\u1d48\u1d49\u1da0\u1d4d\u02b0\u2071\u02b2\u1d4f\u02e1\u1d50"
                + "\u207f\u1d52\u1d56q\u02b3\u02e2\u1d57\u1d58\u1d5b\u02b7\u02e3\u02b8\u1dbb"); // superscript
    }

    /**
     * For index k < 26 the code point is upper + k (a capital), otherwise lower + k - 26. Each
     * result is compared with every even HOLES entry and replaced by the value after it, so HOLES
     * must hold gap-then-replacement pairs.
     */
    private static int[] range(int upper, int lower) {
        int[] letters = new int[52];
        for (int k = 0; k < 52; k++) {
            letters[k] = k < 26 ? upper + k : lower + k - 26;
            for (int h = 0; h < HOLES.length; h += 2) {
                if (letters[k] == HOLES[h]) {
                    letters[k] = HOLES[h + 1];
                }
            }
        }
        return letters;
    }

    /**
     * Indexes k and k + 26 both read letters.charAt(k % 26), so each character serves both cases.
     * The string needs at least 26 single-char letters; a shorter one throws at the first missing
     * index.
     */
    private static int[] table(String letters) {
        int[] both = new int[52];
        for (int k = 0; k < 52; k++) {
            both[k] = letters.charAt(k % 26);
        }
        return both;
    }

    /**
     * Returns HTML source for Html.fromHtml, as the fragments' style functions do. Characters
     * outside the alphabet stay as they are, with '<', '>' and '&' escaped so they show as typed.
     */
    static String style(int n, String text) {
        // Appending four bars and splitting with limit -1 keeps empty fields, so part[0] to
        // part[4] always exist, even for an entry like "9". Example: "|[|]" splits into "", "[",
        // "]", "", "": no alphabet, before "[", after "]", and empty prefix and suffix. A form
        // like "4|||A | B" gives prefix "A " and suffix " B", keeping the spaces.
        String[] part = (STYLES[n - 1] + "||||").split("\\|", -1);
        // An empty field gives -1, which keeps the letters unchanged; any other value must be an
        // ALPHA index from 0 to 21, and a non-number throws NumberFormatException.
        int alphabet = part[0].isEmpty() ? -1 : Integer.parseInt(part[0]);
        StringBuilder out = new StringBuilder();
        // The loop steps by code point, so a surrogate pair in the input is copied whole.
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            // k is 0-25 for A-Z and 26-51 for a-z, matching the ALPHA layout, and -1 for anything
            // else; for example, 'c' gives 28.
            int k = c >= 'A' && c <= 'Z' ? c - 'A' : c >= 'a' && c <= 'z' ? c - 'a' + 26 : -1;
            // Only ASCII letters are mapped; digits, accents and everything else pass through,
            // with the three HTML specials escaped because the result goes to Html.fromHtml.
            String letter = alphabet >= 0 && k >= 0 ? new String(Character.toChars(ALPHA[alphabet][k]))
                    : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '&' ? "&amp;" : new String(Character.toChars(c));
            // Spaces get no before or after marks, so with "|[|]" the text "a b" becomes "[a]
            // [b]".
            if (c != ' ') {
                letter = part[1] + letter + part[2];
            }
            // Each finished letter is put at the front, which reverses the text: "ab" comes out as
            // mapped b, then mapped a, each still followed by its own after mark.
            if (alphabet == 20) {
                out.insert(0, letter);
            } else {
                out.append(letter);
            }
        }
        // Prefix and suffix are added outside the loop, so they are never reversed or escaped and
        // go out as HTML source exactly as written.
        return part[3] + out + part[4];
    }

    /**
     * These wrappers cover rows 1 to 88, skipping 28, 53, 56, 59 and 63, the rows that repeat
     * others; an n past STYLES.length would throw in style().
     */
    public static String applyStyle1(String text) { return style(1, text); }
    public static String applyStyle2(String text) { return style(2, text); }
    public static String applyStyle3(String text) { return style(3, text); }
    public static String applyStyle4(String text) { return style(4, text); }
    public static String applyStyle5(String text) { return style(5, text); }
    public static String applyStyle6(String text) { return style(6, text); }
    public static String applyStyle7(String text) { return style(7, text); }
    public static String applyStyle8(String text) { return style(8, text); }
    public static String applyStyle9(String text) { return style(9, text); }
    public static String applyStyle10(String text) { return style(10, text); }
    public static String applyStyle11(String text) { return style(11, text); }
    public static String applyStyle12(String text) { return style(12, text); }
    public static String applyStyle13(String text) { return style(13, text); }
    public static String applyStyle14(String text) { return style(14, text); }
    public static String applyStyle15(String text) { return style(15, text); }
    public static String applyStyle16(String text) { return style(16, text); }
    public static String applyStyle17(String text) { return style(17, text); }
    public static String applyStyle18(String text) { return style(18, text); }
    public static String applyStyle19(String text) { return style(19, text); }
    public static String applyStyle20(String text) { return style(20, text); }
    public static String applyStyle21(String text) { return style(21, text); }
    public static String applyStyle22(String text) { return style(22, text); }
    public static String applyStyle23(String text) { return style(23, text); }
    public static String applyStyle24(String text) { return style(24, text); }
    public static String applyStyle25(String text) { return style(25, text); }
    public static String applyStyle26(String text) { return style(26, text); }
    public static String applyStyle27(String text) { return style(27, text); }
    public static String applyStyle29(String text) { return style(29, text); }
    public static String applyStyle30(String text) { return style(30, text); }
    public static String applyStyle31(String text) { return style(31, text); }
    public static String applyStyle32(String text) { return style(32, text); }
    public static String applyStyle33(String text) { return style(33, text); }
    public static String applyStyle34(String text) { return style(34, text); }
    public static String applyStyle35(String text) { return style(35, text); }
    public static String applyStyle36(String text) { return style(36, text); }
    public static String applyStyle37(String text) { return style(37, text); }
    public static String applyStyle38(String text) { return style(38, text); }
    public static String applyStyle39(String text) { return style(39, text); }
    public static String applyStyle40(String text) { return style(40, text); }
    public static String applyStyle41(String text) { return style(41, text); }
    public static String applyStyle42(String text) { return style(42, text); }
    public static String applyStyle43(String text) { return style(43, text); }
    public static String applyStyle44(String text) { return style(44, text); }
    public static String applyStyle45(String text) { return style(45, text); }
    public static String applyStyle46(String text) { return style(46, text); }
    public static String applyStyle47(String text) { return style(47, text); }
    public static String applyStyle48(String text) { return style(48, text); }
    public static String applyStyle49(String text) { return style(49, text); }
    public static String applyStyle50(String text) { return style(50, text); }
    public static String applyStyle51(String text) { return style(51, text); }
    public static String applyStyle52(String text) { return style(52, text); }
    public static String applyStyle54(String text) { return style(54, text); }
    public static String applyStyle55(String text) { return style(55, text); }
    public static String applyStyle57(String text) { return style(57, text); }
    public static String applyStyle58(String text) { return style(58, text); }
    public static String applyStyle60(String text) { return style(60, text); }
    public static String applyStyle61(String text) { return style(61, text); }
    public static String applyStyle62(String text) { return style(62, text); }
    public static String applyStyle64(String text) { return style(64, text); }
    public static String applyStyle65(String text) { return style(65, text); }
    public static String applyStyle66(String text) { return style(66, text); }
    public static String applyStyle67(String text) { return style(67, text); }
    public static String applyStyle68(String text) { return style(68, text); }
    public static String applyStyle69(String text) { return style(69, text); }
    public static String applyStyle70(String text) { return style(70, text); }
    public static String applyStyle71(String text) { return style(71, text); }
    public static String applyStyle72(String text) { return style(72, text); }
    public static String applyStyle73(String text) { return style(73, text); }
    public static String applyStyle74(String text) { return style(74, text); }
    public static String applyStyle75(String text) { return style(75, text); }
    public static String applyStyle76(String text) { return style(76, text); }
    public static String applyStyle77(String text) { return style(77, text); }
    public static String applyStyle78(String text) { return style(78, text); }
    public static String applyStyle79(String text) { return style(79, text); }
    public static String applyStyle80(String text) { return style(80, text); }
    public static String applyStyle81(String text) { return style(81, text); }
    public static String applyStyle82(String text) { return style(82, text); }
    public static String applyStyle83(String text) { return style(83, text); }
    public static String applyStyle84(String text) { return style(84, text); }
    public static String applyStyle85(String text) { return style(85, text); }
    public static String applyStyle86(String text) { return style(86, text); }
    public static String applyStyle87(String text) { return style(87, text); }
    public static String applyStyle88(String text) { return style(88, text); }
}
