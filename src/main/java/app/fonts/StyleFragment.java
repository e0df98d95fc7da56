/*
 * Turns the digits typed into an EditText into fifteen decorated variants, one per row, and lets
 * the user copy, share, favourite, save as a note or open each row in an editor. Every edit reruns
 * the fifteen static converters, through showTypedPreviews or, when the input is empty, through
 * showDefaultPreviews on a fixed sample. Each result is kept in a styleN field and shown in textN,
 * and then the favourite icons are refreshed from the favourites store. Row handlers set a shared
 * index field (whats, noteView or position) before calling one common method that switches on it.
 * A share counter saved in preferences, advanced by shareText and checked in onActivityResult,
 * decides when a rating dialog appears.
 */
package app.fonts;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.newuser.stylishfont.Aboutus;
import com.example.newuser.stylishfont.EditActivity;
import com.example.newuser.stylishfont.MainActivity;
import com.google.android.gms.ads.AdView;
import com.prodatadoctor.CoolTextStyles.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import data.NotesDbHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Only the select and text views of the rows are routed to onClick through this listener
 * interface; every other button gets its own lambda in onCreateView.
 */
public class StyleFragment extends Fragment implements View.OnClickListener {

    /**
     * free returns to MainActivity; copyN copies row N's raw styleN string to the clipboard, for N
     * from 1 to 15.
     */
    Button free, copy1, copy2, copy3, copy4, copy5, copy6, copy7, copy8, copy9, copy10, copy11, copy12, copy13, copy14, copy15;
    /**
     * shareN sends the displayed text of row N through a plain ACTION_SEND started for a result,
     * so the share counter can be checked on return.
     */
    Button share1, share2, share3, share4, share5, share6, share7, share8, share9, share10, share11, share12, share13, share14, share15;
    /**
     * shaN sends row N directly to the WhatsApp package; shareApp shares the store link held in
     * appLink.
     */
    Button sha1, sha2, sha3, sha4, sha5, sha6, sha7, sha8, sha9, sha10, sha11, sha12, sha13, sha14, sha15, shareApp;
    /**
     * text through text15 are the fifteen preview rows, with text as row 1; they are both click
     * targets for the editor and the source strings for sharing, favourites and notes.
     */
    TextView text, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20;
    /**
     * One favourite icon and one note icon per row; favourite icons switch between filled and
     * blank drawables, note icons are disabled after one save.
     */
    ImageView add_favourite, add_favourite2, add_favourite3, add_favourite4, add_favourite5, add_favourite6, add_favourite7, add_favourite8, add_favourite9, add_favourite10, add_favourite11, add_favourite12, add_favourite13, add_favourite14, add_favourite15, add_notes, add_notes2, add_notes3, add_notes4, add_notes5, add_notes6, add_notes7, add_notes8, add_notes9, add_notes10, add_notes11, add_notes12, add_notes13, add_notes14, add_notes15;
    /**
     * The select layouts are clickable row areas that open the editor like the row text;
     * linearadds1 is revealed when the banner loads and linearadds2 is handed to the native ad
     * loader.
     */
    LinearLayout card, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14, card15, select, select2, select3, select4, select5, select6, select7, select8, select9, select10, select11, select12, select13, select14, select15, linearadds1, linearadds2;

    /**
     * Static, so it is reachable without a reference to this fragment; each onCreateView replaces
     * it with the EditText of the newest view.
     */
    public static EditText text_input;
    /**
     * Zero-based row index for WhatsApp sharing: 0 sends row 1, 14 sends row 15, one less than the
     * row numbers used by noteView and position.
     */
    int whats = 0;

    String desc = "6789";
    String appname;
    /**
     * Raw converter output before HTML parsing; the copy buttons read these fields, so they must
     * be written by a preview method before any copy happens.
     */
    String style1, style2, style3, style4, style5, style6, style7, style8, style9, style10 , style11, style12, style13, style14, style15;
    /**
     * Set by each onShareTextNClick just before shareText() reads it as the shared body.
     */
    String shareText;

    /**
     * Sticky-notes store written by saveNote, built with the activity as context in onCreateView.
     */
    NotesDbHelper noteStore;
    /**
     * Snapshot of stored favourites taken by updateFavouriteIcons; the favourite toggles decide
     * between insert and delete from this list, not from a fresh query.
     */
    ArrayList<String> favList = new ArrayList<>();
    /**
     * Refreshed from the notes store after every saveNote insert.
     */
    ArrayList<String> notesList = new ArrayList<>();
    FavouritesDatabase favouriteStore;

    /**
     * prefs is the "payment" file holding the ad flag "check"; sharepref is "MyPref", holding the
     * share counter "key".
     */
    SharedPreferences prefs, sharepref;
    /**
     * Read with a default of true, so ads load until "check" has been stored as false.
     */
    Boolean adds;
    AdView adview;
    /**
     * Row number 1 to 15 chosen by a note icon before saveNote; 0, the start value, matches no
     * case and saves nothing.
     */
    int noteView = 0;
    /**
     * One-based row number sent to EditActivity as "position".
     */
    int position = 0;
    /**
     * Share counter mirrored in "MyPref": shareText moves it 0 to 1 to 2 to 3, the rating buttons
     * set 4 or reset it to 0, and onActivityResult shows the rating dialog only at 2.
     */
    int key = 0;

    FrameLayout fl_adplaceholder;

    /**
     * Store link used by the share-app actions and opened by the rating dialog's positive choices.
     */
    String appLink = "https://play.google.com/store/apps/details?id=com.example.fancytext";
    /**
     * Displayed text of the row last chosen in onClick, sent to EditActivity as "textViewText".
     */
    String edit;

    /**
     * Builds the view, reads saved state, binds every row's controls and renders the first
     * previews. The order matters: text_input gets "1234" before the TextWatcher is added, so that
     * setText does not trigger the watcher and the explicit branch further down does the first
     * render.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {

        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_number, container, false);
        text_input = view.findViewById(R.id.text_input);
        // Places the cursor after whatever text the layout supplies; the setText further down
        // replaces that text.
        text_input.setSelection(text_input.getText().length());
        prefs = getActivity().getSharedPreferences("payment", Context.MODE_PRIVATE);
        // With the default true, a fresh install shows ads.
        adds = prefs.getBoolean("check",true);
        sharepref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Restoring the counter lets the share count carry over between launches, so the rating
        // dialog can come on a second share made in a later session.
        key = sharepref.getInt("key",0);

        // Used as the subject line of every text shared through shareText.
        appname = getResources().getString(R.string.app_name);
        // Both stores are created per view, each time onCreateView runs.
        noteStore = new NotesDbHelper(getActivity());
        favouriteStore = new FavouritesDatabase(getActivity());

        // Each store method opens its own connection; ensureOpen adds nothing to that.
        favouriteStore.ensureOpen();

        // The card layouts are only looked up here; no listener or state is set on them in this
        // class.
        card = (LinearLayout) view.findViewById(R.id.card);
        card2 = (LinearLayout) view.findViewById(R.id.card2);
        card3 = (LinearLayout) view.findViewById(R.id.card3);
        card4 = (LinearLayout) view.findViewById(R.id.card4);
        card5 = (LinearLayout) view.findViewById(R.id.card5);
        card6 = (LinearLayout) view.findViewById(R.id.card6);
        card7 = (LinearLayout) view.findViewById(R.id.card7);
        card8 = (LinearLayout) view.findViewById(R.id.card8);
        card9 = (LinearLayout) view.findViewById(R.id.card9);
        card10 = (LinearLayout) view.findViewById(R.id.card10);
        card11 = (LinearLayout) view.findViewById(R.id.card11);
        card12 = (LinearLayout) view.findViewById(R.id.card12);
        card13 = (LinearLayout) view.findViewById(R.id.card13);
        card14 = (LinearLayout) view.findViewById(R.id.card14);
        card15 = (LinearLayout) view.findViewById(R.id.card15);
        // Ad containers; linearadds1 is revealed by the banner listener and linearadds2 is passed
        // to the native ad loader.
        linearadds1 = (LinearLayout) view.findViewById(R.id.linearadds1);
        linearadds2 = (LinearLayout) view.findViewById(R.id.linearadds2);
        // Everything ad-related happens only when adds is true; otherwise adview stays null and
        // the placeholders are left as the layout defines them.
        if(adds){
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner view is looked up only inside this branch, which is why no other code in
            // the class touches adview.
            adview = (AdView)view.findViewById(R.id.adView);
            adview.loadAd(adRequest);
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The banner and its container are made visible only once an ad has arrived,
                    // so an ad that fails to load leaves them as the layout sets them.
                    adview.setVisibility(View.VISIBLE);
                    linearadds1.setVisibility(View.VISIBLE);
                }
            });

            fl_adplaceholder = view.findViewById(R.id.fl_adplaceholder);
            // Fills the first native-ad placeholder; requireActivity throws if the fragment is not
            // attached, which cannot be the case while its view is being created.
            NativeAdLoader.show(requireActivity(), fl_adplaceholder,linearadds2);

            FrameLayout fl_adplaceholder2 = view.findViewById(R.id.fl_adplaceholder2);
            LinearLayout linearadds = view.findViewById(R.id.linearadds4);
            // A second native ad goes into its own placeholder and container, looked up locally
            // because no field keeps them.
            NativeAdLoader.show(requireActivity(), fl_adplaceholder2, linearadds);
        }

        free = (Button)view.findViewById(R.id.free);
        // Tapping free goes back to MainActivity rather than opening anything in this fragment.
        free.setOnClickListener(view100 -> onFreeClick(view100));
        // copy through copy15 map to rows 1 to 15 in layout order; the id of the first one has no
        // number suffix.
        copy1 = (Button) view.findViewById(R.id.copy);
        copy2 = (Button) view.findViewById(R.id.copy2);
        copy3 = (Button) view.findViewById(R.id.copy3);
        copy4 = (Button) view.findViewById(R.id.copy4);
        copy5 = (Button) view.findViewById(R.id.copy5);
        copy6 = (Button) view.findViewById(R.id.copy6);
        copy7 = (Button) view.findViewById(R.id.copy7);
        copy8 = (Button) view.findViewById(R.id.copy8);
        copy9 = (Button) view.findViewById(R.id.copy9);
        copy10 = (Button) view.findViewById(R.id.copy10);
        copy11 = (Button) view.findViewById(R.id.copy11);
        copy12 = (Button) view.findViewById(R.id.copy12);
        copy13 = (Button) view.findViewById(R.id.copy13);
        copy14 = (Button) view.findViewById(R.id.copy14);
        copy15 = (Button) view.findViewById(R.id.copy15);

        share1 = (Button) view.findViewById(R.id.share);
        share2 = (Button) view.findViewById(R.id.share2);
        share3 = (Button) view.findViewById(R.id.share3);
        share4 = (Button) view.findViewById(R.id.share4);
        share5 = (Button) view.findViewById(R.id.share5);
        share6 = (Button) view.findViewById(R.id.share6);
        share7 = (Button) view.findViewById(R.id.share7);
        share8 = (Button) view.findViewById(R.id.share8);
        share9 = (Button) view.findViewById(R.id.share9);
        share10 = (Button) view.findViewById(R.id.share10);
        share11 = (Button) view.findViewById(R.id.share11);
        share12 = (Button) view.findViewById(R.id.share12);
        share13 = (Button) view.findViewById(R.id.share13);
        share14 = (Button) view.findViewById(R.id.share14);
        share15 = (Button) view.findViewById(R.id.share15);

        // The WhatsApp buttons use the whatsapp ids; sha1 handles row 1 and shaN handles row N.
        sha1 = (Button) view.findViewById(R.id.whatsapp);
        sha2= (Button) view.findViewById(R.id.whatsapp2);
        sha3 = (Button) view.findViewById(R.id.whatsapp3);
        sha4 = (Button) view.findViewById(R.id.whatsapp4);
        sha5 = (Button) view.findViewById(R.id.whatsapp5);
        sha6 = (Button) view.findViewById(R.id.whatsapp6);
        sha7 = (Button) view.findViewById(R.id.whatsapp7);
        sha8 = (Button) view.findViewById(R.id.whatsapp8);
        sha9 = (Button) view.findViewById(R.id.whatsapp9);
        sha10 = (Button) view.findViewById(R.id.whatsapp10);
        sha11 = (Button) view.findViewById(R.id.whatsapp11);
        sha12 = (Button) view.findViewById(R.id.whatsapp12);
        sha13 = (Button) view.findViewById(R.id.whatsapp13);
        sha14 = (Button) view.findViewById(R.id.whatsapp14);
        sha15 = (Button) view.findViewById(R.id.whatsapp15);

        // The single share-app button in the layout.
        shareApp = (Button) view.findViewById(R.id.ShareApp);

        // The preview rows are looked up in order, so textN is row N for all fifteen.
        text = (TextView) view.findViewById(R.id.text);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);
        text4 = (TextView) view.findViewById(R.id.text4);
        text5 = (TextView) view.findViewById(R.id.text5);
        text6 = (TextView) view.findViewById(R.id.text6);
        text7 = (TextView) view.findViewById(R.id.text7);
        text8 = (TextView) view.findViewById(R.id.text8);
        text9 = (TextView) view.findViewById(R.id.text9);
        text10 = (TextView) view.findViewById(R.id.text10);
        text11 = (TextView) view.findViewById(R.id.text11);
        text12 = (TextView) view.findViewById(R.id.text12);
        text13 = (TextView) view.findViewById(R.id.text13);
        text14 = (TextView) view.findViewById(R.id.text14);
        text15 = (TextView) view.findViewById(R.id.text15);

        // Favourite icons are looked up by add_fav ids in row order.
        add_favourite = (ImageView) view.findViewById(R.id.add_fav);
        add_favourite2 = (ImageView) view.findViewById(R.id.add_fav2);
        add_favourite3 = (ImageView) view.findViewById(R.id.add_fav3);
        add_favourite4 = (ImageView) view.findViewById(R.id.add_fav4);
        add_favourite5 = (ImageView) view.findViewById(R.id.add_fav5);
        add_favourite6 = (ImageView) view.findViewById(R.id.add_fav6);
        add_favourite7 = (ImageView) view.findViewById(R.id.add_fav7);
        add_favourite8 = (ImageView) view.findViewById(R.id.add_fav8);
        add_favourite9 = (ImageView) view.findViewById(R.id.add_fav9);
        add_favourite10 = (ImageView) view.findViewById(R.id.add_fav10);
        add_favourite11 = (ImageView) view.findViewById(R.id.add_fav11);
        add_favourite12 = (ImageView) view.findViewById(R.id.add_fav12);
        add_favourite13 = (ImageView) view.findViewById(R.id.add_fav13);
        add_favourite14 = (ImageView) view.findViewById(R.id.add_fav14);
        add_favourite15 = (ImageView) view.findViewById(R.id.add_fav15);

        // Note icons are looked up by add_notes ids in row order.
        add_notes = (ImageView) view.findViewById(R.id.add_notes);
        add_notes2 = (ImageView) view.findViewById(R.id.add_notes2);
        add_notes3 = (ImageView) view.findViewById(R.id.add_notes3);
        add_notes4 = (ImageView) view.findViewById(R.id.add_notes4);
        add_notes5 = (ImageView) view.findViewById(R.id.add_notes5);
        add_notes6 = (ImageView) view.findViewById(R.id.add_notes6);
        add_notes7 = (ImageView) view.findViewById(R.id.add_notes7);
        add_notes8 = (ImageView) view.findViewById(R.id.add_notes8);
        add_notes9 = (ImageView) view.findViewById(R.id.add_notes9);
        add_notes10 = (ImageView) view.findViewById(R.id.add_notes10);
        add_notes11 = (ImageView) view.findViewById(R.id.add_notes11);
        add_notes12 = (ImageView) view.findViewById(R.id.add_notes12);
        add_notes13 = (ImageView) view.findViewById(R.id.add_notes13);
        add_notes14 = (ImageView) view.findViewById(R.id.add_notes14);
        add_notes15 = (ImageView) view.findViewById(R.id.add_notes15);

        // Row containers that open the editor when tapped, like the row text itself.
        select = (LinearLayout) view.findViewById(R.id.select);
        select2 = (LinearLayout) view.findViewById(R.id.select2);
        select3 = (LinearLayout) view.findViewById(R.id.select3);
        select4 = (LinearLayout) view.findViewById(R.id.select4);
        select5 = (LinearLayout) view.findViewById(R.id.select5);
        select6 = (LinearLayout) view.findViewById(R.id.select6);
        select7 = (LinearLayout) view.findViewById(R.id.select7);
        select8 = (LinearLayout) view.findViewById(R.id.select8);
        select9 = (LinearLayout) view.findViewById(R.id.select9);
        select10 = (LinearLayout) view.findViewById(R.id.select10);
        select11 = (LinearLayout) view.findViewById(R.id.select11);
        select12 = (LinearLayout) view.findViewById(R.id.select12);
        select13 = (LinearLayout) view.findViewById(R.id.select13);
        select14 = (LinearLayout) view.findViewById(R.id.select14);
        select15 = (LinearLayout) view.findViewById(R.id.select15);

        // Tapping a row container goes to onClick, which matches the id to a row number.
        select.setOnClickListener(this);
        select2.setOnClickListener(this);
        select3.setOnClickListener(this);
        select4.setOnClickListener(this);
        select5.setOnClickListener(this);
        select6.setOnClickListener(this);
        select7.setOnClickListener(this);
        select8.setOnClickListener(this);
        select9.setOnClickListener(this);
        select10.setOnClickListener(this);
        select11.setOnClickListener(this);
        select12.setOnClickListener(this);
        select13.setOnClickListener(this);
        select14.setOnClickListener(this);
        select15.setOnClickListener(this);

        // The row text views are also bound, so tapping either the text or its container opens the
        // same row in the editor.
        text.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text5.setOnClickListener(this);
        text6.setOnClickListener(this);
        text7.setOnClickListener(this);
        text8.setOnClickListener(this);
        text9.setOnClickListener(this);
        text10.setOnClickListener(this);
        text11.setOnClickListener(this);
        text12.setOnClickListener(this);
        text13.setOnClickListener(this);
        text14.setOnClickListener(this);
        text15.setOnClickListener(this);

        // Seeds the input with sample digits; because this runs before the watcher is attached,
        // the preview branch below must render the first state itself.
        text_input.setText("1234");

        // These placeholder texts are overwritten right away by the preview method called below,
        // so the first visible text comes from the converters.
        text.setText("1\u20E3"+"\"" + "2\u20E3" +"\"" +"3\u20E3"+"\"" +"4\u20E3"+"\"");
        text2.setText("\u2460\u2461\u2462\u2463");
        text3.setText("\u2776\u2777\u2778\u2779");
        text4.setText("\ud83d\udd50\ud83d\udd51\ud83d\udd52\ud83d\udd53");
        text5.setText("[\u0305\u03321]"+"[\u0305\u03322]"+"[\u0305\u03323]"+"[\u0305\u03324]");
        text6.setText("\u30101\u3011\u30102\u3011\u30103\u3011\u30104\u3011");
        text7.setText("1\u03372\u03373\u03374\u0337");
        text8.setText("1\u03e9\u04e0\u096b");
        text9.setText("\u0967\u0968\u0969\u096a");
        // Rows 10 to 15 start with the same placeholder; each is replaced by its own converter
        // output below.
        text10.setText("1\u03362\u03363\u03364\u0336");
        text11.setText("1\u03362\u03363\u03364\u0336");
        text12.setText("1\u03362\u03363\u03364\u0336");
        text13.setText("1\u03362\u03363\u03364\u0336");
        text14.setText("1\u03362\u03363\u03364\u0336");
        text15.setText("1\u03362\u03363\u03364\u0336");

        if(text_input.getText().toString().equals("")) {
            showDefaultPreviews();
        } else {
            // If text input is not empty, call the method to show the typed text
            showTypedPreviews();
        }
        // The favourite icons follow the store for the texts shown, here and after every edit.
        updateFavouriteIcons();

        // Each note icon records its row number in noteView and calls saveNote.
        add_notes.setOnClickListener(view1 -> onNoteIcon1Click(view1));

        add_notes2.setOnClickListener(view12 -> onNoteIcon2Click(view12));

        add_notes3.setOnClickListener(view13 -> onNoteIcon3Click(view13));

        add_notes4.setOnClickListener(view14 -> onNoteIcon4Click(view14));

        add_notes5.setOnClickListener(view15 -> onNoteIcon5Click(view15));

        add_notes6.setOnClickListener(view16 -> onNoteIcon6Click(view16));

        add_notes7.setOnClickListener(view17 -> onNoteIcon7Click(view17));

        add_notes8.setOnClickListener(view18 -> onNoteIcon8Click(view18));

        add_notes9.setOnClickListener(view19 -> onNoteIcon9Click(view19));

        add_notes10.setOnClickListener(view110 -> onNoteIcon10Click(view110));

        add_notes11.setOnClickListener(view111 -> onNoteIcon11Click(view111));

        add_notes12.setOnClickListener(view112 -> onNoteIcon12Click(view112));

        add_notes13.setOnClickListener(view113 -> onNoteIcon13Click(view113));

        add_notes14.setOnClickListener(view114 -> onNoteIcon14Click(view114));

        add_notes15.setOnClickListener(view115 -> onNoteIcon15Click(view115));

        // Each favourite icon toggles its own row's text in the favourites store.
        add_favourite.setOnClickListener(view116 -> onFavourite1Click(view116));

        add_favourite2.setOnClickListener(view117 -> onFavourite2Click(view117));

        add_favourite3.setOnClickListener(view118 -> onFavourite3Click(view118));

        add_favourite4.setOnClickListener(view119 -> onFavourite4Click(view119));

        add_favourite5.setOnClickListener(view120 -> onFavourite5Click(view120));

        add_favourite6.setOnClickListener(view121 -> onFavourite6Click(view121));

        add_favourite7.setOnClickListener(view122 -> onFavourite7Click(view122));

        add_favourite8.setOnClickListener(view123 -> onFavourite8Click(view123));

        add_favourite9.setOnClickListener(view124 -> onFavourite9Click(view124));

        add_favourite10.setOnClickListener(view125 -> onFavourite10Click(view125));

        add_favourite11.setOnClickListener(view126 -> onFavourite11Click(view126));

        add_favourite12.setOnClickListener(view127 -> onFavourite12Click(view127));

        add_favourite13.setOnClickListener(view128 -> onFavourite13Click(view128));

        add_favourite14.setOnClickListener(view129 -> onFavourite14Click(view129));

        add_favourite15.setOnClickListener(view130 -> onFavourite15Click(view130));

        // Copy handlers pair with rows in order: copy1 with style1 up to copy15 with style15, each
        // copying the same string its row displays.
        copy1.setOnClickListener(view131 -> copyKeycapText(view131));

        copy2.setOnClickListener(view132 -> copyCircledText(view132));

        copy3.setOnClickListener(view133 -> copyNegativeCircledText(view133));

        copy4.setOnClickListener(view134 -> copyClockText(view134));

        copy5.setOnClickListener(view135 -> copyBracketText(view135));

        copy6.setOnClickListener(view136 -> copyBoxedText(view136));

        copy7.setOnClickListener(view137 -> copyStrikeText(view137));

        copy8.setOnClickListener(view138 -> copyScriptText(view138));

        copy9.setOnClickListener(view139 -> copyDevanagariText(view139));

        copy10.setOnClickListener(view140 -> copyStrikethroughText(view140));

        copy11.setOnClickListener(view141 -> copyParenText(view141));

        copy12.setOnClickListener(view142 -> copyBraceText(view142));

        copy13.setOnClickListener(view143 -> copySlashText(view143));

        copy14.setOnClickListener(view144 -> copyCornerBracketText(view144));

        copy15.setOnClickListener(view145 -> copyShadeText(view145));

        // shareN copies the displayed text of row N into shareText and calls shareText().
        share1.setOnClickListener(view146 -> onShareText1Click(view146));

        share2.setOnClickListener(view147 -> onShareText2Click(view147));

        share3.setOnClickListener(view148 -> onShareText3Click(view148));

        share4.setOnClickListener(view149 -> onShareText4Click(view149));

        share5.setOnClickListener(view150 -> onShareText5Click(view150));

        share6.setOnClickListener(view151 -> onShareText6Click(view151));

        share7.setOnClickListener(view152 -> onShareText7Click(view152));

        share8.setOnClickListener(view153 -> onShareText8Click(view153));

        share9.setOnClickListener(view154 -> onShareText9Click(view154));

        share10.setOnClickListener(view155 -> onShareText10Click(view155));

        share11.setOnClickListener(view156 -> onShareText11Click(view156));

        share12.setOnClickListener(view157 -> onShareText12Click(view157));

        share13.setOnClickListener(view158 -> onShareText13Click(view158));

        share14.setOnClickListener(view159 -> onShareText14Click(view159));

        share15.setOnClickListener(view160 -> onShareText15Click(view160));

        // sha1 sets whats 0 and sha2–sha15 are bound to onWhatsappShare1–14. shareViaWhatsapp sends
        // row whats+1, so each of these buttons sends its own row.
        sha1.setOnClickListener(view160 -> { whats = 0; shareViaWhatsapp(); });

        // sha2 through sha15 call the handlers numbered one lower, since whats is zero-based.
        sha2.setOnClickListener(view161 -> onWhatsappShare1Click(view161));

        sha3.setOnClickListener(view162 -> onWhatsappShare2Click(view162));

        sha4.setOnClickListener(view163 -> onWhatsappShare3Click(view163));

        sha5.setOnClickListener(view164 -> onWhatsappShare4Click(view164));

        sha6.setOnClickListener(view165 -> onWhatsappShare5Click(view165));

        sha7.setOnClickListener(view166 -> onWhatsappShare6Click(view166));

        sha8.setOnClickListener(view167 -> onWhatsappShare7Click(view167));

        sha9.setOnClickListener(view168 -> onWhatsappShare8Click(view168));

        sha10.setOnClickListener(view169 -> onWhatsappShare9Click(view169));

        sha11.setOnClickListener(view170 -> onWhatsappShare10Click(view170));

        sha12.setOnClickListener(view171 -> onWhatsappShare11Click(view171));

        sha13.setOnClickListener(view172 -> onWhatsappShare12Click(view172));

        sha14.setOnClickListener(view173 -> onWhatsappShare13Click(view173));

        sha15.setOnClickListener(view174 -> onWhatsappShare14Click(view174));

        // The share-app button runs the same share as the menu's share item.
        shareApp.setOnClickListener(view175 -> onShareAppClick(view175));

        // Only afterTextChanged does work; the other two callbacks are required by the interface
        // and stay empty.
        text_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, which refer to the same text here; empty input
                // falls back to the desc sample.
                if(text_input.getText().toString().equals("")) {
                    // Show default previews when the text input is empty
                    showDefaultPreviews();
                } else {
                    // If text input is not empty, call the method to show the typed text
                    showTypedPreviews();
                }
                // The icons must follow the new texts, since a row may now match a different
                // stored favourite or none.
                updateFavouriteIcons();
            }
        });

        // The returned view is what the fragment displays; all lookups above were made on it.
        return view;
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities stacked above an
     * existing MainActivity in the task, and passes the boolean extra "EXIT" set to true.
     */
    private void onFreeClick(View view) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    /**
     * Starts EditActivity for the row chosen in onClick. It passes the row's 1-based "position"
     * and its displayed text as "textViewText". The static MainActivity.editSelectionIndex is set first, so it
     * already holds 4 when the launch happens.
     */
    private void openEditor(){
        MainActivity.editSelectionIndex = 4;
        Intent intent=new Intent(getActivity(), EditActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("textViewText",edit);
        startActivity(intent);
    }




    /**
     * Reloads the favourites and sets each row's icon by exact string match against the row's
     * displayed text. Rows with identical text get the same icon: input "ab" holds no digits, so
     * rows 2 to 15 each become "  a b" and favouriting any of them fills all fourteen icons, while
     * row 1 differs as "  a  b ".
     */
    public void updateFavouriteIcons() {
        try {
            //to fill or blank
            favList = favouriteStore.getAllQuotes();
            String toCheckText1 = text.getText().toString();
            // Exactly one of the two checks in each pair passes, so each icon is always set to
            // either filled or blank, never left as it was.
            if (favList.contains(toCheckText1))
                add_favourite.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText1))
                add_favourite.setImageResource(R.drawable.favourite_blank);

            String toCheckText2 = text2.getText().toString();
            if (favList.contains(toCheckText2))
                add_favourite2.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText2))
                add_favourite2.setImageResource(R.drawable.favourite_blank);

            String toCheckText3 = text3.getText().toString();
            if (favList.contains(toCheckText3))
                add_favourite3.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText3))
                add_favourite3.setImageResource(R.drawable.favourite_blank);

            String toCheckText4 = text4.getText().toString();
            if (favList.contains(toCheckText4))
                add_favourite4.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText4))
                add_favourite4.setImageResource(R.drawable.favourite_blank);

            String toCheckText5 = text5.getText().toString();
            if (favList.contains(toCheckText5))
                add_favourite5.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText5))
                add_favourite5.setImageResource(R.drawable.favourite_blank);

            String toCheckText6 = text6.getText().toString();
            if (favList.contains(toCheckText6))
                add_favourite6.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText6))
                add_favourite6.setImageResource(R.drawable.favourite_blank);

            String toCheckText7 = text7.getText().toString();
            if (favList.contains(toCheckText7))
                add_favourite7.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText7))
                add_favourite7.setImageResource(R.drawable.favourite_blank);

            String toCheckText8 = text8.getText().toString();
            if (favList.contains(toCheckText8))
                add_favourite8.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText8))
                add_favourite8.setImageResource(R.drawable.favourite_blank);

            String toCheckText9 = text9.getText().toString();
            if (favList.contains(toCheckText9))
                add_favourite9.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText9))
                add_favourite9.setImageResource(R.drawable.favourite_blank);

            String toCheckText10 = text10.getText().toString();
            if (favList.contains(toCheckText10))
                add_favourite10.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText10))
                add_favourite10.setImageResource(R.drawable.favourite_blank);

            String toCheckText11 = text11.getText().toString();
            if (favList.contains(toCheckText11))
                add_favourite11.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText11))
                add_favourite11.setImageResource(R.drawable.favourite_blank);

            String toCheckText12 = text12.getText().toString();
            if (favList.contains(toCheckText12))
                add_favourite12.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText12))
                add_favourite12.setImageResource(R.drawable.favourite_blank);

            String toCheckText13 = text13.getText().toString();
            if (favList.contains(toCheckText13))
                add_favourite13.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText13))
                add_favourite13.setImageResource(R.drawable.favourite_blank);

            String toCheckText14 = text14.getText().toString();
            if (favList.contains(toCheckText14))
                add_favourite14.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText14))
                add_favourite14.setImageResource(R.drawable.favourite_blank);

            String toCheckText15 = text15.getText().toString();
            if (favList.contains(toCheckText15))
                add_favourite15.setImageResource(R.drawable.favourite_fill);
            if (!favList.contains(toCheckText15))
                add_favourite15.setImageResource(R.drawable.favourite_blank);



        } catch (Exception e) {
            // Any failure while reading the store or the views is only printed, leaving the icons
            // as they were before the call.
            e.printStackTrace();
        }

    }

    /**
     * Handles the About and share-link items. It returns true for every item, including ones it
     * does not recognise, which marks them all as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Opens the About screen; the two checks are independent, but one item id cannot match
        // both.
        if (item.getItemId() == R.id.menuItemAbout) {
            startActivity(new Intent(getActivity(), Aboutus.class));

        }
        // Shares the store link through a chooser, with the same subject and body as shareApp.
        if (item.getItemId() == R.id.shareapp) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Cool Text Styles and Stylish Fonts characters maker");
            emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Check out this COOL TEXT STYLES App with different editing features on Playstore and HAVE FUN! \n\n "
                            + appLink);
            startActivity(Intent.createChooser(emailIntent, "Share link!"));
        }
        return true;

    }

    /**
     * Inflates the fragment's menu; it is called only because setHasOptionsMenu(true) ran in
     * onCreateView.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_number, menu);
    }

    public static String toKeycapStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            // Unlike the other converters, a space maps to the empty string here, because the
            // separator appended below already supplies the gap.
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "0\u20e3";
                        break;
                    case '1':
                        digit = "1\u20e3";
                        break;
                    case '2':
                        digit = "2\u20e3";
                        break;
                    case '3':
                        digit = "3\u20e3";
                        break;
                    case '4':
                        digit = "4\u20e3";
                        break;
                    case '5':
                        digit = "5\u20e3";
                        break;
                    case '6':
                        digit = "6\u20e3";
                        break;
                    case '7':
                        digit = "7\u20e3";
                        break;
                    case '8':
                        digit = "8\u20e3";
                        break;
                    case '9':
                        digit = "9\u20e3";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = "";
            // The trailing separator is added once per input character, so the result always ends
            // with a space unless the input is empty, in which case it is just " ".
            output = output + digit + " ";
        }
        return output;
    }

    /**
     * Copies row 1 from style1 rather than from the TextView; the string is parsed as HTML again,
     * so the clip holds the same text the row displays.
     */
    private void copyKeycapText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "simple text"; its text is the Spanned produced by Html.fromHtml.
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style1));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    public static String toBoxedStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u30100\u3011";
                        break;
                    case '1':
                        digit = "\u30101\u3011";
                        break;
                    case '2':
                        digit = "\u30102\u3011";
                        break;
                    case '3':
                        digit = "\u30103\u3011";
                        break;
                    case '4':
                        digit = "\u30104\u3011";
                        break;
                    case '5':
                        digit = "\u30105\u3011";
                        break;
                    case '6':
                        digit = "\u30106\u3011";
                        break;
                    case '7':
                        digit = "\u30107\u3011";
                        break;
                    case '8':
                        digit = "\u30108\u3011";
                        break;
                    case '9':
                        digit = "\u30109\u3011";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";

            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 6, which is filled from style6 by the previews.
     */
    private void copyBoxedText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style6));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 6 as it is displayed.
     */
    private void onShareText6Click(View view){
        shareText = text6.getText().toString();
        shareText();
    }

    public static String toBracketStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "[\u0305\u03320]";
                        break;
                    case '1':
                        digit = "[\u0305\u03321]";
                        break;
                    case '2':
                        digit = "[\u0305\u03322]";
                        break;
                    case '3':
                        digit = "[\u0305\u03323]";
                        break;
                    case '4':
                        digit = "[\u0305\u03324]";
                        break;
                    case '5':
                        digit = "[\u0305\u03325]";
                        break;
                    case '6':
                        digit = "[\u0305\u03326]";
                        break;
                    case '7':
                        digit = "[\u0305\u03327]";
                        break;
                    case '8':
                        digit = "[\u0305\u03328]";
                        break;
                    case '9':
                        digit = "[\u0305\u03329]";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output+digit;
        }
        return output;
    }

    /**
     * Copies row 5 from style5.
     */
    private void copyBracketText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style5));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 5 as displayed.
     */
    private void onShareText5Click(View view){
        shareText = text5.getText().toString();
        shareText();
    }

    public static String toStrikeStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "0\u0337";
                        break;
                    case '1':
                        digit = "1\u0337";
                        break;
                    case '2':
                        digit = "2\u0337";
                        break;
                    case '3':
                        digit = "3\u0337";
                        break;
                    case '4':
                        digit = "4\u0337";
                        break;
                    case '5':
                        digit = "5\u0337";
                        break;
                    case '6':
                        digit = "6\u0337";
                        break;
                    case '7':
                        digit = "7\u0337";
                        break;
                    case '8':
                        digit = "8\u0337";
                        break;
                    case '9':
                        digit = "9\u0337";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 7 from style7.
     */
    private void copyStrikeText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style7));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 7 as displayed.
     */
    private void onShareText7Click(View view){
        shareText = text7.getText().toString();
        shareText();
    }

    public static String toStrikethroughStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "0\u0336";
                        break;
                    case '1':
                        digit = "1\u0336";
                        break;
                    case '2':
                        digit = "2\u0336";
                        break;
                    case '3':
                        digit = "3\u0336";
                        break;
                    case '4':
                        digit = "4\u0336";
                        break;
                    case '5':
                        digit = "5\u0336";
                        break;
                    case '6':
                        digit = "6\u0336";
                        break;
                    case '7':
                        digit = "7\u0336";
                        break;
                    case '8':
                        digit = "8\u0336";
                        break;
                    case '9':
                        digit = "9\u0336";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 10 from style10.
     */
    private void copyStrikethroughText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style10));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 10 as displayed.
     */
    private void onShareText10Click(View view){
        shareText = text10.getText().toString();
        shareText();
    }

    public static String toShadeStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u25910\u2591";
                        break;
                    case '1':
                        digit = "\u25911\u2591";
                        break;
                    case '2':
                        digit = "\u25912\u2591";
                        break;
                    case '3':
                        digit = "\u25913\u2591";
                        break;
                    case '4':
                        digit = "\u25914\u2591";
                        break;
                    case '5':
                        digit = "\u25915\u2591";
                        break;
                    case '6':
                        digit = "\u25916\u2591";
                        break;
                    case '7':
                        digit = "\u25917\u2591";
                        break;
                    case '8':
                        digit = "\u25918\u2591";
                        break;
                    case '9':
                        digit = "\u25919\u2591";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output +digit;
        }
        return output;
    }

    /**
     * Copies row 15 from style15.
     */
    private void copyShadeText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style15));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 15 as displayed.
     */
    private void onShareText15Click(View view){
        shareText = text15.getText().toString();
        shareText();
    }

    /**
     * Replaces digits one character for one, but 1, 7 and 8 map to themselves, so "178" comes out
     * as " 178" with only the leading space added; 0, 2 to 6 and 9 map to the escapes listed.
     */
    public static String toScriptStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u2298";
                        break;
                    case '1':
                        digit = "1";
                        break;
                    case '2':
                        digit = "\u03e9";
                        break;
                    case '3':
                        digit = "\u04e0";
                        break;
                    case '4':
                        digit = "\u096b";
                        break;
                    case '5':
                        digit = "\u01bc";
                        break;
                    case '6':
                        digit = "\u03ec";
                        break;
                    case '7':
                        digit = "7";
                        break;
                    case '8':
                        digit = "8";
                        break;
                    case '9':
                        digit = "\u096f";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output+digit;
        }
        return output;
    }

    /**
     * Copies row 8 from style8.
     */
    private void copyScriptText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style8));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 8 as displayed.
     */
    private void onShareText8Click(View view){
        shareText = text8.getText().toString();
        shareText();
    }

    /**
     * Encloses each digit in braces; lowercasing comes before the output is set up here, which
     * gives the same result as in the other converters. Example: "9 9" gives " {9} {9}".
     */
    public static String toBraceStyle(String input) {
        input = input.toLowerCase();
        String output = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "{0}";
                        break;
                    case '1':
                        digit = "{1}";
                        break;
                    case '2':
                        digit = "{2}";
                        break;
                    case '3':
                        digit = "{3}";
                        break;
                    case '4':
                        digit = "{4}";
                        break;
                    case '5':
                        digit = "{5}";
                        break;
                    case '6':
                        digit = "{6}";
                        break;
                    case '7':
                        digit = "{7}";
                        break;
                    case '8':
                        digit = "{8}";
                        break;
                    case '9':
                        digit = "{9}";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 12 from style12.
     */
    private void copyBraceText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style12));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 12 as displayed.
     */
    private void onShareText12Click(View view){
        shareText = text12.getText().toString();
        shareText();
    }

    public static String toCircledStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u24ea";
                        break;
                    case '1':
                        digit = "\u2460";
                        break;
                    case '2':
                        digit = "\u2461";
                        break;
                    case '3':
                        digit = "\u2462";
                        break;
                    case '4':
                        digit = "\u2463";
                        break;
                    case '5':
                        digit = "\u2464";
                        break;
                    case '6':
                        digit = "\u2465";
                        break;
                    case '7':
                        digit = "\u2466";
                        break;
                    case '8':
                        digit = "\u2467";
                        break;
                    case '9':
                        digit = "\u2468";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output+digit;
        }
        return output;
    }

    /**
     * Copies row 2 from style2.
     */
    private void copyCircledText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style2));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 2 as displayed.
     */
    private void onShareText2Click(View view){
        shareText = text2.getText().toString();
        shareText();
    }

    public static String toNegativeCircledStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u24ff";
                        break;
                    case '1':
                        digit = "\u2776";
                        break;
                    case '2':
                        digit = "\u2777";
                        break;
                    case '3':
                        digit = "\u2778";
                        break;
                    case '4':
                        digit = "\u2779";
                        break;
                    case '5':
                        digit = "\u277a";
                        break;
                    case '6':
                        digit = "\u277b";
                        break;
                    case '7':
                        digit = "\u277c";
                        break;
                    case '8':
                        digit = "\u277d";
                        break;
                    case '9':
                        digit = "\u277e";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 3 from style3.
     */
    private void copyNegativeCircledText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style3));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 3 as displayed.
     */
    private void onShareText3Click(View view){
        shareText = text3.getText().toString();
        shareText();
    }

    /**
     * Each digit becomes a surrogate pair, two Java chars for one code point, so string lengths
     * double for digits. Example: "12" gives a result of length 5, the leading space plus two
     * pairs.
     */
    public static String toClockStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\ud83d\udd5b";
                        break;
                    case '1':
                        digit = "\ud83d\udd50";
                        break;
                    case '2':
                        digit = "\ud83d\udd51";
                        break;
                    case '3':
                        digit = "\ud83d\udd52";
                        break;
                    case '4':
                        digit = "\ud83d\udd53";
                        break;
                    case '5':
                        digit = "\ud83d\udd54";
                        break;
                    case '6':
                        digit = "\ud83d\udd55";
                        break;
                    case '7':
                        digit = "\ud83d\udd56";
                        break;
                    case '8':
                        digit = "\ud83d\udd57";
                        break;
                    case '9':
                        digit = "\ud83d\udd58";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output+digit;
        }
        return output;
    }

    /**
     * Copies row 4 from style4.
     */
    private void copyClockText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style4));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 4 as displayed.
     */
    private void onShareText4Click(View view){
        shareText = text4.getText().toString();
        shareText();
    }

    public static String toDevanagariStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u0966";
                        break;
                    case '1':
                        digit = "\u0967";
                        break;
                    case '2':
                        digit = "\u0968";
                        break;
                    case '3':
                        digit = "\u0969";
                        break;
                    case '4':
                        digit = "\u096a";
                        break;
                    case '5':
                        digit = "\u096b";
                        break;
                    case '6':
                        digit = "\u096c";
                        break;
                    case '7':
                        digit = "\u096d";
                        break;
                    case '8':
                        digit = "\u096e";
                        break;
                    case '9':
                        digit = "\u096f";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 9 from style9.
     */
    private void copyDevanagariText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style9));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 9 as displayed.
     */
    private void onShareText9Click(View view){
        shareText = text9.getText().toString();
        shareText();
    }

    /**
     * Encloses each digit in parentheses; a letter keeps its space prefix. Example: "3a" gives "
     * (3) a".
     */
    public static String toParenStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "(0)";
                        break;
                    case '1':
                        digit = "(1)";
                        break;
                    case '2':
                        digit = "(2)";
                        break;
                    case '3':
                        digit = "(3)";
                        break;
                    case '4':
                        digit = "(4)";
                        break;
                    case '5':
                        digit = "(5)";
                        break;
                    case '6':
                        digit = "(6)";
                        break;
                    case '7':
                        digit = "(7)";
                        break;
                    case '8':
                        digit = "(8)";
                        break;
                    case '9':
                        digit = "(9)";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }

        return output;
    }

    /**
     * Copies row 11 from style11.
     */
    private void copyParenText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style11));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 11 as displayed.
     */
    private void onShareText11Click(View view){
        shareText = text11.getText().toString();
        shareText();
    }

    /**
     * Puts "/" before and "|" after each digit. Example: "0" gives " /0|".
     */
    public static String toSlashStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "/0|";
                        break;
                    case '1':
                        digit = "/1|";
                        break;
                    case '2':
                        digit = "/2|";
                        break;
                    case '3':
                        digit = "/3|";
                        break;
                    case '4':
                        digit = "/4|";
                        break;
                    case '5':
                        digit = "/5|";
                        break;
                    case '6':
                        digit = "/6|";
                        break;
                    case '7':
                        digit = "/7|";
                        break;
                    case '8':
                        digit = "/8|";
                        break;
                    case '9':
                        digit = "/9|";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 13 from style13.
     */
    private void copySlashText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style13));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 13 as displayed.
     */
    private void onShareText13Click(View view){
        shareText = text13.getText().toString();
        shareText();
    }

    public static String toCornerBracketStyle(String input) {
        String output = " ";
        input = input.toLowerCase();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String digit = " " + c;
            if (input.charAt(i) != ' ') {
                switch (input.charAt(i)) {
                    case '0':
                        digit = "\u300E0\u300F";
                        break;
                    case '1':
                        digit = "\u300E1\u300F";
                        break;
                    case '2':
                        digit = "\u300E2\u300F";
                        break;
                    case '3':
                        digit = "\u300E3\u300F";
                        break;
                    case '4':
                        digit = "\u300E4\u300F";
                        break;
                    case '5':
                        digit = "\u300E5\u300F";
                        break;
                    case '6':
                        digit = "\u300E6\u300F";
                        break;
                    case '7':
                        digit = "\u300E7\u300F";
                        break;
                    case '8':
                        digit = "\u300E8\u300F";
                        break;
                    case '9':
                        digit = "\u300E9\u300F";
                        break;
                    default:
                        break;
                }
            }
            else
                digit = " ";
            output = output + digit;
        }
        return output;
    }

    /**
     * Copies row 14 from style14.
     */
    private void copyCornerBracketText(View v) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", Html.fromHtml(style14));
        clipboard.setPrimaryClip(clip);
        showCopiedDialog();
    }

    /**
     * Shares row 14 as displayed.
     */
    private void onShareText14Click(View view){
        shareText = text14.getText().toString();
        shareText();
    }

    /**
     * Advances the saved share counter, then sends shareText with the app name as subject. The
     * counter only moves from 0, 1 or 2, so 3 and 4 stay put. Trace: starting at 0, the first
     * share stores 1 and returns without a dialog; the second stores 2 and onActivityResult shows
     * the rating dialog; the third stores 3 and no dialog follows.
     */
    public void shareText() {
        // Each step updates the field and the saved value together, so a later onCreateView reads
        // the same count back.
        if(key == 0) {
            SharedPreferences.Editor editor = sharepref.edit();
            editor.putInt("key", 1);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            key =1;
        } else if(key ==1) {
            SharedPreferences.Editor editor = sharepref.edit();
            editor.putInt("key", 2);
            editor.apply();
            key = 2;
        } else if(key ==2) {
            SharedPreferences.Editor editor = sharepref.edit();
            editor.putInt("key", 3);
            editor.apply();
            key = 3;
        }
        // No chooser is used here, unlike the share-app actions, so the system picks or asks for
        // the receiving app itself.
        Intent sharEmoji = new Intent(Intent.ACTION_SEND);
        sharEmoji.putExtra(Intent.EXTRA_SUBJECT, appname);
        sharEmoji.putExtra(Intent.EXTRA_TEXT,shareText);
        sharEmoji.setType("text/plain");
        // Request code 1 is the value onActivityResult tests for before showing the rating dialog.
        startActivityForResult(sharEmoji, 1);
    }

    /**
     * Shares row 1 as displayed.
     */
    private void onShareText1Click(View view){
        shareText = text.getText().toString();
        shareText();
    }

    /**
     * Inserts the displayed text of the row chosen by noteView, with the current time formatted as
     * "yyyy-MM-dd HH:mm:ss" in the default locale and time zone, then reloads notesList. The row's
     * note icon is greyed out and disabled, so each row saves at most once per view; no code in
     * this class enables it again, even after the input changes.
     */
    public void saveNote() {
        switch (noteView) {
            case 1:
                // A new SimpleDateFormat is built per call; the format has no zone marker, so
                // stored times are local wall-clock times.
                noteStore.insertNote(text.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                // Swapping the icon and disabling the view together keeps a second tap from
                // inserting a duplicate.
                add_notes.setImageResource(R.drawable.add_notes_disable);
                add_notes.setEnabled(false);
                // The confirmation dialog appears only after the insert call returns.
                showSavedDialog();
                break;
            case 2:
                noteStore.insertNote(text2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes2.setImageResource(R.drawable.add_notes_disable);
                add_notes2.setEnabled(false);
                showSavedDialog();
                break;
            case 3:
                noteStore.insertNote(text3.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes3.setImageResource(R.drawable.add_notes_disable);
                add_notes3.setEnabled(false);
                showSavedDialog();
                break;
            case 4:
                noteStore.insertNote(text4.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes4.setImageResource(R.drawable.add_notes_disable);
                add_notes4.setEnabled(false);
                showSavedDialog();
                break;
            case 5:
                noteStore.insertNote(text5.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes5.setImageResource(R.drawable.add_notes_disable);
                add_notes5.setEnabled(false);
                showSavedDialog();
                break;
            case 6:
                noteStore.insertNote(text6.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes6.setImageResource(R.drawable.add_notes_disable);
                add_notes6.setEnabled(false);
                showSavedDialog();
                break;
            case 7:
                noteStore.insertNote(text7.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes7.setImageResource(R.drawable.add_notes_disable);
                add_notes7.setEnabled(false);
                showSavedDialog();
                break;
            case 8:
                noteStore.insertNote(text8.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes8.setImageResource(R.drawable.add_notes_disable);
                add_notes8.setEnabled(false);
                showSavedDialog();
                break;
            case 9:
                noteStore.insertNote(text9.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes9.setImageResource(R.drawable.add_notes_disable);
                add_notes9.setEnabled(false);
                showSavedDialog();
                break;
            case 10:
                noteStore.insertNote(text10.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes10.setImageResource(R.drawable.add_notes_disable);
                add_notes10.setEnabled(false);
                showSavedDialog();
                break;
            case 11:
                noteStore.insertNote(text11.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes11.setImageResource(R.drawable.add_notes_disable);
                add_notes11.setEnabled(false);
                showSavedDialog();
                break;
            case 12:
                noteStore.insertNote(text12.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes12.setImageResource(R.drawable.add_notes_disable);
                add_notes12.setEnabled(false);
                showSavedDialog();
                break;
            case 13:
                noteStore.insertNote(text13.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes13.setImageResource(R.drawable.add_notes_disable);
                add_notes13.setEnabled(false);
                showSavedDialog();
                break;
            case 14:
                noteStore.insertNote(text14.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes14.setImageResource(R.drawable.add_notes_disable);
                add_notes14.setEnabled(false);
                showSavedDialog();
                break;
            case 15:
                noteStore.insertNote(text15.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList = noteStore.getNotes();
                add_notes15.setImageResource(R.drawable.add_notes_disable);
                add_notes15.setEnabled(false);
                showSavedDialog();
                break;
            // noteView 0 falls here and nothing happens, so saveNote must be called after a
            // handler has set the row.
            default:
                break;

        }
    }

    /**
     * Row 1 note icon; each handler below sets its own row number the same way before saving.
     */
    private void onNoteIcon1Click(View view) {
        noteView = 1;
        saveNote();
    }

    private void onNoteIcon2Click(View view) {
        noteView = 2;
        saveNote();
    }

    private void onNoteIcon3Click(View view) {
        noteView = 3;
        saveNote();
    }

    private void onNoteIcon4Click(View view) {
        noteView = 4;
        saveNote();
    }

    private void onNoteIcon5Click(View view) {
        noteView = 5;
        saveNote();
    }

    private void onNoteIcon6Click(View view) {
        noteView = 6;
        saveNote();
    }

    private void onNoteIcon7Click(View view) {
        noteView = 7;
        saveNote();
    }

    private void onNoteIcon8Click(View view) {
        noteView = 8;
        saveNote();
    }

    private void onNoteIcon9Click(View view) {
        noteView = 9;
        saveNote();
    }

    private void onNoteIcon10Click(View view) {
        noteView = 10;
        saveNote();
    }

    private void onNoteIcon11Click(View view) {
        noteView = 11;
        saveNote();
    }

    private void onNoteIcon12Click(View view) {
        noteView = 12;
        saveNote();
    }

    private void onNoteIcon13Click(View view) {
        noteView = 13;
        saveNote();
    }

    private void onNoteIcon14Click(View view) {
        noteView = 14;
        saveNote();
    }

    private void onNoteIcon15Click(View view) {
        noteView = 15;
        saveNote();
    }

    /**
     * whats 1 means row 2; each handler below keeps the one-lower numbering up to whats 14 for row
     * 15.
     */
    private void onWhatsappShare1Click(View view) {
        whats = 1;
        shareViaWhatsapp();
    }

    private void onWhatsappShare2Click(View view) {
        whats = 2;
        shareViaWhatsapp();
    }

    private void onWhatsappShare3Click(View view) {
        whats = 3;
        shareViaWhatsapp();
    }

    private void onWhatsappShare4Click(View view) {
        whats = 4;
        shareViaWhatsapp();
    }

    private void onWhatsappShare5Click(View view) {
        whats = 5;
        shareViaWhatsapp();
    }

    private void onWhatsappShare6Click(View view) {
        whats = 6;
        shareViaWhatsapp();
    }

    private void onWhatsappShare7Click(View view) {
        whats = 7;
        shareViaWhatsapp();
    }

    private void onWhatsappShare8Click(View view) {
        whats = 8;
        shareViaWhatsapp();
    }

    private void onWhatsappShare9Click(View view) {
        whats = 9;
        shareViaWhatsapp();
    }

    private void onWhatsappShare10Click(View view) {
        whats = 10;
        shareViaWhatsapp();
    }

    private void onWhatsappShare11Click(View view) {
        whats = 11;
        shareViaWhatsapp();
    }

    private void onWhatsappShare12Click(View view) {
        whats = 12;
        shareViaWhatsapp();
    }

    private void onWhatsappShare13Click(View view) {
        whats = 13;
        shareViaWhatsapp();
    }

    private void onWhatsappShare14Click(View view) {
        whats = 14;
        shareViaWhatsapp();
    }

    /**
     * Toggles row 1 in the favourites store. The choice comes from the favList snapshot: a listed
     * text is deleted, otherwise inserted. The icon set here is provisional, since
     * updateFavouriteIcons then reloads the list and resets every icon from the store.
     */
    private void onFavourite1Click(View view) {
        if (favList.contains(text.getText().toString())) {
            add_favourite.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text.getText().toString());

        } else {
            if (!favList.contains(text.getText().toString()))
                favouriteStore.insertQuote(text.getText().toString());

            add_favourite.setImageResource(R.drawable.favourite_fill);
        }
        // Refreshing after each toggle keeps favList current for the next tap and updates any
        // other row that shows the same text.
        updateFavouriteIcons();
    }

    /**
     * Row 2 favourite toggle, deciding from the same favList snapshot.
     */
    private void onFavourite2Click(View view) {
        if (favList.contains(text2.getText().toString())) {
            add_favourite2.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text2.getText().toString());

        } else {
            if (!favList.contains(text2.getText().toString()))
                favouriteStore.insertQuote(text2.getText().toString());

            add_favourite2.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 3 favourite toggle.
     */
    private void onFavourite3Click(View view) {
        if (favList.contains(text3.getText().toString())) {
            add_favourite3.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text3.getText().toString());

        } else {
            if (!favList.contains(text3.getText().toString()))
                favouriteStore.insertQuote(text3.getText().toString());

            add_favourite3.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 4 favourite toggle.
     */
    private void onFavourite4Click(View view) {
        if (favList.contains(text4.getText().toString())) {
            add_favourite4.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text4.getText().toString());

        } else {
            if (!favList.contains(text4.getText().toString()))
                favouriteStore.insertQuote(text4.getText().toString());

            add_favourite4.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 5 favourite toggle.
     */
    private void onFavourite5Click(View view) {
        if (favList.contains(text5.getText().toString())) {
            add_favourite5.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text5.getText().toString());

        } else {
            if (!favList.contains(text5.getText().toString()))
                favouriteStore.insertQuote(text5.getText().toString());

            add_favourite5.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 6 favourite toggle.
     */
    private void onFavourite6Click(View view) {
        if (favList.contains(text6.getText().toString())) {
            add_favourite6.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text6.getText().toString());

        } else {
            if (!favList.contains(text6.getText().toString()))
                favouriteStore.insertQuote(text6.getText().toString());

            add_favourite6.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 7 favourite toggle.
     */
    private void onFavourite7Click(View view) {
        if (favList.contains(text7.getText().toString())) {
            add_favourite7.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text7.getText().toString());

        } else {
            if (!favList.contains(text7.getText().toString()))
                favouriteStore.insertQuote(text7.getText().toString());

            add_favourite7.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 8 favourite toggle.
     */
    private void onFavourite8Click(View view) {
        if (favList.contains(text8.getText().toString())) {
            add_favourite8.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text8.getText().toString());

        } else {
            if (!favList.contains(text8.getText().toString()))
                favouriteStore.insertQuote(text8.getText().toString());

            add_favourite8.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 9 favourite toggle.
     */
    private void onFavourite9Click(View view) {
        if (favList.contains(text9.getText().toString())) {
            add_favourite9.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text9.getText().toString());

        } else {
            if (!favList.contains(text9.getText().toString()))
                favouriteStore.insertQuote(text9.getText().toString());

            add_favourite9.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 10 favourite toggle.
     */
    private void onFavourite10Click(View view) {
        if (favList.contains(text10.getText().toString())) {
            add_favourite10.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text10.getText().toString());

        } else {
            if (!favList.contains(text10.getText().toString()))
                favouriteStore.insertQuote(text10.getText().toString());

            add_favourite10.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 11 favourite toggle.
     */
    private void onFavourite11Click(View view) {
        if (favList.contains(text11.getText().toString())) {
            add_favourite11.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text11.getText().toString());

        } else {
            if (!favList.contains(text11.getText().toString()))
                favouriteStore.insertQuote(text11.getText().toString());

            add_favourite11.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 12 favourite toggle.
     */
    private void onFavourite12Click(View view) {
        if (favList.contains(text12.getText().toString())) {
            add_favourite12.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text12.getText().toString());

        } else {
            if (!favList.contains(text12.getText().toString()))
                favouriteStore.insertQuote(text12.getText().toString());

            add_favourite12.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 13 favourite toggle.
     */
    private void onFavourite13Click(View view) {
        if (favList.contains(text13.getText().toString())) {
            add_favourite13.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text13.getText().toString());

        } else {
            if (!favList.contains(text13.getText().toString()))
                favouriteStore.insertQuote(text13.getText().toString());

            add_favourite13.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 14 favourite toggle.
     */
    private void onFavourite14Click(View view) {
        if (favList.contains(text14.getText().toString())) {
            add_favourite14.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text14.getText().toString());

        } else {
            if (!favList.contains(text14.getText().toString()))
                favouriteStore.insertQuote(text14.getText().toString());

            add_favourite14.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Row 15 favourite toggle; the final refresh covers all fifteen icons, not just this one.
     */
    private void onFavourite15Click(View view) {
        if (favList.contains(text15.getText().toString())) {
            add_favourite15.setImageResource(R.drawable.favourite_blank);
            favouriteStore.deleteQuote(text15.getText().toString());

        } else {
            if (!favList.contains(text15.getText().toString()))
                favouriteStore.insertQuote(text15.getText().toString());

            add_favourite15.setImageResource(R.drawable.favourite_fill);
        }
        updateFavouriteIcons();
    }

    /**
     * Shows a titleless dialog with a custom layout to confirm a copy; the OK button and back or
     * outside taps close it.
     */
    public void showCopiedDialog() {

        final AlertDialog alertD = new AlertDialog.Builder(getActivity()).create();
        // A window feature has to be requested before the dialog is shown, since it cannot be
        // added once the content exists.
        alertD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertD.show();
        // The custom layout is set after show() so it replaces the content the dialog installs
        // when it is first shown; the OK button is looked up afterwards for the same reason.
        alertD.setContentView(R.layout.copydailogbox);
        alertD.setCancelable(true);
        alertD.setTitle("");
        Button button = (Button) alertD.findViewById(R.id.OkButton);


        // The lambda captures the dialog so the static helper can dismiss it.
        button.setOnClickListener(view -> dismissAlert(alertD,view));
    }

    /**
     * Static because it needs only the dialog passed in; the clicked view is ignored.
     */
    private static void dismissAlert(AlertDialog alertD, View view) {
        alertD.dismiss();
    }

    /**
     * Sends the row chosen by whats straight to the WhatsApp package. Each case checks that the
     * package exists, builds a text/plain ACTION_SEND limited to that package and starts it, and
     * shows the same toast if the check fails or the start throws. The handlers set whats from 0
     * to 14, covering rows 1 to 15.
     */
    public void shareViaWhatsapp() {
        switch (whats){
            // whats 0 is set by the sha1 lambda and sends row 1.
            case 0:
                PackageManager pm = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm)){
                    // The intent starts as ACTION_MAIN but the next call replaces the action, so
                    // only ACTION_SEND applies.
                    Intent reqIntent = new Intent(Intent.ACTION_MAIN);
                    reqIntent.setAction(Intent.ACTION_SEND);
                    reqIntent.setType("text/plain");
                    reqIntent.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
                    // Limiting the intent to the package makes it go straight to that app with no
                    // chooser; if no matching activity is found, startActivity throws and the
                    // catch shows the toast.
                    reqIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 1 sends row 2.
            case 1:
                PackageManager pm1 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm1)){
                    Intent reqIntent1 = new Intent(Intent.ACTION_MAIN);
                    reqIntent1.setAction(Intent.ACTION_SEND);
                    reqIntent1.setType("text/plain");
                    reqIntent1.putExtra(Intent.EXTRA_TEXT, text2.getText().toString());
                    reqIntent1.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent1);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 2 sends row 3.
            case 2:
                PackageManager pm2 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm2)){
                    Intent reqIntent2 = new Intent(Intent.ACTION_MAIN);
                    reqIntent2.setAction(Intent.ACTION_SEND);
                    reqIntent2.setType("text/plain");
                    reqIntent2.putExtra(Intent.EXTRA_TEXT, text3.getText().toString());
                    reqIntent2.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent2);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 3 sends row 4.
            case 3:
                PackageManager pm3 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm3)){
                    Intent reqIntent3 = new Intent(Intent.ACTION_MAIN);
                    reqIntent3.setAction(Intent.ACTION_SEND);
                    reqIntent3.setType("text/plain");
                    reqIntent3.putExtra(Intent.EXTRA_TEXT, text4.getText().toString());
                    reqIntent3.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent3);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 4 sends row 5.
            case 4:
                PackageManager pm4 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm4)){
                    Intent reqIntent4 = new Intent(Intent.ACTION_MAIN);
                    reqIntent4.setAction(Intent.ACTION_SEND);
                    reqIntent4.setType("text/plain");
                    reqIntent4.putExtra(Intent.EXTRA_TEXT, text5.getText().toString());
                    reqIntent4.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent4);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 5 sends row 6.
            case 5:
                PackageManager pm5 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm5)){
                    Intent reqIntent5 = new Intent(Intent.ACTION_MAIN);
                    reqIntent5.setAction(Intent.ACTION_SEND);
                    reqIntent5.setType("text/plain");
                    reqIntent5.putExtra(Intent.EXTRA_TEXT, text6.getText().toString());
                    reqIntent5.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent5);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 6 sends row 7.
            case 6:
                PackageManager pm6 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm6)){
                    Intent reqIntent6 = new Intent(Intent.ACTION_MAIN);
                    reqIntent6.setAction(Intent.ACTION_SEND);
                    reqIntent6.setType("text/plain");
                    reqIntent6.putExtra(Intent.EXTRA_TEXT, text7.getText().toString());
                    reqIntent6.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent6);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 7 sends row 8.
            case 7:
                PackageManager pm7 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm7)){
                    Intent reqIntent7 = new Intent(Intent.ACTION_MAIN);
                    reqIntent7.setAction(Intent.ACTION_SEND);
                    reqIntent7.setType("text/plain");
                    reqIntent7.putExtra(Intent.EXTRA_TEXT, text8.getText().toString());
                    reqIntent7.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent7);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 8 sends row 9.
            case 8:
                PackageManager pm8 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm8)){
                    Intent reqIntent8 = new Intent(Intent.ACTION_MAIN);
                    reqIntent8.setAction(Intent.ACTION_SEND);
                    reqIntent8.setType("text/plain");
                    reqIntent8.putExtra(Intent.EXTRA_TEXT, text9.getText().toString());
                    reqIntent8.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent8);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 9 sends row 10.
            case 9:
                PackageManager pm9 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm9)){
                    Intent reqIntent9 = new Intent(Intent.ACTION_MAIN);
                    reqIntent9.setAction(Intent.ACTION_SEND);
                    reqIntent9.setType("text/plain");
                    reqIntent9.putExtra(Intent.EXTRA_TEXT, text10.getText().toString());
                    reqIntent9.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent9);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 10 sends row 11.
            case 10:
                PackageManager pm10 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm10)){
                    Intent reqIntent10 = new Intent(Intent.ACTION_MAIN);
                    reqIntent10.setAction(Intent.ACTION_SEND);
                    reqIntent10.setType("text/plain");
                    reqIntent10.putExtra(Intent.EXTRA_TEXT, text11.getText().toString());
                    reqIntent10.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent10);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 11 sends row 12.
            case 11:
                PackageManager pm11 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm11)){
                    Intent reqIntent11 = new Intent(Intent.ACTION_MAIN);
                    reqIntent11.setAction(Intent.ACTION_SEND);
                    reqIntent11.setType("text/plain");
                    reqIntent11.putExtra(Intent.EXTRA_TEXT, text12.getText().toString());
                    reqIntent11.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent11);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 12 sends row 13.
            case 12:
                PackageManager pm12 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm12)){
                    Intent reqIntent12 = new Intent(Intent.ACTION_MAIN);
                    reqIntent12.setAction(Intent.ACTION_SEND);
                    reqIntent12.setType("text/plain");
                    reqIntent12.putExtra(Intent.EXTRA_TEXT, text13.getText().toString());
                    reqIntent12.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent12);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 13 sends row 14.
            case 13:
                PackageManager pm13 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm13)){
                    Intent reqIntent13 = new Intent(Intent.ACTION_MAIN);
                    reqIntent13.setAction(Intent.ACTION_SEND);
                    reqIntent13.setType("text/plain");
                    reqIntent13.putExtra(Intent.EXTRA_TEXT, text14.getText().toString());
                    reqIntent13.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent13);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            // whats 14, set by the sha15 handler, sends row 15.
            case 14:
                PackageManager pm14 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm14)){
                    Intent reqIntent14 = new Intent(Intent.ACTION_MAIN);
                    reqIntent14.setAction(Intent.ACTION_SEND);
                    reqIntent14.setType("text/plain");
                    reqIntent14.putExtra(Intent.EXTRA_TEXT, text15.getText().toString());
                    reqIntent14.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent14);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            case 15:
                PackageManager pm15 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm15)){
                    Intent reqIntent15 = new Intent(Intent.ACTION_MAIN);
                    reqIntent15.setAction(Intent.ACTION_SEND);
                    reqIntent15.setType("text/plain");
                    reqIntent15.putExtra(Intent.EXTRA_TEXT, text16.getText().toString());
                    reqIntent15.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent15);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            case 16:
                PackageManager pm16 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm16)){
                    Intent reqIntent16 = new Intent(Intent.ACTION_MAIN);
                    reqIntent16.setAction(Intent.ACTION_SEND);
                    reqIntent16.setType("text/plain");
                    reqIntent16.putExtra(Intent.EXTRA_TEXT, text17.getText().toString());
                    reqIntent16.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent16);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            case 17:
                PackageManager pm17 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm17)){
                    Intent reqIntent17 = new Intent(Intent.ACTION_MAIN);
                    reqIntent17.setAction(Intent.ACTION_SEND);
                    reqIntent17.setType("text/plain");
                    reqIntent17.putExtra(Intent.EXTRA_TEXT, text18.getText().toString());
                    reqIntent17.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent17);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            case 18:
                PackageManager pm18 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm18)){
                    Intent reqIntent18 = new Intent(Intent.ACTION_MAIN);
                    reqIntent18.setAction(Intent.ACTION_SEND);
                    reqIntent18.setType("text/plain");
                    reqIntent18.putExtra(Intent.EXTRA_TEXT, text19.getText().toString());
                    reqIntent18.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent18);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
            case 19:
                PackageManager pm19 = getActivity().getPackageManager();
                if (isWhatsappInstalled(pm19)){
                    Intent reqIntent19 = new Intent(Intent.ACTION_MAIN);
                    reqIntent19.setAction(Intent.ACTION_SEND);
                    reqIntent19.setType("text/plain");
                    reqIntent19.putExtra(Intent.EXTRA_TEXT, text20.getText().toString());
                    reqIntent19.setPackage("com.whatsapp");
                    try {
                        startActivity(reqIntent19);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Whatsapp app not installed on device
                    Toast.makeText(getActivity(), "WhatsApp is not installed in your device.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Reports whether the package manager can resolve package info for the WhatsApp package name;
     * NameNotFoundException is the only outcome treated as absent.
     */
    private boolean isWhatsappInstalled(PackageManager pm) {
        boolean is_installed;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            is_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            is_installed = false;
        }
        return is_installed;
    }

    /**
     * Shows the rating dialog from a custom layout. It cannot be cancelled, so only its stars area
     * or one of its three buttons closes it, and each of those also writes the share counter. Any
     * failure while building it is only printed.
     */
    public void showRateDialog()
    {
        try {
            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
            // As in showCopiedDialog, the dialog is shown first so the custom layout set next is
            // the one displayed and its buttons can be found.
            alert.show();
            alert.setContentView(R.layout.rate_us);
            // With cancel disabled, back and outside taps do nothing; the user must pick a choice.
            alert.setCancelable(false);

            final LinearLayout mStarLinear = (LinearLayout)alert.findViewById(R.id.StarLinear);

            final Button mbestButton = (Button)alert.findViewById(R.id.bawesome);
            final Button mreasonButton = (Button)alert.findViewById(R.id.breason);
            Button mlaterButton = (Button)alert.findViewById(R.id.blater);

            // Each handler receives the dialog so it can dismiss it itself.
            mStarLinear.setOnClickListener(view -> onRateStarsClick(alert,view));
            mbestButton.setOnClickListener(v -> onRateBestClick(alert,v));

            mreasonButton.setOnClickListener(view1 -> onRateReasonClick(alert,view1));
            mlaterButton.setOnClickListener(view12 -> onRateLaterClick(alert,view12));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the stars closes the dialog, stores 4 so shareText never advances the counter again,
     * and opens the store page.
     */
    private void onRateStarsClick(AlertDialog alert, View v) {

        alert.dismiss();

        key = 4;
        // The preferences are fetched again rather than reusing the field; both come from the same
        // "MyPref" file.
        sharepref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepref.edit();
        editor.putInt("key", key);
        editor.apply();

        // The store link is opened with ACTION_VIEW, so whichever app handles the URL receives it.
        Uri uri = Uri.parse(appLink);
        Intent navigateToAppLink = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(navigateToAppLink);
    }

    /**
     * Same effect as tapping the stars: counter set to 4, then the store page opens.
     */
    private void onRateBestClick(AlertDialog alert, View v) {

        alert.dismiss();

        key = 4;
        sharepref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepref.edit();
        editor.putInt("key", key);
        editor.apply();

        Uri uri = Uri.parse(appLink);
        Intent navigateToAppLink = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(navigateToAppLink);
    }

    /**
     * Closes the dialog and stores 4 without opening anything, so the dialog stops appearing.
     */
    private void onRateReasonClick(AlertDialog alert, View v) {

        alert.dismiss();

        key = 4;
        sharepref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepref.edit();
        editor.putInt("key", key);
        editor.apply();
    }

    /**
     * Resets the counter to 0, so the dialog comes back after two more shares: 0 to 1 with no
     * dialog, then 1 to 2 with the dialog.
     */
    private void onRateLaterClick(AlertDialog alert, View v) {

        key = 0;
        sharepref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepref.edit();
        editor.putInt("key", key);
        editor.apply();

        alert.dismiss();
    }

    /**
     * Confirms a saved note with a single OK button; cancel is disabled, so OK is the only way
     * out.
     */
    public void showSavedDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage("Added to Sticky Notes.");
        // OK cancels the dialog through the static helper below.
        builder.setPositiveButton("OK", (dialog, id) -> cancelDialog(dialog,id));

        final AlertDialog dlg = builder.create();
        dlg.show();

    }

    /**
     * Static because it only needs the dialog passed in; the button id is ignored.
     */
    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Shares the store link through a chooser; the body text ends with appLink after a blank line.
     */
    public void shareApp() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Cool Text Styles and Stylish Fonts characters maker");
        emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Check out this COOL TEXT STYLES App with different editing features on Playstore and HAVE FUN! \n\n "
                        + appLink);
        startActivity(Intent.createChooser(emailIntent, "Share link!"));
    }

    /**
     * The share-app button simply forwards to shareApp.
     */
    private void onShareAppClick(View view){
        shareApp();

    }

    /**
     * Renders all fifteen rows from the desc sample, storing each converter result in its styleN
     * field first so the copy buttons copy exactly what the row shows. Html.fromHtml parses the
     * strings as markup, so the displayed text is the parsed form of styleN.
     */
    public void showDefaultPreviews() {

        // Row 1 from the sample; rows 2 to 15 follow in the same order as the copy buttons.
        style1 = toKeycapStyle(desc);
        text.setText(Html.fromHtml(style1));

        style2 = toCircledStyle(desc);
        text2.setText(Html.fromHtml(style2));

        style3 = toNegativeCircledStyle(desc);
        text3.setText(Html.fromHtml(style3));

        style4 = toClockStyle(desc);
        text4.setText(Html.fromHtml(style4));

        style5 = toBracketStyle(desc);
        text5.setText(Html.fromHtml(style5));

        style6 = toBoxedStyle(desc);
        text6.setText(Html.fromHtml(style6));

        style7 = toStrikeStyle(desc);
        text7.setText(Html.fromHtml(style7));

        style8 = toScriptStyle(desc);
        text8.setText(Html.fromHtml(style8));

        style9 = toDevanagariStyle(desc);
        text9.setText(Html.fromHtml(style9));

        style10 = toStrikethroughStyle(desc);
        text10.setText(Html.fromHtml(style10));

        style11 = toParenStyle(desc);
        text11.setText(Html.fromHtml(style11));

        style12 = toBraceStyle(desc);
        text12.setText(Html.fromHtml(style12));

        style13 = toSlashStyle(desc);
        text13.setText(Html.fromHtml(style13));

        style14 = toCornerBracketStyle(desc);
        text14.setText(Html.fromHtml(style14));

        style15 = toShadeStyle(desc);
        text15.setText(Html.fromHtml(style15));

    }
    /**
     * Same as showDefaultPreviews but fed from text_input. The converters pass non-digits through
     * unchanged, and the HTML parse then reads characters such as < and & in typed text as markup
     * rather than showing them as typed.
     */
    public void showTypedPreviews() {
        // The input is read afresh for each row, so all fifteen rows use the text as it stands
        // when this method runs.
        style1 = toKeycapStyle(text_input.getText().toString());
        text.setText(Html.fromHtml(style1));

        style2 = toCircledStyle(text_input.getText().toString());
        text2.setText(Html.fromHtml(style2));

        style3 = toNegativeCircledStyle(text_input.getText().toString());
        text3.setText(Html.fromHtml(style3));

        style4 = toClockStyle(text_input.getText().toString());
        text4.setText(Html.fromHtml(style4));

        style5 = toBracketStyle(text_input.getText().toString());
        text5.setText(Html.fromHtml(style5));

        style6 = toBoxedStyle(text_input.getText().toString());
        text6.setText(Html.fromHtml(style6));

        style7 = toStrikeStyle(text_input.getText().toString());
        text7.setText(Html.fromHtml(style7));

        style8 = toScriptStyle(text_input.getText().toString());
        text8.setText(Html.fromHtml(style8));

        style9 = toDevanagariStyle(text_input.getText().toString());
        text9.setText(Html.fromHtml(style9));

        style10 = toStrikethroughStyle(text_input.getText().toString());
        text10.setText(Html.fromHtml(style10));

        style11 = toParenStyle(text_input.getText().toString());
        text11.setText(Html.fromHtml(style11));

        style12 = toBraceStyle(text_input.getText().toString());
        text12.setText(Html.fromHtml(style12));

        style13 = toSlashStyle(text_input.getText().toString());
        text13.setText(Html.fromHtml(style13));

        style14 = toCornerBracketStyle(text_input.getText().toString());
        text14.setText(Html.fromHtml(style14));

        style15 = toShadeStyle(text_input.getText().toString());
        text15.setText(Html.fromHtml(style15));
    }

    /**
     * Matches the clicked id against each row's container and text ids, records that row's
     * displayed text and one-based number, and opens the editor. An id that matches no row does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        // Row 1 ids have no number suffix; the later branches follow the same pattern with
        // suffixes 2 to 15.
        if(v.getId() == R.id.select || v.getId() == R.id.text){
            edit = text.getText().toString();
            position = 1;
            openEditor();
        }
        else if(v.getId() == R.id.select2 || v.getId() == R.id.text2){
            edit = text2.getText().toString();
            position = 2;
            openEditor();
        }
        else if(v.getId() == R.id.select3 || v.getId() == R.id.text3){
            edit = text3.getText().toString();
            position = 3;
            openEditor();
        }
        else if(v.getId() == R.id.select4 || v.getId() == R.id.text4){
            edit = text4.getText().toString();
            position = 4;
            openEditor();
        }
        else if(v.getId() == R.id.select5 || v.getId() == R.id.text5){
            edit = text5.getText().toString();
            position = 5;
            openEditor();
        }
        else if(v.getId() == R.id.select6 || v.getId() == R.id.text6){
            edit = text6.getText().toString();
            position = 6;
            openEditor();
        }
        else if(v.getId() == R.id.select7 || v.getId() == R.id.text7){
            edit = text7.getText().toString();
            position = 7;
            openEditor();
        }
        else if(v.getId() == R.id.select8 || v.getId() == R.id.text8){
            edit = text8.getText().toString();
            position = 8;
            openEditor();
        }
        else if(v.getId() == R.id.select9 || v.getId() == R.id.text9){
            edit = text9.getText().toString();
            position = 9;
            openEditor();
        }
        else if(v.getId() == R.id.select10|| v.getId() == R.id.text10){
            edit = text10.getText().toString();
            position = 10;
            openEditor();
        }
        else if(v.getId() == R.id.select11 || v.getId() == R.id.text11){
            edit = text11.getText().toString();
            position = 11;
            openEditor();
        }
        else if(v.getId() == R.id.select12 || v.getId() == R.id.text12){
            edit = text12.getText().toString();
            position = 12;
            openEditor();
        }
        else if(v.getId() == R.id.select13 || v.getId() == R.id.text13){
            edit = text13.getText().toString();
            position = 13;
            openEditor();
        }
        else if(v.getId() == R.id.select14 || v.getId() == R.id.text14){
            edit = text14.getText().toString();
            position = 14;
            openEditor();
        }
        else if(v.getId() == R.id.select15 || v.getId() == R.id.text15){
            edit = text15.getText().toString();
            position = 15;
            openEditor();
        }
    }


    /**
     * Runs when a share started by shareText returns. The result code and data are not examined,
     * so the rating dialog can follow whether or not the text was actually sent.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Request code 1 marks the return of a text share; key 2 means this was the second counted
        // share.
        if ((reqCode == 1)&&(key==2)) {
            showRateDialog();
        }
    }
}
