/*
 * Turns whatever is typed into the shared EditText into twenty decorative renderings, one per row,
 * and gives each row controls to favourite it, add it as a note, copy it, share it, send it to the
 * com.whatsapp package, or open it in EditActivity. onCreateView binds every view, reads the ad
 * flag and the rating counter, renders once, syncs the favourite icons, and only then attaches
 * listeners; after that the TextWatcher re-renders on each edit. Each converter returns HTML
 * source, which is kept in convertedTextN for copying and shown through Html.fromHtml in
 * previewTextN. Thin per-row handlers set a field such as shareTarget, pendingNoteIndex,
 * selectedIndex or shareText and then call a shared dispatcher that reads it, so that field must
 * be set first. Each generic share advances a counter in the "MyPref" preferences, and returning
 * from the second one opens a rating dialog.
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
 * onClick from View.OnClickListener serves only the twenty row containers and the twenty preview
 * texts; every other button and icon is wired by method reference to a handler of its own.
 */
public class TextStylesFragment extends Fragment implements View.OnClickListener{
    /**
     * Each previewTextN holds Html.fromHtml of convertedTextN. Its displayed string, not the HTML
     * source, is what favourites, notes, generic shares, the package-targeted send and the editor
     * all read.
     */
    TextView previewText1,previewText2,previewText3,previewText4,previewText5,previewText6,previewText7,previewText8,previewText9,previewText10,previewText11,previewText12,
            previewText13,previewText14,previewText15,previewText16,previewText17,previewText18,previewText19,previewText20;
    /**
     * Each icon switches between favourite_fill and favourite_blank; a toggle sets one image for a
     * moment, but refreshFavouriteIcons then sets the final image of all twenty from the store.
     */
    ImageView favouriteIcon1,favouriteIcon2,favouriteIcon3,favouriteIcon4,favouriteIcon5,favouriteIcon6,favouriteIcon7,favouriteIcon8,favouriteIcon9,favouriteIcon10,
            favouriteIcon11,favouriteIcon12,favouriteIcon13,favouriteIcon14,favouriteIcon15,favouriteIcon16,favouriteIcon17,favouriteIcon18,favouriteIcon19,favouriteIcon20;
    /**
     * Once a note is added from a row, its icon gets add_notes_disable and is disabled, so each
     * row can add at most one note until onCreateView binds a fresh view.
     */
    ImageView notesIcon1,notesIcon2,notesIcon3,notesIcon4,notesIcon5,notesIcon6,notesIcon7,notesIcon8,notesIcon9,notesIcon10,
            notesIcon11,notesIcon12,notesIcon13,notesIcon14,notesIcon15,notesIcon16,notesIcon17,notesIcon18,notesIcon19,notesIcon20;
    /**
     * copyButtonN leads to copyTextN, which copies a fresh Html.fromHtml of convertedTextN rather
     * than reading previewTextN.
     */
    Button copyButton1,copyButton2,copyButton3,copyButton4,copyButton5,copyButton6,copyButton7,copyButton8,copyButton9,copyButton10,copyButton11,copyButton12,
            copyButton13,copyButton14,copyButton15,copyButton16,copyButton17,copyButton18,copyButton19,copyButton20;
    /**
     * shareButtonN leads to shareStyleN, which puts previewTextN's text into shareText and calls
     * shareSelectedText, so these shares advance the rating counter.
     */
    Button shareButton1,shareButton2,shareButton3,shareButton4,shareButton5,shareButton6,shareButton7,shareButton8,shareButton9,shareButton10,shareButton11,shareButton12,
            shareButton13,shareButton14,shareButton15,shareButton16,shareButton17,shareButton18,shareButton19,shareButton20;
    /**
     * whatsappButtonN leads to sendToWhatsappN, which sets the zero-based shareTarget N-1 before
     * calling shareToWhatsapp; these sends leave the rating counter alone.
     */
    Button whatsappButton1,whatsappButton2,whatsappButton3,whatsappButton4,whatsappButton5,whatsappButton6,whatsappButton7,whatsappButton8,whatsappButton9,whatsappButton10,whatsappButton11,whatsappButton12,
            whatsappButton13,whatsappButton14,whatsappButton15,whatsappButton16,whatsappButton17,whatsappButton18,whatsappButton19,whatsappButton20;
    /**
     * onClick treats a click on a selectRowN exactly like a click on its previewTextN: both pick
     * row N for the editor.
     */
    LinearLayout selectRow1,selectRow2,selectRow3,selectRow4,selectRow5,selectRow6,selectRow7,selectRow8,selectRow9,selectRow10,selectRow11,selectRow12,selectRow13,selectRow14,
            selectRow15,selectRow16,selectRow17,selectRow18,selectRow19,selectRow20;
    /**
     * The first native ad slot, filled by NativeAdLoader.show together with linearAds2; it is
     * looked up only when ads are enabled.
     */
    FrameLayout adPlaceholder;
    /**
     * linearAds1 holds the banner and is made visible from onAdLoaded; linearAds2 is handed to the
     * loader along with the first native slot.
     */
    LinearLayout linearAds1,linearAds2;
    /**
     * HTML source from the latest render; row N comes from the Nth converter. All twenty are
     * assigned in onCreateView before the copy listeners are attached, so a copy handler never
     * reads null.
     */
    String convertedText1,convertedText2,convertedText3,convertedText4,convertedText5,convertedText6,convertedText7,convertedText8,convertedText9,convertedText10,
            convertedText11,convertedText12,convertedText13,convertedText14,convertedText15,convertedText16,convertedText17,convertedText18,convertedText19,convertedText20;
    /**
     * Reloaded from notesStore.getNotes() after each note insert; it starts as the empty list made
     * in the constructor.
     */
    ArrayList<String> notesList;
    /**
     * Snapshot of the stored favourites, taken only in refreshFavouriteIcons, which runs after
     * every render. It is stale whenever the store changes without a refresh following.
     */
    ArrayList<String> favouriteList;
    /**
     * Holds favourites keyed by exact displayed text through insertQuote, deleteQuote and
     * getAllQuotes; refreshFavouriteIcons reads it and the toggles write to it.
     */
    FavouritesDatabase favouritesStore;
    /**
     * Gets one insertNote call per added note, with the row's displayed text and a formatted
     * timestamp.
     */
    NotesDbHelper notesStore;
    /**
     * freeButton opens MainActivity through onFreeClicked; shareAppButton shares the app link
     * through shareAppLink.
     */
    Button freeButton,shareAppButton;
    /**
     * Read from the "payment" preferences under "check" with a default of true, so ads load unless
     * false was stored; the boxed value is unboxed by the if in onCreateView.
     */
    Boolean adsEnabled;
    /**
     * shareText carries the text from a shareStyleN handler to shareSelectedText; selectedText
     * carries the text from onClick to openEditor.
     */
    String shareText,selectedText;
    /**
     * shareTarget runs 0 to 19, while pendingNoteIndex and selectedIndex run 1 to 20; a row
     * handler sets each one just before its dispatcher runs. rateState mirrors the "MyPref" int
     * "key": 0, 1 and 2 each go up by one on a generic share, 3 is reached after the third, 3 and
     * 4 stay put on later shares, and three of the rating dialog's buttons store 4.
     */
    int shareTarget,selectedIndex,pendingNoteIndex,rateState;
    /**
     * appPrefs is the "MyPref" file that holds the rating counter; paymentPrefs is the "payment"
     * file that holds the ad flag. Both are opened in MODE_PRIVATE.
     */
    SharedPreferences appPrefs,paymentPrefs;
    /**
     * Set once in the constructor; the empty-field render passes it to every converter in place of
     * typed text.
     */
    String defaultText;
    /**
     * Found and loaded only when adsEnabled is true and stays null otherwise; nothing outside that
     * branch and its listener reads it.
     */
    AdView adView;
    /**
     * appName comes from R.string.app_name and becomes the subject of every generic share;
     * appStoreUrl is parsed only inside the rating handlers.
     */
    String appName,appStoreUrl;
    /**
     * Because it is static, one EditText reference is shared by every instance of this class and
     * is reachable from other classes. Each onCreateView replaces it with its own view's field,
     * and both the TextWatcher and showInputStyles read through this field rather than through a
     * local.
     */
    public static EditText inputText;

    /**
     * Sets the state that must exist before onCreateView: empty lists, zeroed indices and counter,
     * and the two fixed strings. rateState is zero only until onCreateView reloads it from
     * "MyPref".
     */
    public TextStylesFragment() {
        // Required empty public constructor
        notesList=new ArrayList<>();
        favouriteList=new ArrayList<>();
        // Zero here matches row 1 under shareTarget's zero-based scheme, and pendingNoteIndex's 0
        // is the value addSelectedNote ignores.
        shareTarget=0;
        pendingNoteIndex=0;
        selectedIndex=0;
        rateState=0;
        // The text every converter receives while the input field is empty.
        defaultText="Add Text Here";
        // Opened with ACTION_VIEW by the rating dialog's star row and its awesome button; nothing
        // else reads it.
        appStoreUrl="https://play.google.com/store/apps/details?id=com.example.textstyles";
    }

    /**
     * Adds the menu_number items; this callback runs only because onCreateView calls
     * setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_number,menu);
    }

    /**
     * Tests the two known ids one after the other, without else, and reports every item as
     * handled, ids it does not recognise included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.menuItemAbout){
            // Starts Aboutus from the host activity and passes it no extras.
            startActivity(new Intent(getActivity(), Aboutus.class));
        }
        if(item.getItemId()==R.id.shareapp){
            // Builds the same plain-text send as shareAppLink and, like it, skips the rating
            // counter that shareSelectedText advances.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own document
            // task instead of stacking inside this one.
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Cool Text Styles and Stylish Fonts characters maker");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    "Check out this COOL TEXT STYLES App with different editing features on Playstore and HAVE FUN! \n\n https://play.google.com/store/apps/details?id=com.example.textstyles");
            // createChooser shows the picker every time, even when the user has set a default app
            // for plain-text sends.
            startActivity(Intent.createChooser(sharingIntent, "Share link!"));
        }
        // Returning true marks the selection as consumed for every item.
        return true;
    }

    /**
     * Works in a fixed order: preferences and stores first, then all six groups of row views, then
     * ads, the first render and the favourite sync, and only then the listeners. No handler can
     * therefore run against unbound views, unset convertedTextN values or an unloaded
     * favouriteList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_text, container, false);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
        freeButton=(Button) view.findViewById(R.id.free);
        // Read before the ad block below, which is skipped entirely when this flag is false.
        paymentPrefs=getActivity().getSharedPreferences("payment", Context.MODE_PRIVATE);
        adsEnabled=paymentPrefs.getBoolean("check",true);
        appPrefs=getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Loads the stored counter so the two-share rating rule carries over between launches; a
        // missing key reads as 0.
        rateState=appPrefs.getInt("key",0);
        // Wired by method reference, unlike the rows, which go through onClick.
        freeButton.setOnClickListener(this::onFreeClicked);
        inputText=(EditText) view.findViewById(R.id.text_input);
        // Puts the cursor after whatever text the layout gives the field, so typing appends to it.
        inputText.setSelection(inputText.getText().length());
        // Read once here; every generic share later uses it as its subject.
        appName=getResources().getString(R.string.app_name);
        notesStore=new NotesDbHelper(getActivity());
        // Both stores take the host activity as their context; getActivity() returns the attached
        // activity during onCreateView.
        favouritesStore=new FavouritesDatabase(getActivity());
        // Each store method opens its own connection; ensureOpen adds nothing to that.
        favouritesStore.ensureOpen();

        // Row 1's ids carry no number suffix (copy, share, whatsapp, text, add_fav, add_notes,
        // select), while rows 2 to 20 append the row number; the same scheme holds for every group
        // below and for the id checks in onClick.
        copyButton1=(Button) view.findViewById(R.id.copy);
        copyButton2=(Button) view.findViewById(R.id.copy2);
        copyButton3=(Button) view.findViewById(R.id.copy3);
        copyButton4=(Button) view.findViewById(R.id.copy4);
        copyButton5=(Button) view.findViewById(R.id.copy5);
        copyButton6=(Button) view.findViewById(R.id.copy6);
        copyButton7=(Button) view.findViewById(R.id.copy7);
        copyButton8=(Button) view.findViewById(R.id.copy8);
        copyButton9=(Button) view.findViewById(R.id.copy9);
        copyButton10=(Button) view.findViewById(R.id.copy10);
        copyButton11=(Button) view.findViewById(R.id.copy11);
        copyButton12=(Button) view.findViewById(R.id.copy12);
        copyButton13=(Button) view.findViewById(R.id.copy13);
        copyButton14=(Button) view.findViewById(R.id.copy14);
        copyButton15=(Button) view.findViewById(R.id.copy15);
        copyButton16=(Button) view.findViewById(R.id.copy16);
        copyButton17=(Button) view.findViewById(R.id.copy17);
        copyButton18=(Button) view.findViewById(R.id.copy18);
        copyButton19=(Button) view.findViewById(R.id.copy19);
        copyButton20=(Button) view.findViewById(R.id.copy20);

        // Bound here, but their listeners are attached only after the first render, further down.
        shareButton1=(Button) view.findViewById(R.id.share);
        shareButton2=(Button) view.findViewById(R.id.share2);
        shareButton3=(Button) view.findViewById(R.id.share3);
        shareButton4=(Button) view.findViewById(R.id.share4);
        shareButton5=(Button) view.findViewById(R.id.share5);
        shareButton6=(Button) view.findViewById(R.id.share6);
        shareButton7=(Button) view.findViewById(R.id.share7);
        shareButton8=(Button) view.findViewById(R.id.share8);
        shareButton9=(Button) view.findViewById(R.id.share9);
        shareButton10=(Button) view.findViewById(R.id.share10);
        shareButton11=(Button) view.findViewById(R.id.share11);
        shareButton12=(Button) view.findViewById(R.id.share12);
        shareButton13=(Button) view.findViewById(R.id.share13);
        shareButton14=(Button) view.findViewById(R.id.share14);
        shareButton15=(Button) view.findViewById(R.id.share15);
        shareButton16=(Button) view.findViewById(R.id.share16);
        shareButton17=(Button) view.findViewById(R.id.share17);
        shareButton18=(Button) view.findViewById(R.id.share18);
        shareButton19=(Button) view.findViewById(R.id.share19);
        shareButton20=(Button) view.findViewById(R.id.share20);

        // The package-targeted send buttons; their handlers pass a zero-based index, unlike the
        // other row groups.
        whatsappButton1=(Button) view.findViewById(R.id.whatsapp);
        whatsappButton2=(Button) view.findViewById(R.id.whatsapp2);
        whatsappButton3=(Button) view.findViewById(R.id.whatsapp3);
        whatsappButton4=(Button) view.findViewById(R.id.whatsapp4);
        whatsappButton5=(Button) view.findViewById(R.id.whatsapp5);
        whatsappButton6=(Button) view.findViewById(R.id.whatsapp6);
        whatsappButton7=(Button) view.findViewById(R.id.whatsapp7);
        whatsappButton8=(Button) view.findViewById(R.id.whatsapp8);
        whatsappButton9=(Button) view.findViewById(R.id.whatsapp9);
        whatsappButton10=(Button) view.findViewById(R.id.whatsapp10);
        whatsappButton11=(Button) view.findViewById(R.id.whatsapp11);
        whatsappButton12=(Button) view.findViewById(R.id.whatsapp12);
        whatsappButton13=(Button) view.findViewById(R.id.whatsapp13);
        whatsappButton14=(Button) view.findViewById(R.id.whatsapp14);
        whatsappButton15=(Button) view.findViewById(R.id.whatsapp15);
        whatsappButton16=(Button) view.findViewById(R.id.whatsapp16);
        whatsappButton17=(Button) view.findViewById(R.id.whatsapp17);
        whatsappButton18=(Button) view.findViewById(R.id.whatsapp18);
        whatsappButton19=(Button) view.findViewById(R.id.whatsapp19);
        whatsappButton20=(Button) view.findViewById(R.id.whatsapp20);

        // All twenty must be bound before the first render below, which writes into each of them.
        previewText1=(TextView) view.findViewById(R.id.text);
        previewText2=(TextView) view.findViewById(R.id.text2);
        previewText3=(TextView) view.findViewById(R.id.text3);
        previewText4=(TextView) view.findViewById(R.id.text4);
        previewText5=(TextView) view.findViewById(R.id.text5);
        previewText6=(TextView) view.findViewById(R.id.text6);
        previewText7=(TextView) view.findViewById(R.id.text7);
        previewText8=(TextView) view.findViewById(R.id.text8);
        previewText9=(TextView) view.findViewById(R.id.text9);
        previewText10=(TextView) view.findViewById(R.id.text10);
        previewText11=(TextView) view.findViewById(R.id.text11);
        previewText12=(TextView) view.findViewById(R.id.text12);
        previewText13=(TextView) view.findViewById(R.id.text13);
        previewText14=(TextView) view.findViewById(R.id.text14);
        previewText15=(TextView) view.findViewById(R.id.text15);
        previewText16=(TextView) view.findViewById(R.id.text16);
        previewText17=(TextView) view.findViewById(R.id.text17);
        previewText18=(TextView) view.findViewById(R.id.text18);
        previewText19=(TextView) view.findViewById(R.id.text19);
        previewText20=(TextView) view.findViewById(R.id.text20);

        // Bound before refreshFavouriteIcons runs after the first render, which sets the image of
        // every one.
        favouriteIcon1=(ImageView) view.findViewById(R.id.add_fav);
        favouriteIcon2=(ImageView) view.findViewById(R.id.add_fav2);
        favouriteIcon3=(ImageView) view.findViewById(R.id.add_fav3);
        favouriteIcon4=(ImageView) view.findViewById(R.id.add_fav4);
        favouriteIcon5=(ImageView) view.findViewById(R.id.add_fav5);
        favouriteIcon6=(ImageView) view.findViewById(R.id.add_fav6);
        favouriteIcon7=(ImageView) view.findViewById(R.id.add_fav7);
        favouriteIcon8=(ImageView) view.findViewById(R.id.add_fav8);
        favouriteIcon9=(ImageView) view.findViewById(R.id.add_fav9);
        favouriteIcon10=(ImageView) view.findViewById(R.id.add_fav10);
        favouriteIcon11=(ImageView) view.findViewById(R.id.add_fav11);
        favouriteIcon12=(ImageView) view.findViewById(R.id.add_fav12);
        favouriteIcon13=(ImageView) view.findViewById(R.id.add_fav13);
        favouriteIcon14=(ImageView) view.findViewById(R.id.add_fav14);
        favouriteIcon15=(ImageView) view.findViewById(R.id.add_fav15);
        favouriteIcon16=(ImageView) view.findViewById(R.id.add_fav16);
        favouriteIcon17=(ImageView) view.findViewById(R.id.add_fav17);
        favouriteIcon18=(ImageView) view.findViewById(R.id.add_fav18);
        favouriteIcon19=(ImageView) view.findViewById(R.id.add_fav19);
        favouriteIcon20=(ImageView) view.findViewById(R.id.add_fav20);

        // Their starting image and enabled state come from the layout; only addSelectedNote
        // changes them.
        notesIcon1=(ImageView) view.findViewById(R.id.add_notes);
        notesIcon2=(ImageView) view.findViewById(R.id.add_notes2);
        notesIcon3=(ImageView) view.findViewById(R.id.add_notes3);
        notesIcon4=(ImageView) view.findViewById(R.id.add_notes4);
        notesIcon5=(ImageView) view.findViewById(R.id.add_notes5);
        notesIcon6=(ImageView) view.findViewById(R.id.add_notes6);
        notesIcon7=(ImageView) view.findViewById(R.id.add_notes7);
        notesIcon8=(ImageView) view.findViewById(R.id.add_notes8);
        notesIcon9=(ImageView) view.findViewById(R.id.add_notes9);
        notesIcon10=(ImageView) view.findViewById(R.id.add_notes10);
        notesIcon11=(ImageView) view.findViewById(R.id.add_notes11);
        notesIcon12=(ImageView) view.findViewById(R.id.add_notes12);
        notesIcon13=(ImageView) view.findViewById(R.id.add_notes13);
        notesIcon14=(ImageView) view.findViewById(R.id.add_notes14);
        notesIcon15=(ImageView) view.findViewById(R.id.add_notes15);
        notesIcon16=(ImageView) view.findViewById(R.id.add_notes16);
        notesIcon17=(ImageView) view.findViewById(R.id.add_notes17);
        notesIcon18=(ImageView) view.findViewById(R.id.add_notes18);
        notesIcon19=(ImageView) view.findViewById(R.id.add_notes19);
        notesIcon20=(ImageView) view.findViewById(R.id.add_notes20);

        // Each container is paired in onClick with the preview text of the same number.
        selectRow1=(LinearLayout) view.findViewById(R.id.select);
        selectRow2=(LinearLayout) view.findViewById(R.id.select2);
        selectRow3=(LinearLayout) view.findViewById(R.id.select3);
        selectRow4=(LinearLayout) view.findViewById(R.id.select4);
        selectRow5=(LinearLayout) view.findViewById(R.id.select5);
        selectRow6=(LinearLayout) view.findViewById(R.id.select6);
        selectRow7=(LinearLayout) view.findViewById(R.id.select7);
        selectRow8=(LinearLayout) view.findViewById(R.id.select8);
        selectRow9=(LinearLayout) view.findViewById(R.id.select9);
        selectRow10=(LinearLayout) view.findViewById(R.id.select10);
        selectRow11=(LinearLayout) view.findViewById(R.id.select11);
        selectRow12=(LinearLayout) view.findViewById(R.id.select12);
        selectRow13=(LinearLayout) view.findViewById(R.id.select13);
        selectRow14=(LinearLayout) view.findViewById(R.id.select14);
        selectRow15=(LinearLayout) view.findViewById(R.id.select15);
        selectRow16=(LinearLayout) view.findViewById(R.id.select16);
        selectRow17=(LinearLayout) view.findViewById(R.id.select17);
        selectRow18=(LinearLayout) view.findViewById(R.id.select18);
        selectRow19=(LinearLayout) view.findViewById(R.id.select19);
        selectRow20=(LinearLayout) view.findViewById(R.id.select20);

        // Routes row clicks to this fragment's onClick, which turns the clicked id into a row
        // number.
        selectRow1.setOnClickListener(this);
        selectRow2.setOnClickListener(this);
        selectRow3.setOnClickListener(this);
        selectRow4.setOnClickListener(this);
        selectRow5.setOnClickListener(this);
        selectRow6.setOnClickListener(this);
        selectRow7.setOnClickListener(this);
        selectRow8.setOnClickListener(this);
        selectRow9.setOnClickListener(this);
        selectRow10.setOnClickListener(this);
        selectRow11.setOnClickListener(this);
        selectRow12.setOnClickListener(this);
        selectRow13.setOnClickListener(this);
        selectRow14.setOnClickListener(this);
        selectRow15.setOnClickListener(this);
        selectRow16.setOnClickListener(this);
        selectRow17.setOnClickListener(this);
        selectRow18.setOnClickListener(this);
        selectRow19.setOnClickListener(this);
        selectRow20.setOnClickListener(this);

        // Each preview text also gets this fragment as its listener, so tapping the text itself
        // opens the editor just as tapping its row does.
        previewText1.setOnClickListener(this);
        previewText2.setOnClickListener(this);
        previewText3.setOnClickListener(this);
        previewText4.setOnClickListener(this);
        previewText5.setOnClickListener(this);
        previewText6.setOnClickListener(this);
        previewText7.setOnClickListener(this);
        previewText8.setOnClickListener(this);
        previewText9.setOnClickListener(this);
        previewText10.setOnClickListener(this);
        previewText11.setOnClickListener(this);
        previewText12.setOnClickListener(this);
        previewText13.setOnClickListener(this);
        previewText14.setOnClickListener(this);
        previewText15.setOnClickListener(this);
        previewText16.setOnClickListener(this);
        previewText17.setOnClickListener(this);
        previewText18.setOnClickListener(this);
        previewText19.setOnClickListener(this);
        previewText20.setOnClickListener(this);

        // Both are looked up even when ads are off; only the ad branch changes their visibility.
        linearAds1=(LinearLayout) view.findViewById(R.id.linearadds1);
        linearAds2=(LinearLayout) view.findViewById(R.id.linearadds2);
        // Skipped when the "payment" flag is false, which leaves the banner and both native slots
        // as the layout defines them.
        if(adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView=(AdView) view.findViewById(R.id.adView);
            // The load starts before the listener below is attached.
            adView.loadAd(adRequest);
            // Only a successful load is handled; after a failed load neither the banner nor
            // linearAds1 is touched here.
            adView.setAdListener(new AdListener() {
                // shows the banner and its row
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Both the AdView and its enclosing row are made visible; showing only one of
                    // them could leave the banner inside a hidden parent.
                    adView.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });
            adPlaceholder=(FrameLayout) view.findViewById(R.id.fl_adplaceholder);
            // requireActivity throws IllegalStateException when no activity is attached; during
            // onCreateView one is.
            NativeAdLoader.show(requireActivity(),adPlaceholder,linearAds2);
            FrameLayout secondAdPlaceholder=(FrameLayout) view.findViewById(R.id.fl_adplaceholder2);
            LinearLayout linearAds4=(LinearLayout) view.findViewById(R.id.linearadds4);
            // The second native slot gets its own container and is loaded the same way as the
            // first.
            NativeAdLoader.show(requireActivity(),secondAdPlaceholder,linearAds4);
        }
        // Rendered once here because a TextWatcher fires only on later changes, not for text
        // already present. An empty field shows defaultText in every style, so no row starts
        // blank. The favourite icons then follow the store for the texts shown.
        if(inputText.getText().toString().equals("")) {
            showDefaultStyles();
        } else {
            showInputStyles();
        }
        refreshFavouriteIcons();

        // Attached after the first refresh, so the first toggle already compares against a loaded
        // favouriteList.
        favouriteIcon1.setOnClickListener(this::toggleFavourite1);
        favouriteIcon2.setOnClickListener(this::toggleFavourite2);
        favouriteIcon3.setOnClickListener(this::toggleFavourite3);
        favouriteIcon4.setOnClickListener(this::toggleFavourite4);
        favouriteIcon5.setOnClickListener(this::toggleFavourite5);
        favouriteIcon6.setOnClickListener(this::toggleFavourite6);
        favouriteIcon7.setOnClickListener(this::toggleFavourite7);
        favouriteIcon8.setOnClickListener(this::toggleFavourite8);
        favouriteIcon9.setOnClickListener(this::toggleFavourite9);
        favouriteIcon10.setOnClickListener(this::toggleFavourite10);
        favouriteIcon11.setOnClickListener(this::toggleFavourite11);
        favouriteIcon12.setOnClickListener(this::toggleFavourite12);
        favouriteIcon13.setOnClickListener(this::toggleFavourite13);
        favouriteIcon14.setOnClickListener(this::toggleFavourite14);
        favouriteIcon15.setOnClickListener(this::toggleFavourite15);
        favouriteIcon16.setOnClickListener(this::toggleFavourite16);
        favouriteIcon17.setOnClickListener(this::toggleFavourite17);
        favouriteIcon18.setOnClickListener(this::toggleFavourite18);
        favouriteIcon19.setOnClickListener(this::toggleFavourite19);
        favouriteIcon20.setOnClickListener(this::toggleFavourite20);

        // Attached after the first render, so each convertedTextN already exists when its button
        // is clicked.
        copyButton1.setOnClickListener(this::copyText1);
        copyButton2.setOnClickListener(this::copyText2);
        copyButton3.setOnClickListener(this::copyText3);
        copyButton4.setOnClickListener(this::copyText4);
        copyButton5.setOnClickListener(this::copyText5);
        copyButton6.setOnClickListener(this::copyText6);
        copyButton7.setOnClickListener(this::copyText7);
        copyButton8.setOnClickListener(this::copyText8);
        copyButton9.setOnClickListener(this::copyText9);
        copyButton10.setOnClickListener(this::copyText10);
        copyButton11.setOnClickListener(this::copyText11);
        copyButton12.setOnClickListener(this::copyText12);
        copyButton13.setOnClickListener(this::copyText13);
        copyButton14.setOnClickListener(this::copyText14);
        copyButton15.setOnClickListener(this::copyText15);
        copyButton16.setOnClickListener(this::copyText16);
        copyButton17.setOnClickListener(this::copyText17);
        copyButton18.setOnClickListener(this::copyText18);
        copyButton19.setOnClickListener(this::copyText19);
        copyButton20.setOnClickListener(this::copyText20);

        // Share handlers read previewTextN at click time, so they send whatever the latest render
        // shows.
        shareButton1.setOnClickListener(this::shareStyle1);
        shareButton2.setOnClickListener(this::shareStyle2);
        shareButton3.setOnClickListener(this::shareStyle3);
        shareButton4.setOnClickListener(this::shareStyle4);
        shareButton5.setOnClickListener(this::shareStyle5);
        shareButton6.setOnClickListener(this::shareStyle6);
        shareButton7.setOnClickListener(this::shareStyle7);
        shareButton8.setOnClickListener(this::shareStyle8);
        shareButton9.setOnClickListener(this::shareStyle9);
        shareButton10.setOnClickListener(this::shareStyle10);
        shareButton11.setOnClickListener(this::shareStyle11);
        shareButton12.setOnClickListener(this::shareStyle12);
        shareButton13.setOnClickListener(this::shareStyle13);
        shareButton14.setOnClickListener(this::shareStyle14);
        shareButton15.setOnClickListener(this::shareStyle15);
        shareButton16.setOnClickListener(this::shareStyle16);
        shareButton17.setOnClickListener(this::shareStyle17);
        shareButton18.setOnClickListener(this::shareStyle18);
        shareButton19.setOnClickListener(this::shareStyle19);
        shareButton20.setOnClickListener(this::shareStyle20);

        // Each addNoteN stores its 1-based row number in pendingNoteIndex before calling
        // addSelectedNote.
        notesIcon1.setOnClickListener(this::addNote1);
        notesIcon2.setOnClickListener(this::addNote2);
        notesIcon3.setOnClickListener(this::addNote3);
        notesIcon4.setOnClickListener(this::addNote4);
        notesIcon5.setOnClickListener(this::addNote5);
        notesIcon6.setOnClickListener(this::addNote6);
        notesIcon7.setOnClickListener(this::addNote7);
        notesIcon8.setOnClickListener(this::addNote8);
        notesIcon9.setOnClickListener(this::addNote9);
        notesIcon10.setOnClickListener(this::addNote10);
        notesIcon11.setOnClickListener(this::addNote11);
        notesIcon12.setOnClickListener(this::addNote12);
        notesIcon13.setOnClickListener(this::addNote13);
        notesIcon14.setOnClickListener(this::addNote14);
        notesIcon15.setOnClickListener(this::addNote15);
        notesIcon16.setOnClickListener(this::addNote16);
        notesIcon17.setOnClickListener(this::addNote17);
        notesIcon18.setOnClickListener(this::addNote18);
        notesIcon19.setOnClickListener(this::addNote19);
        notesIcon20.setOnClickListener(this::addNote20);

        // Each sendToWhatsappN stores its row number minus one; for example row 5 sets 4, which
        // shareToWhatsapp maps back to previewText5.
        whatsappButton1.setOnClickListener(this::sendToWhatsapp1);
        whatsappButton2.setOnClickListener(this::sendToWhatsapp2);
        whatsappButton3.setOnClickListener(this::sendToWhatsapp3);
        whatsappButton4.setOnClickListener(this::sendToWhatsapp4);
        whatsappButton5.setOnClickListener(this::sendToWhatsapp5);
        whatsappButton6.setOnClickListener(this::sendToWhatsapp6);
        whatsappButton7.setOnClickListener(this::sendToWhatsapp7);
        whatsappButton8.setOnClickListener(this::sendToWhatsapp8);
        whatsappButton9.setOnClickListener(this::sendToWhatsapp9);
        whatsappButton10.setOnClickListener(this::sendToWhatsapp10);
        whatsappButton11.setOnClickListener(this::sendToWhatsapp11);
        whatsappButton12.setOnClickListener(this::sendToWhatsapp12);
        whatsappButton13.setOnClickListener(this::sendToWhatsapp13);
        whatsappButton14.setOnClickListener(this::sendToWhatsapp14);
        whatsappButton15.setOnClickListener(this::sendToWhatsapp15);
        whatsappButton16.setOnClickListener(this::sendToWhatsapp16);
        whatsappButton17.setOnClickListener(this::sendToWhatsapp17);
        whatsappButton18.setOnClickListener(this::sendToWhatsapp18);
        whatsappButton19.setOnClickListener(this::sendToWhatsapp19);
        whatsappButton20.setOnClickListener(this::sendToWhatsapp20);

        shareAppButton=(Button) view.findViewById(R.id.ShareApp);
        // The button path and the menu's shareapp item build the same intent.
        shareAppButton.setOnClickListener(this::onShareAppClicked);
        // Every edit re-renders all twenty styles, and clearing the field falls back to
        // defaultText. The favourite icons are resynced for the new texts.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if(inputText.getText().toString().equals("")) {
                    showDefaultStyles();
                } else {
                    showInputStyles();
                }
                refreshFavouriteIcons();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        // The returned view becomes the fragment's root, and the views bound above belong to it.
        return view;
    }

    /**
     * Request code 1 is the one shareSelectedText passes. resultCode and data are never read, so
     * backing out of the share counts the same as completing it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Traced from 0: the first share sets 1 and its return shows nothing; the second sets 2
        // and its return opens the dialog; "Later" puts the counter back to 0, so two more shares
        // bring it back, while the other buttons store 4 and end it.
        if(requestCode==1 && rateState==2){
            showRateDialog();
        }
    }

    /**
     * Renders defaultText in each style and assigns convertedTextN before setting previewTextN, so
     * the copy and the display of a row come from the same string.
     */
    public void showDefaultStyles(){
        // This order fixes which style each row number means: 1 ipaText, 2 triangleText, 3
        // screenText, 4 doubleStruckText, 5 fencedText, 6 boxedText, 7 angleText, 8 flipText, 9
        // greekText, 10 squareText, 11 ribbonText, 12 rainbowText, 13 emojiText, 14 starText, 15
        // christmasText, 16 heartText, 17 currencyText, 18 cherokeeText, 19 bracketText, 20
        // flowerText. showInputStyles has to keep the same order.
        convertedText1=ipaText(defaultText);
        previewText1.setText(Html.fromHtml(convertedText1));
        convertedText2=triangleText(defaultText);
        previewText2.setText(Html.fromHtml(convertedText2));
        convertedText3=screenText(defaultText);
        previewText3.setText(Html.fromHtml(convertedText3));
        convertedText4=doubleStruckText(defaultText);
        previewText4.setText(Html.fromHtml(convertedText4));
        convertedText5=fencedText(defaultText);
        previewText5.setText(Html.fromHtml(convertedText5));
        convertedText6=boxedText(defaultText);
        previewText6.setText(Html.fromHtml(convertedText6));
        convertedText7=angleText(defaultText);
        previewText7.setText(Html.fromHtml(convertedText7));
        convertedText8=flipText(defaultText);
        previewText8.setText(Html.fromHtml(convertedText8));
        convertedText9=greekText(defaultText);
        previewText9.setText(Html.fromHtml(convertedText9));
        convertedText10=squareText(defaultText);
        previewText10.setText(Html.fromHtml(convertedText10));
        convertedText11=ribbonText(defaultText);
        previewText11.setText(Html.fromHtml(convertedText11));
        convertedText12=rainbowText(defaultText);
        previewText12.setText(Html.fromHtml(convertedText12));
        convertedText13=emojiText(defaultText);
        previewText13.setText(Html.fromHtml(convertedText13));
        convertedText14=starText(defaultText);
        previewText14.setText(Html.fromHtml(convertedText14));
        convertedText15=christmasText(defaultText);
        previewText15.setText(Html.fromHtml(convertedText15));
        convertedText16=heartText(defaultText);
        previewText16.setText(Html.fromHtml(convertedText16));
        convertedText17=currencyText(defaultText);
        previewText17.setText(Html.fromHtml(convertedText17));
        convertedText18=cherokeeText(defaultText);
        previewText18.setText(Html.fromHtml(convertedText18));
        convertedText19=bracketText(defaultText);
        previewText19.setText(Html.fromHtml(convertedText19));
        convertedText20=flowerText(defaultText);
        previewText20.setText(Html.fromHtml(convertedText20));
    }

    /**
     * Called only while the field is non-empty, so no converter here gets an empty string, and the
     * framed styles always get their frame. Each line reads the field again; every read sees the
     * same text because the twenty calls run in one pass on the main thread.
     */
    public void showInputStyles(){
        // Every converter's output goes through Html.fromHtml, so a '<' or '&' the user types is
        // read as markup in all twenty rows, not only in the styles that emit entities.
        convertedText1=ipaText(inputText.getText().toString());
        previewText1.setText(Html.fromHtml(convertedText1));
        convertedText2=triangleText(inputText.getText().toString());
        previewText2.setText(Html.fromHtml(convertedText2));
        convertedText3=screenText(inputText.getText().toString());
        previewText3.setText(Html.fromHtml(convertedText3));
        convertedText4=doubleStruckText(inputText.getText().toString());
        previewText4.setText(Html.fromHtml(convertedText4));
        convertedText5=fencedText(inputText.getText().toString());
        previewText5.setText(Html.fromHtml(convertedText5));
        convertedText6=boxedText(inputText.getText().toString());
        previewText6.setText(Html.fromHtml(convertedText6));
        convertedText7=angleText(inputText.getText().toString());
        previewText7.setText(Html.fromHtml(convertedText7));
        convertedText8=flipText(inputText.getText().toString());
        previewText8.setText(Html.fromHtml(convertedText8));
        convertedText9=greekText(inputText.getText().toString());
        previewText9.setText(Html.fromHtml(convertedText9));
        convertedText10=squareText(inputText.getText().toString());
        previewText10.setText(Html.fromHtml(convertedText10));
        convertedText11=ribbonText(inputText.getText().toString());
        previewText11.setText(Html.fromHtml(convertedText11));
        convertedText12=rainbowText(inputText.getText().toString());
        previewText12.setText(Html.fromHtml(convertedText12));
        convertedText13=emojiText(inputText.getText().toString());
        previewText13.setText(Html.fromHtml(convertedText13));
        convertedText14=starText(inputText.getText().toString());
        previewText14.setText(Html.fromHtml(convertedText14));
        convertedText15=christmasText(inputText.getText().toString());
        previewText15.setText(Html.fromHtml(convertedText15));
        convertedText16=heartText(inputText.getText().toString());
        previewText16.setText(Html.fromHtml(convertedText16));
        convertedText17=currencyText(inputText.getText().toString());
        previewText17.setText(Html.fromHtml(convertedText17));
        convertedText18=cherokeeText(inputText.getText().toString());
        previewText18.setText(Html.fromHtml(convertedText18));
        convertedText19=bracketText(inputText.getText().toString());
        previewText19.setText(Html.fromHtml(convertedText19));
        convertedText20=flowerText(inputText.getText().toString());
        previewText20.setText(Html.fromHtml(convertedText20));
    }

    /**
     * Maps each letter to an HTML entity or a plain capital, so the result is HTML source and only
     * reads correctly after Html.fromHtml, which every caller applies. Any other markup characters
     * in the input are also read as HTML at that point. Letters are joined with nothing between
     * them, a space stays one space, and any other character gets a leading space. So "hi 2"
     * becomes " &#614;&#616;  2". Empty input returns " ".
     */
    public static String ipaText(String text) {
        // Lowercasing uses the device's default locale, and uppercase input therefore goes through
        // the same lowercase table.
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    // Most entries are decimal numeric references, which Html.fromHtml resolves
                    // when the row is shown; the entries for c and t are plain capitals.
                    case 'a': letter = "&#479;"; break;
                    case 'b': letter = "&#622;"; break;
                    case 'c': letter = "C"; break;
                    case 'd': letter = "&#598;"; break;
                    case 'e': letter = "&#603;"; break;
                    case 'f': letter = "&#644;"; break;
                    case 'g': letter = "&#610;"; break;
                    case 'h': letter = "&#614;"; break;
                    case 'i': letter = "&#616;"; break;
                    case 'j': letter = "&#669;"; break;
                    case 'k': letter = "&#1220;"; break;
                    case 'l': letter = "&#671;"; break;
                    case 'm': letter = "&#653;"; break;
                    case 'n': letter = "&#1404;"; break;
                    case 'o': letter = "&#1413;"; break;
                    case 'p': letter = "&#1412;"; break;
                    case 'q': letter = "&#1382;"; break;
                    case 'r': letter = "&#640;"; break;
                    case 's': letter = "&#1414;"; break;
                    case 't': letter = "T"; break;
                    case 'u': letter = "&#650;"; break;
                    case 'v': letter = "&#651;"; break;
                    case 'w': letter = "&#1377;"; break;
                    case 'x': letter = "&#1276;"; break;
                    case 'y': letter = "&#655;"; break;
                    case 'z': letter = "&#656;"; break;
                    default: break;
                }
            } else {
                letter = " ";
            }
            saveString = saveString + letter;
        }
        return saveString;
    }

    public static String triangleText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            // The space check runs before the switch, so a typed space adds only the separator
            // appended after it.
            if (c != ' ') {
                switch (c) {
                    // Digits are matched as well as letters; uppercase letters never reach the
                    // switch because of the lowercasing above.
                    case '0': letter = "0\u20e4"; break;
                    case '1': letter = "1\u20e4"; break;
                    case '2': letter = "2\u20e4"; break;
                    case '3': letter = "3\u20e4"; break;
                    case '4': letter = "4\u20e4"; break;
                    case '5': letter = "5\u20e4"; break;
                    case '6': letter = "6\u20e4"; break;
                    case '7': letter = "7\u20e4"; break;
                    case '8': letter = "8\u20e4"; break;
                    case '9': letter = "9\u20e4"; break;
                    case 'a': letter = "a\u20e4 "; break;
                    case 'b': letter = "b\u20e4 "; break;
                    case 'c': letter = "c\u20e4 "; break;
                    case 'd': letter = "d\u20e4 "; break;
                    case 'e': letter = "e\u20e4 "; break;
                    case 'f': letter = "f\u20e4 "; break;
                    case 'g': letter = "g\u20e4 "; break;
                    case 'h': letter = "h\u20e4 "; break;
                    case 'i': letter = "i\u20e4 "; break;
                    case 'j': letter = "j\u20e4 "; break;
                    case 'k': letter = "k\u20e4 "; break;
                    case 'l': letter = "l\u20e4 "; break;
                    case 'm': letter = "m\u20e4 "; break;
                    case 'n': letter = "n\u20e4 "; break;
                    case 'o': letter = "o\u20e4 "; break;
                    case 'p': letter = "p\u20e4 "; break;
                    case 'q': letter = "q\u20e4 "; break;
                    case 'r': letter = "r\u20e4"; break;
                    case 's': letter = "s\u20e4 "; break;
                    case 't': letter = "t\u20e4 "; break;
                    case 'u': letter = "u\u20e4 "; break;
                    case 'v': letter = "v\u20e4 "; break;
                    case 'w': letter = "w\u20e4 "; break;
                    case 'x': letter = "x\u20e4 "; break;
                    case 'y': letter = "y\u20e4 "; break;
                    case 'z': letter = "z\u20e4"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Lowercases the text, then replaces each letter with the letter followed by the escapes
     * written in its case. Digits and punctuation are not in the table and become a space plus the
     * character, and a typed space becomes nothing. After a leading space, each piece gets one
     * separator space, so "a1" gives " " + the a entry + " " + " 1" + " ".
     */
    public static String screenText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            // Checked first so that a typed space contributes only the separator; without the
            // check it would fall to the default and add two more spaces.
            if (c != ' ') {
                switch (c) {
                    case 'a': letter = "a\u20e2\u200b "; break;
                    case 'b': letter = "b\u20e2\u200b "; break;
                    case 'c': letter = "c\u20e2\u200b "; break;
                    case 'd': letter = "d\u20e2\u200b "; break;
                    case 'e': letter = "e\u20e2\u200b "; break;
                    case 'f': letter = "f\u20e2\u200b "; break;
                    case 'g': letter = "g\u20e2\u200b "; break;
                    case 'h': letter = "h\u20e2\u200b "; break;
                    case 'i': letter = "i\u20e2\u200b "; break;
                    case 'j': letter = "j\u20e2\u200b "; break;
                    case 'k': letter = "k\u20e2\u200b "; break;
                    case 'l': letter = "l\u20e2\u200b "; break;
                    case 'm': letter = "m\u20e2\u200b "; break;
                    case 'n': letter = "n\u20e2\u200b "; break;
                    case 'o': letter = "o\u20e2\u200b "; break;
                    case 'p': letter = "p\u20e2\u200b "; break;
                    case 'q': letter = "q\u20e2\u200b "; break;
                    case 'r': letter = "r\u20e2\u200b "; break;
                    case 's': letter = "s\u20e2\u200b "; break;
                    case 't': letter = "t\u20e2\u200b "; break;
                    case 'u': letter = "u\u20e2\u200b "; break;
                    case 'v': letter = "v\u20e2\u200b "; break;
                    case 'w': letter = "w\u20e2\u200b "; break;
                    case 'x': letter = "x\u20e2\u200b "; break;
                    case 'y': letter = "y\u20e2\u200b "; break;
                    case 'z': letter = "z\u20e2 "; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Replaces letters only, with digits and punctuation kept behind a leading space, and spaces
     * them as screenText does. christmasText uses this same table. Some entries are longer than
     * one char: the a entry is a surrogate pair, and the o, t and x entries are a base character
     * followed by an escape, so length() of the result is not one char per letter.
     */
    public static String doubleStruckText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    // A surrogate pair counts as two chars but shows as one code point.
                    case 'a': letter = "\ud835\udc9c"; break;
                    case 'b': letter = "\u212c"; break;
                    case 'c': letter = "\u2102"; break;
                    case 'd': letter = "\u2145"; break;
                    case 'e': letter = "\u2130"; break;
                    case 'f': letter = "\u2131"; break;
                    case 'g': letter = "\u210a"; break;
                    case 'h': letter = "\u210d"; break;
                    case 'i': letter = "\u2148"; break;
                    case 'j': letter = "\u2110"; break;
                    case 'k': letter = "\u212a"; break;
                    case 'l': letter = "\u2112"; break;
                    case 'm': letter = "\u2133"; break;
                    case 'n': letter = "\u2115"; break;
                    case 'o': letter = "0\u0334"; break;
                    case 'p': letter = "\u2119"; break;
                    case 'q': letter = "\u211a"; break;
                    case 'r': letter = "\u211b"; break;
                    case 's': letter = "\u054f"; break;
                    case 't': letter = "T\u0333"; break;
                    case 'u': letter = "\u10ae"; break;
                    case 'v': letter = "\u13c9"; break;
                    case 'w': letter = "\u1e84"; break;
                    case 'x': letter = "X\u033e"; break;
                    case 'y': letter = "\u213d"; break;
                    case 'z': letter = "\u2124"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Wraps each digit and letter between the same opening and closing escape and spaces the
     * pieces as screenText does. For "a b" that is " " + wrapped a + " " + "" + " " + wrapped b +
     * " ", so the typed space shows up as two spaces between the two pieces.
     */
    public static String fencedText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case '0': letter = "\u269e0\u269f"; break;
                    case '1': letter = "\u269e1\u269f"; break;
                    case '2': letter = "\u269e2\u269f"; break;
                    case '3': letter = "\u269e3\u269f"; break;
                    case '4': letter = "\u269e4\u269f"; break;
                    case '5': letter = "\u269e5\u269f"; break;
                    case '6': letter = "\u269e6\u269f"; break;
                    case '7': letter = "\u269e7\u269f"; break;
                    case '8': letter = "\u269e8\u269f"; break;
                    case '9': letter = "\u269e9\u269f"; break;
                    case 'a': letter = "\u269ea\u269f"; break;
                    case 'b': letter = "\u269eb\u269f"; break;
                    case 'c': letter = "\u269ec\u269f"; break;
                    case 'd': letter = "\u269ed\u269f"; break;
                    case 'e': letter = "\u269ee\u269f"; break;
                    case 'f': letter = "\u269ef\u269f"; break;
                    case 'g': letter = "\u269eg\u269f"; break;
                    case 'h': letter = "\u269eh\u269f"; break;
                    case 'i': letter = "\u269ei\u269f"; break;
                    case 'j': letter = "\u269ej\u269f"; break;
                    case 'k': letter = "\u269ek\u269f"; break;
                    case 'l': letter = "\u269el\u269f"; break;
                    case 'm': letter = "\u269em\u269f"; break;
                    case 'n': letter = "\u269en\u269f"; break;
                    case 'o': letter = "\u269eo\u269f"; break;
                    case 'p': letter = "\u269ep\u269f"; break;
                    case 'q': letter = "\u269eq\u269f"; break;
                    case 'r': letter = "\u269er\u269f"; break;
                    case 's': letter = "\u269es\u269f"; break;
                    case 't': letter = "\u269et\u269f"; break;
                    case 'u': letter = "\u269eu\u269f"; break;
                    case 'v': letter = "\u269ev\u269f"; break;
                    case 'w': letter = "\u269ew\u269f"; break;
                    case 'x': letter = "\u269ex\u269f"; break;
                    case 'y': letter = "\u269ey\u269f"; break;
                    case 'z': letter = "\u269ez\u269f"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            // The separator is added after every piece, the empty piece for a space included, and
            // the result therefore always ends in a space when the input is non-empty.
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Same construction as fencedText with a different pair of escapes: each digit or letter sits
     * between them, other characters get a leading space, and a typed space turns into only the
     * separator.
     */
    public static String boxedText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case '0': letter = "\u25600\u2563"; break;
                    case '1': letter = "\u25601\u2563"; break;
                    case '2': letter = "\u25602\u2563"; break;
                    case '3': letter = "\u25603\u2563"; break;
                    case '4': letter = "\u25604\u2563"; break;
                    case '5': letter = "\u25605\u2563"; break;
                    case '6': letter = "\u25606\u2563"; break;
                    case '7': letter = "\u25607\u2563"; break;
                    case '8': letter = "\u25608\u2563"; break;
                    case '9': letter = "\u25609\u2563"; break;
                    case 'a': letter = "\u2560a\u2563"; break;
                    case 'b': letter = "\u2560b\u2563"; break;
                    case 'c': letter = "\u2560c\u2563"; break;
                    case 'd': letter = "\u2560d\u2563"; break;
                    case 'e': letter = "\u2560e\u2563"; break;
                    case 'f': letter = "\u2560f\u2563"; break;
                    case 'g': letter = "\u2560g\u2563"; break;
                    case 'h': letter = "\u2560h\u2563"; break;
                    case 'i': letter = "\u2560i\u2563"; break;
                    case 'j': letter = "\u2560j\u2563"; break;
                    case 'k': letter = "\u2560k\u2563"; break;
                    case 'l': letter = "\u2560l\u2563"; break;
                    case 'm': letter = "\u2560m\u2563"; break;
                    case 'n': letter = "\u2560n\u2563"; break;
                    case 'o': letter = "\u2560o\u2563"; break;
                    case 'p': letter = "\u2560p\u2563"; break;
                    case 'q': letter = "\u2560q\u2563"; break;
                    case 'r': letter = "\u2560r\u2563"; break;
                    case 's': letter = "\u2560s\u2563"; break;
                    case 't': letter = "\u2560t\u2563"; break;
                    case 'u': letter = "\u2560u\u2563"; break;
                    case 'v': letter = "\u2560v\u2563"; break;
                    case 'w': letter = "\u2560w\u2563"; break;
                    case 'x': letter = "\u2560x\u2563"; break;
                    case 'y': letter = "\u2560y\u2563"; break;
                    case 'z': letter = "\u2560z\u2563"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Another wrapping style like fencedText and boxedText: the opening escape, the digit or
     * letter, the closing escape, then the separator; other characters keep a leading space, and
     * spaces reduce to the separator.
     */
    public static String angleText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case '0': letter = "\u2af70\u2af8"; break;
                    case '1': letter = "\u2af71\u2af8"; break;
                    case '2': letter = "\u2af72\u2af8"; break;
                    case '3': letter = "\u2af73\u2af8"; break;
                    case '4': letter = "\u2af74\u2af8"; break;
                    case '5': letter = "\u2af75\u2af8"; break;
                    case '6': letter = "\u2af76\u2af8"; break;
                    case '7': letter = "\u2af77\u2af8"; break;
                    case '8': letter = "\u2af78\u2af8"; break;
                    case '9': letter = "\u2af79\u2af8"; break;
                    case 'a': letter = "\u2af7a\u2af8"; break;
                    case 'b': letter = "\u2af7b\u2af8"; break;
                    case 'c': letter = "\u2af7c\u2af8"; break;
                    case 'd': letter = "\u2af7d\u2af8"; break;
                    case 'e': letter = "\u2af7e\u2af8"; break;
                    case 'f': letter = "\u2af7f\u2af8"; break;
                    case 'g': letter = "\u2af7g\u2af8"; break;
                    case 'h': letter = "\u2af7h\u2af8"; break;
                    case 'i': letter = "\u2af7i\u2af8"; break;
                    case 'j': letter = "\u2af7j\u2af8"; break;
                    case 'k': letter = "\u2af7k\u2af8"; break;
                    case 'l': letter = "\u2af7l\u2af8"; break;
                    case 'm': letter = "\u2af7m\u2af8"; break;
                    case 'n': letter = "\u2af7n\u2af8"; break;
                    case 'o': letter = "\u2af7o\u2af8"; break;
                    case 'p': letter = "\u2af7p\u2af8"; break;
                    case 'q': letter = "\u2af7q\u2af8"; break;
                    case 'r': letter = "\u2af7r\u2af8"; break;
                    case 's': letter = "\u2af7s\u2af8"; break;
                    case 't': letter = "\u2af7t\u2af8"; break;
                    case 'u': letter = "\u2af7u\u2af8"; break;
                    case 'v': letter = "\u2af7v\u2af8"; break;
                    case 'w': letter = "\u2af7w\u2af8"; break;
                    case 'x': letter = "\u2af7x\u2af8"; break;
                    case 'y': letter = "\u2af7y\u2af8"; break;
                    case 'z': letter = "\u2af7z\u2af8"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Replaces letters one by one in input order, so nothing is reversed. Several entries are
     * plain capitals, so flipText("mow") gives " W O M ", and flipText("m1") gives " W  1 "
     * because the unmapped digit keeps its leading space.
     */
    public static String flipText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    // Only lowercase letters are listed, which is enough because the input was
                    // lowercased above.
                    case 'a': letter = "\u2200"; break;
                    case 'b': letter = "\ua4ed"; break;
                    case 'c': letter = "\u0186"; break;
                    case 'd': letter = "\ua4f7"; break;
                    case 'e': letter = "\u018e"; break;
                    case 'f': letter = "\u2132"; break;
                    case 'g': letter = "\u2141"; break;
                    case 'h': letter = "H"; break;
                    case 'i': letter = "I"; break;
                    case 'j': letter = "\u017f"; break;
                    case 'k': letter = "\u22ca"; break;
                    case 'l': letter = "\u02e5"; break;
                    case 'm': letter = "W"; break;
                    case 'n': letter = "N"; break;
                    case 'o': letter = "O"; break;
                    case 'p': letter = "\u0500"; break;
                    case 'q': letter = "\u1ff8"; break;
                    case 'r': letter = "\u042f"; break;
                    case 's': letter = "\u01a7"; break;
                    case 't': letter = "\u22a5"; break;
                    case 'u': letter = "\u2229"; break;
                    case 'v': letter = "\u039b"; break;
                    case 'w': letter = "M"; break;
                    case 'x': letter = "X"; break;
                    case 'y': letter = "\u2144"; break;
                    case 'z': letter = "Z"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Letter-for-letter replacement with the spacing of screenText; heartText uses this same
     * table. For "a1" the result is a leading space, the a entry, two spaces, the digit 1 and a
     * final space.
     */
    public static String greekText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    // Each entry is a single char, so length() of the result follows the number of
                    // pieces and separators.
                    case 'a': letter = "\u0394"; break;
                    case 'b': letter = "\u24d1"; break;
                    case 'c': letter = "\u03c2"; break;
                    case 'd': letter = "\u010e"; break;
                    case 'e': letter = "\u03ad"; break;
                    case 'f': letter = "\u5343"; break;
                    case 'g': letter = "\u011e"; break;
                    case 'h': letter = "\u043d"; break;
                    case 'i': letter = "\u0e40"; break;
                    case 'j': letter = "\u017f"; break;
                    case 'k': letter = "\u0137"; break;
                    case 'l': letter = "\u24c1"; break;
                    case 'm': letter = "\u03fb"; break;
                    case 'n': letter = "\u0147"; break;
                    case 'o': letter = "\u0e4f"; break;
                    case 'p': letter = "\u03c1"; break;
                    case 'q': letter = "\u03a9"; break;
                    case 'r': letter = "\u0433"; break;
                    case 's': letter = "\uff33"; break;
                    case 't': letter = "\u0164"; break;
                    case 'u': letter = "\uff35"; break;
                    case 'v': letter = "\u0476"; break;
                    case 'w': letter = "\u0174"; break;
                    case 'x': letter = "\u03c7"; break;
                    case 'y': letter = "\u00a5"; break;
                    case 'z': letter = "\u017e"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Wraps digits and letters between one more pair of escapes, spaced as fencedText; other
     * characters keep their leading space and typed spaces reduce to the separator.
     */
    public static String squareText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case '0': letter = "\u22e40\u22e5"; break;
                    case '1': letter = "\u22e41\u22e5"; break;
                    case '2': letter = "\u22e42\u22e5"; break;
                    case '3': letter = "\u22e43\u22e5"; break;
                    case '4': letter = "\u22e44\u22e5"; break;
                    case '5': letter = "\u22e45\u22e5"; break;
                    case '6': letter = "\u22e46\u22e5"; break;
                    case '7': letter = "\u22e47\u22e5"; break;
                    case '8': letter = "\u22e48\u22e5"; break;
                    case '9': letter = "\u22e49\u22e5"; break;
                    case 'a': letter = "\u22e4a\u22e5"; break;
                    case 'b': letter = "\u22e4b\u22e5"; break;
                    case 'c': letter = "\u22e4c\u22e5"; break;
                    case 'd': letter = "\u22e4d\u22e5"; break;
                    case 'e': letter = "\u22e4e\u22e5"; break;
                    case 'f': letter = "\u22e4f\u22e5"; break;
                    case 'g': letter = "\u22e4g\u22e5"; break;
                    case 'h': letter = "\u22e4h\u22e5"; break;
                    case 'i': letter = "\u22e4i\u22e5"; break;
                    case 'j': letter = "\u22e4j\u22e5"; break;
                    case 'k': letter = "\u22e4k\u22e5"; break;
                    case 'l': letter = "\u22e4l\u22e5"; break;
                    case 'm': letter = "\u22e4m\u22e5"; break;
                    case 'n': letter = "\u22e4n\u22e5"; break;
                    case 'o': letter = "\u22e4o\u22e5"; break;
                    case 'p': letter = "\u22e4p\u22e5"; break;
                    case 'q': letter = "\u22e4q\u22e5"; break;
                    case 'r': letter = "\u22e4r\u22e5"; break;
                    case 's': letter = "\u22e4s\u22e5"; break;
                    case 't': letter = "\u22e4t\u22e5"; break;
                    case 'u': letter = "\u22e4u\u22e5"; break;
                    case 'v': letter = "\u22e4v\u22e5"; break;
                    case 'w': letter = "\u22e4w\u22e5"; break;
                    case 'x': letter = "\u22e4x\u22e5"; break;
                    case 'y': letter = "\u22e4y\u22e5"; break;
                    case 'z': letter = "\u22e4z\u22e5"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * Has no space check, so a typed space takes the default path. Every letter maps to a two-char
     * surrogate pair. Each pass rebuilds saveString as the fixed prefix, the styled text so far
     * and the fixed suffix, and the last one is returned. Empty input skips the loop and returns a
     * bare " " with no frame; showInputStyles never passes empty text.
     */
    public static String ribbonText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        // styled starts with one space and grows on every pass; saveString is only the framed copy
        // of it.
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case 'a': letter = "\ud835\udd86"; break;
                case 'b': letter = "\ud835\udd87"; break;
                case 'c': letter = "\ud835\udd88"; break;
                case 'd': letter = "\ud835\udd89"; break;
                case 'e': letter = "\ud835\udd8a"; break;
                case 'f': letter = "\ud835\udd8b"; break;
                case 'g': letter = "\ud835\udd8c"; break;
                case 'h': letter = "\ud835\udd8d"; break;
                case 'i': letter = "\ud835\udd8e"; break;
                case 'j': letter = "\ud835\udd8f"; break;
                case 'k': letter = "\ud835\udd90"; break;
                case 'l': letter = "\ud835\udd91"; break;
                case 'm': letter = "\ud835\udd92"; break;
                case 'n': letter = "\ud835\udd93"; break;
                case 'o': letter = "\ud835\udd94"; break;
                case 'p': letter = "\ud835\udd95"; break;
                case 'q': letter = "\ud835\udd96"; break;
                case 'r': letter = "\ud835\udd97"; break;
                case 's': letter = "\ud835\udd98"; break;
                case 't': letter = "\ud835\udd99"; break;
                case 'u': letter = "\ud835\udd9a"; break;
                case 'v': letter = "\ud835\udd9b"; break;
                case 'w': letter = "\ud835\udd9c"; break;
                case 'x': letter = "\ud835\udd9d"; break;
                case 'y': letter = "\ud835\udd9e"; break;
                case 'z': letter = "\ud835\udd9f"; break;
                default: break;
            }
            // Each piece gets one separator. "a b" gives " " + a + " " + "  " + " " + b + " ",
            // which is four spaces between the two letters.
            styled = styled + letter + " ";
            // Rebuilt on every pass instead of once after the loop; only the last pass's value is
            // returned, so the result equals framing styled once.
            saveString = "\u2734.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2605\u00a0 \ud83c\udf80" + styled
                    + "\ud83c\udf80 \u00a0\u2605\u00b7.\u00b7`\u00af\u00b4\u00b7.\u2734";
        }
        return saveString;
    }

    /**
     * Built like ribbonText, with another run of surrogate-pair letters and a one-symbol frame on
     * each side. Digits and other characters keep a leading space, typed spaces add three spaces,
     * and empty input returns " " unframed.
     */
    public static String rainbowText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case 'a': letter = "\ud835\udd6c"; break;
                case 'b': letter = "\ud835\udd6d"; break;
                case 'c': letter = "\ud835\udd6e"; break;
                case 'd': letter = "\ud835\udd6f"; break;
                case 'e': letter = "\ud835\udd70"; break;
                case 'f': letter = "\ud835\udd71"; break;
                case 'g': letter = "\ud835\udd72"; break;
                case 'h': letter = "\ud835\udd73"; break;
                case 'i': letter = "\ud835\udd74"; break;
                case 'j': letter = "\ud835\udd75"; break;
                case 'k': letter = "\ud835\udd76"; break;
                case 'l': letter = "\ud835\udd77"; break;
                case 'm': letter = "\ud835\udd78"; break;
                case 'n': letter = "\ud835\udd79"; break;
                case 'o': letter = "\ud835\udd7a"; break;
                case 'p': letter = "\ud835\udd7b"; break;
                case 'q': letter = "\ud835\udd7c"; break;
                case 'r': letter = "\ud835\udd7d"; break;
                case 's': letter = "\ud835\udd7e"; break;
                case 't': letter = "\ud835\udd7f"; break;
                case 'u': letter = "\ud835\udd80"; break;
                case 'v': letter = "\ud835\udd81"; break;
                case 'w': letter = "\ud835\udd82"; break;
                case 'x': letter = "\ud835\udd83"; break;
                case 'y': letter = "\ud835\udd84"; break;
                case 'z': letter = "\ud835\udd85"; break;
                default: break;
            }
            // The frame is added around the whole styled text, not around each letter.
            styled = styled + letter + " ";
            saveString = "\ud83c\udf08" + styled + "\ud83c\udf08";
        }
        return saveString;
    }

    /**
     * No frame and no space check. Each letter maps to one symbol entry, some of them surrogate
     * pairs, and anything else, a space included, becomes a space plus itself. Every piece then
     * gets a separator space, so "a b" puts four spaces between the two symbols.
     */
    public static String emojiText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case 'a': letter = "\ud83c\udd70"; break;
                case 'b': letter = "\ud83c\udd71"; break;
                case 'c': letter = "\u00a9"; break;
                case 'd': letter = "\ud83c\udf2e"; break;
                case 'e': letter = "\ud83d\udce7"; break;
                case 'f': letter = "\ud83c\udf8f"; break;
                case 'g': letter = "\u26fd"; break;
                case 'h': letter = "\u2653"; break;
                case 'i': letter = "\ud83d\udee2"; break;
                case 'j': letter = "\ud83d\uddfe"; break;
                case 'k': letter = "\ud83c\udf8b"; break;
                case 'l': letter = "\ud83d\udc62"; break;
                case 'm': letter = "\u264d"; break;
                case 'n': letter = "\ud83d\udcc8"; break;
                case 'o': letter = "\ud83c\udf1a"; break;
                case 'p': letter = "\ud83c\udd7f"; break;
                case 'q': letter = "\ud83c\udfaf"; break;
                case 'r': letter = "\u00ae"; break;
                case 's': letter = "\ud83d\udcb2"; break;
                case 't': letter = "\ud83c\udf34"; break;
                case 'u': letter = "\u26ce"; break;
                case 'v': letter = "\u2705"; break;
                case 'w': letter = "\u3030"; break;
                case 'x': letter = "\u274c"; break;
                case 'y': letter = "\ud83c\udf31"; break;
                case 'z': letter = "\ud83d\udca4"; break;
                default: break;
            }
            // Appends straight to the result, unlike the framed styles, which collect into styled
            // first.
            saveString = saveString + letter + " ";
        }
        return saveString;
    }

    /**
     * A typed space becomes one space plus the separator, so a word gap shows as three spaces
     * between letters. Framed like ribbonText, and empty input returns " " unframed.
     */
    public static String starText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case 'a': letter = "\u00c5"; break;
                    case 'b': letter = "\u212c"; break;
                    case 'c': letter = "\u212d"; break;
                    case 'd': letter = "\u15ea"; break;
                    case 'e': letter = "\u2130"; break;
                    case 'f': letter = "\u15b4"; break;
                    case 'g': letter = "\u210a"; break;
                    case 'h': letter = "\u210b"; break;
                    case 'i': letter = "\u13a5"; break;
                    case 'j': letter = "\u2111"; break;
                    case 'k': letter = "K"; break;
                    case 'l': letter = "\u2112"; break;
                    case 'm': letter = "\u15f0"; break;
                    case 'n': letter = "\uff2e"; break;
                    case 'o': letter = "\u2134"; break;
                    case 'p': letter = "\u2118"; break;
                    case 'q': letter = "\u024a"; break;
                    case 'r': letter = "\u211b"; break;
                    case 's': letter = "\u0161"; break;
                    case 't': letter = "\u01ac"; break;
                    case 'u': letter = "\u144c"; break;
                    case 'v': letter = "\u2123"; break;
                    case 'w': letter = "\u03c9"; break;
                    case 'x': letter = "\u166d"; break;
                    case 'y': letter = "\u01b3"; break;
                    case 'z': letter = "\u01b5"; break;
                    default: break;
                }
            } else {
                // Unlike most styles here, the space keeps one char of its own before the
                // separator.
                letter = " ";
            }
            styled = styled + letter + " ";
            saveString = "\u2606\u00ba\u00b0\u02da*\u2606" + styled + "\u2606\u00ba\u00b0\u02da*\u2606";
        }
        return saveString;
    }

    /**
     * Uses the same letter table and spacing as doubleStruckText, so for non-empty input the
     * result is the fixed prefix, then doubleStruckText of the same text, then the fixed suffix.
     */
    public static String christmasText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case 'a': letter = "\ud835\udc9c"; break;
                    case 'b': letter = "\u212c"; break;
                    case 'c': letter = "\u2102"; break;
                    case 'd': letter = "\u2145"; break;
                    case 'e': letter = "\u2130"; break;
                    case 'f': letter = "\u2131"; break;
                    case 'g': letter = "\u210a"; break;
                    case 'h': letter = "\u210d"; break;
                    case 'i': letter = "\u2148"; break;
                    case 'j': letter = "\u2110"; break;
                    case 'k': letter = "\u212a"; break;
                    case 'l': letter = "\u2112"; break;
                    case 'm': letter = "\u2133"; break;
                    case 'n': letter = "\u2115"; break;
                    case 'o': letter = "0\u0334"; break;
                    case 'p': letter = "\u2119"; break;
                    case 'q': letter = "\u211a"; break;
                    case 'r': letter = "\u211b"; break;
                    case 's': letter = "\u054f"; break;
                    case 't': letter = "T\u0333"; break;
                    case 'u': letter = "\u10ae"; break;
                    case 'v': letter = "\u13c9"; break;
                    case 'w': letter = "\u1e84"; break;
                    case 'x': letter = "X\u033e"; break;
                    case 'y': letter = "\u213d"; break;
                    case 'z': letter = "\u2124"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            // styled grows exactly as doubleStruckText's saveString does, from the same leading
            // space.
            styled = styled + letter + " ";
            saveString = "\ud83c\udf85\u2628\u26ea \u2628\ud83d\udd14" + styled + "\ud83d\udd14\u2628\u26ea \u2628\ud83c\udf85";
        }
        return saveString;
    }

    /**
     * Uses the same letter table and spacing as greekText, so for non-empty input the result is
     * the fixed prefix, greekText of the same text, and the fixed suffix.
     */
    public static String heartText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            if (c != ' ') {
                switch (c) {
                    case 'a': letter = "\u0394"; break;
                    case 'b': letter = "\u24d1"; break;
                    case 'c': letter = "\u03c2"; break;
                    case 'd': letter = "\u010e"; break;
                    case 'e': letter = "\u03ad"; break;
                    case 'f': letter = "\u5343"; break;
                    case 'g': letter = "\u011e"; break;
                    case 'h': letter = "\u043d"; break;
                    case 'i': letter = "\u0e40"; break;
                    case 'j': letter = "\u017f"; break;
                    case 'k': letter = "\u0137"; break;
                    case 'l': letter = "\u24c1"; break;
                    case 'm': letter = "\u03fb"; break;
                    case 'n': letter = "\u0147"; break;
                    case 'o': letter = "\u0e4f"; break;
                    case 'p': letter = "\u03c1"; break;
                    case 'q': letter = "\u03a9"; break;
                    case 'r': letter = "\u0433"; break;
                    case 's': letter = "\uff33"; break;
                    case 't': letter = "\u0164"; break;
                    case 'u': letter = "\uff35"; break;
                    case 'v': letter = "\u0476"; break;
                    case 'w': letter = "\u0174"; break;
                    case 'x': letter = "\u03c7"; break;
                    case 'y': letter = "\u00a5"; break;
                    case 'z': letter = "\u017e"; break;
                    default: break;
                }
            } else {
                letter = "";
            }
            // The suffix literal begins with its own space, which sits after the separator of the
            // last piece.
            styled = styled + letter + " ";
            saveString = "\ud83d\udc96\u00b4 *\u2022.\u00b8\u2665\u00b8.\u2022**" + styled
                    + " **\u2022.\u00b8\u2665\u00b8.\u2022*\u00b4\ud83d\udc96";
        }
        return saveString;
    }

    /**
     * Mixes plain capitals and HTML numeric references, so, like ipaText, it reads correctly only
     * after Html.fromHtml. With no space check, a typed space adds three spaces.
     * currencyText("ab") is the prefix, then " A B ", then the suffix.
     */
    public static String currencyText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case 'a': letter = "A"; break;
                case 'b': letter = "B"; break;
                // Numeric references such as this one are resolved by Html.fromHtml; the displayed
                // text, and therefore the favourite and note keys, holds the resulting character,
                // not the reference.
                case 'c': letter = "&#8373;"; break;
                case 'd': letter = "&#272;"; break;
                case 'e': letter = "E"; break;
                case 'f': letter = "&#8355;"; break;
                case 'g': letter = "&#8370;"; break;
                case 'h': letter = "H"; break;
                case 'i': letter = "&#322;"; break;
                case 'j': letter = "&#74;"; break;
                case 'k': letter = "&#8365;"; break;
                case 'l': letter = "L"; break;
                case 'm': letter = "&#8357;"; break;
                case 'n': letter = "&#8358;"; break;
                case 'o': letter = "&#216;"; break;
                case 'p': letter = "&#8369;"; break;
                case 'q': letter = "&#51;"; break;
                case 'r': letter = "R"; break;
                case 's': letter = "&#8372;"; break;
                case 't': letter = "&#8366;"; break;
                case 'u': letter = "U"; break;
                case 'v': letter = "&#86;"; break;
                case 'w': letter = "&#8361;"; break;
                case 'x': letter = "&#1278;"; break;
                case 'y': letter = "Y"; break;
                case 'z': letter = "Z"; break;
                default: break;
            }
            styled = styled + letter + " ";
            saveString = "\ud83d\ude3a\ud83d\udc7b" + styled + "\ud83d\udc33\ud83c\udfc6";
        }
        return saveString;
    }

    /**
     * Letter-for-letter replacement with a two-symbol frame on each side and no space check, so
     * its spacing matches ribbonText. Digits keep a leading space: for "a1", styled is " " + the a
     * entry + " " + " 1" + " ".
     */
    public static String cherokeeText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case 'a': letter = "\u13d7"; break;
                case 'b': letter = "\u13f0"; break;
                case 'c': letter = "\u1348"; break;
                case 'd': letter = "\u13b4"; break;
                case 'e': letter = "\u13cb"; break;
                case 'f': letter = "\u13a6"; break;
                case 'g': letter = "\u13b6"; break;
                case 'h': letter = "\u13c2"; break;
                case 'i': letter = "\u13a5"; break;
                case 'j': letter = "\u13e0"; break;
                case 'k': letter = "\u13e6"; break;
                case 'l': letter = "\u13dd"; break;
                case 'm': letter = "\u13b7"; break;
                case 'n': letter = "\u13c1"; break;
                case 'o': letter = "\u13a7"; break;
                case 'p': letter = "\u13ae"; break;
                case 'q': letter = "\u13a4"; break;
                case 'r': letter = "\uff52"; break;
                case 's': letter = "\u13d5"; break;
                case 't': letter = "\u13d6"; break;
                case 'u': letter = "\u13ec"; break;
                case 'v': letter = "\u13c9"; break;
                case 'w': letter = "\u13c7"; break;
                case 'x': letter = "\u1300"; break;
                case 'y': letter = "\u13a9"; break;
                case 'z': letter = "\u135a"; break;
                default: break;
            }
            styled = styled + letter + " ";
            saveString = "\ud83c\udf1f\ud83c\udf40" + styled + "\u2744\ud83c\udf20";
        }
        return saveString;
    }

    /**
     * Wraps digits and letters between an opening and a closing escape as fencedText does, but has
     * no space check and puts the result inside a frame; typed spaces add three spaces, and empty
     * input returns " ".
     */
    public static String bracketText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case '0': letter = "\u30100\u3011"; break;
                case '1': letter = "\u30101\u3011"; break;
                case '2': letter = "\u30102\u3011"; break;
                case '3': letter = "\u30103\u3011"; break;
                case '4': letter = "\u30104\u3011"; break;
                case '5': letter = "\u30105\u3011"; break;
                case '6': letter = "\u30106\u3011"; break;
                case '7': letter = "\u30107\u3011"; break;
                case '8': letter = "\u30108\u3011"; break;
                case '9': letter = "\u30109\u3011"; break;
                case 'a': letter = "\u3010a\u3011"; break;
                case 'b': letter = "\u3010b\u3011"; break;
                case 'c': letter = "\u3010c\u3011"; break;
                case 'd': letter = "\u3010d\u3011"; break;
                case 'e': letter = "\u3010e\u3011"; break;
                case 'f': letter = "\u3010f\u3011"; break;
                case 'g': letter = "\u3010g\u3011"; break;
                case 'h': letter = "\u3010h\u3011"; break;
                case 'i': letter = "\u3010i\u3011"; break;
                case 'j': letter = "\u3010j\u3011"; break;
                case 'k': letter = "\u3010k\u3011"; break;
                case 'l': letter = "\u3010l\u3011"; break;
                case 'm': letter = "\u3010m\u3011"; break;
                case 'n': letter = "\u3010n\u3011"; break;
                case 'o': letter = "\u3010o\u3011"; break;
                case 'p': letter = "\u3010p\u3011"; break;
                case 'q': letter = "\u3010q\u3011"; break;
                case 'r': letter = "\u3010r\u3011"; break;
                case 's': letter = "\u3010s\u3011"; break;
                case 't': letter = "\u3010t\u3011"; break;
                case 'u': letter = "\u3010u\u3011"; break;
                case 'v': letter = "\u3010v\u3011"; break;
                case 'w': letter = "\u3010w\u3011"; break;
                case 'x': letter = "\u3010x\u3011"; break;
                case 'y': letter = "\u3010y\u3011"; break;
                case 'z': letter = "\u3010z\u3011"; break;
                default: break;
            }
            styled = styled + letter + " ";
            saveString = "\u26c4\ud83c\udfc2" + styled + "\ud83c\udf66\u26f7";
        }
        return saveString;
    }

    /**
     * One symbol per letter, with a long decorative frame on each side; digits and other
     * characters keep a leading space, typed spaces add three spaces, and empty input returns " "
     * unframed.
     */
    public static String flowerText(String text) {
        String lower = text.toLowerCase();
        String saveString=" ";
        String styled=" ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            String letter = " " + c;
            switch (c) {
                case 'a': letter = "\u5342"; break;
                case 'b': letter = "\u4e43"; break;
                case 'c': letter = "\u531a"; break;
                case 'd': letter = "\u15ea"; break;
                case 'e': letter = "\u4e47"; break;
                case 'f': letter = "\u5343"; break;
                case 'g': letter = "\u13b6"; break;
                case 'h': letter = "\u5344"; break;
                case 'i': letter = "\u4e28"; break;
                case 'j': letter = "\uff8c"; break;
                case 'k': letter = "\u049c"; break;
                case 'l': letter = "\u3125"; break;
                case 'm': letter = "\u722a"; break;
                case 'n': letter = "\u51e0"; break;
                case 'o': letter = "\u3116"; break;
                case 'p': letter = "\u5369"; break;
                case 'q': letter = "\u024a"; break;
                case 'r': letter = "\u5c3a"; break;
                case 's': letter = "\u4e02"; break;
                case 't': letter = "\u3112"; break;
                case 'u': letter = "\u3129"; break;
                case 'v': letter = "\u142f"; break;
                case 'w': letter = "\u5c71"; break;
                case 'x': letter = "\u4e42"; break;
                case 'y': letter = "\u311a"; break;
                case 'z': letter = "\u4e59"; break;
                default: break;
            }
            // Same per-pass framing as ribbonText; the final pass holds the full text.
            styled = styled + letter + " ";
            saveString = "(\u00af`*\u2022.\u00b8,\u00a4\u00b0\u00b4\u273f.\uff61.:*" + styled
                    + "*.:\uff61.\u273f`\u00b0\u00a4,\u00b8.\u2022*\u00b4\u00af)";
        }
        return saveString;
    }

    /**
     * requestWindowFeature comes before show because window features must be requested before the
     * dialog's content is installed. setContentView comes after show so copydailogbox replaces the
     * layout that show builds, and the OK button can only be found after that.
     */
    public void showCopiedDialog(){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
        alertDialog.setContentView(R.layout.copydailogbox);
        alertDialog.setCancelable(true);
        alertDialog.setTitle("");
        Button btnOk = (Button) alertDialog.findViewById(R.id.OkButton);
        // The lambda captures the dialog so the static helper can dismiss it; the clicked view is
        // passed along but not used.
        btnOk.setOnClickListener(dismissDialogView -> dismissCopiedDialog(alertDialog,dismissDialogView));
    }

    /**
     * Static because it needs nothing from the fragment; the view parameter is there only to match
     * the lambda's shape.
     */
    private static void dismissCopiedDialog(AlertDialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Not cancelable, so back presses and outside taps leave it open; only OK closes it.
     */
    public void showNoteAddedDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage("Added to Sticky Notes.");
        builder.setPositiveButton("OK", (dialog, which) -> cancelDialog(dialog, which));
        builder.create().show();
    }

    /**
     * cancel() runs any cancel listener and then dismisses; none is set on this builder, so the
     * effect is a plain dismiss.
     */
    private static void cancelDialog(DialogInterface dialog, int which){
        dialog.cancel();
    }

    /**
     * Uses the same show-then-setContentView order as showCopiedDialog, with rate_us as the
     * layout. Any exception inside is printed and not rethrown, and onActivityResult gets no
     * signal of it.
     */
    public void showRateDialog(){
        try {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.show();
            dialog.setContentView(R.layout.rate_us);
            // Not cancelable, so the dialog stays up until one of the four handlers below
            // dismisses it.
            dialog.setCancelable(false);
            LinearLayout starsRow = (LinearLayout) dialog.findViewById(R.id.StarLinear);
            Button btnAwesome = (Button) dialog.findViewById(R.id.bawesome);
            Button btnReason = (Button) dialog.findViewById(R.id.breason);
            Button btnLater = (Button) dialog.findViewById(R.id.blater);
            // The star row is clickable on its own and does exactly what the awesome button does.
            starsRow.setOnClickListener(v -> onStarsClicked(dialog, v));
            btnAwesome.setOnClickListener(v -> onAwesomeClicked(dialog, v));
            btnReason.setOnClickListener(v -> onReasonClicked(dialog, v));
            btnLater.setOnClickListener(v -> onLaterClicked(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses first, then stores 4 so later shares no longer move the counter, then opens
     * appStoreUrl with ACTION_VIEW.
     */
    private void onStarsClicked(AlertDialog dialog, View view){
        dialog.dismiss();
        rateState = 4;
        // Re-fetches the same "MyPref" file opened in onCreateView; apply() writes in the
        // background while rateState is already updated in memory.
        appPrefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putInt("key", rateState);
        editor.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Same effect as the star row: stores 4 and opens appStoreUrl.
     */
    private void onAwesomeClicked(AlertDialog dialog, View view){
        dialog.dismiss();
        rateState = 4;
        appPrefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putInt("key", rateState);
        editor.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Stores 4 like the other two, so the prompt does not come back, but opens nothing.
     */
    private void onReasonClicked(AlertDialog dialog, View view){
        dialog.dismiss();
        rateState = 4;
        appPrefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putInt("key", rateState);
        editor.apply();
    }

    /**
     * Resets the counter to 0 instead of ending it, so two more generic shares bring the dialog
     * back; it writes the value before dismissing.
     */
    private void onLaterClicked(AlertDialog dialog, View view){
        rateState = 0;
        appPrefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putInt("key", rateState);
        editor.apply();
        dialog.dismiss();
    }

    /**
     * Reloads favouriteList from the store and repaints icons 1 to 20 from it. Matching uses the
     * exact displayed text, so the same string shown in two rows counts as one favourite. If
     * anything throws, the exception is printed and the remaining icons keep their current image.
     */
    public void refreshFavouriteIcons(){
        try {
            // Replaces the snapshot first, so every comparison below, and the next toggle, uses
            // the store's current list. If this call throws, the old snapshot stays and no icon
            // changes.
            favouriteList=favouritesStore.getAllQuotes();

            // Compares the TextView's displayed string, which differs from convertedText1 wherever
            // the source holds numeric references; the store holds displayed strings too, so the
            // two sides match.
            if(favouriteList.contains(previewText1.getText().toString())) favouriteIcon1.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon1.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText2.getText().toString())) favouriteIcon2.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon2.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText3.getText().toString())) favouriteIcon3.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon3.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText4.getText().toString())) favouriteIcon4.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon4.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText5.getText().toString())) favouriteIcon5.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon5.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText6.getText().toString())) favouriteIcon6.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon6.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText7.getText().toString())) favouriteIcon7.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon7.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText8.getText().toString())) favouriteIcon8.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon8.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText9.getText().toString())) favouriteIcon9.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon9.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText10.getText().toString())) favouriteIcon10.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon10.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText11.getText().toString())) favouriteIcon11.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon11.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText12.getText().toString())) favouriteIcon12.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon12.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText13.getText().toString())) favouriteIcon13.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon13.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText14.getText().toString())) favouriteIcon14.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon14.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText15.getText().toString())) favouriteIcon15.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon15.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText16.getText().toString())) favouriteIcon16.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon16.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText17.getText().toString())) favouriteIcon17.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon17.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText18.getText().toString())) favouriteIcon18.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon18.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText19.getText().toString())) favouriteIcon19.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon19.setImageResource(R.drawable.favourite_blank);

            if(favouriteList.contains(previewText20.getText().toString())) favouriteIcon20.setImageResource(R.drawable.favourite_fill);
            else favouriteIcon20.setImageResource(R.drawable.favourite_blank);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides from favouriteList, not from the store, so the result depends on the last refresh,
     * which every render makes. The icon set here is provisional, because refreshFavouriteIcons
     * repaints it from the store right after. Rows 2 to 20 repeat this pattern.
     */
    private void toggleFavourite1(View view){
        if(favouriteList.contains(previewText1.getText().toString())){
            favouriteIcon1.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText1.getText().toString());
        }else{
            if(!favouriteList.contains(previewText1.getText().toString())){
                // Inserts the displayed text, frame and padding included, so a favourite saved
                // from one style never matches another style of the same input.
                favouritesStore.insertQuote(previewText1.getText().toString());
            }
            favouriteIcon1.setImageResource(R.drawable.favourite_fill);
        }
        // Refreshes all twenty icons, not just row 1, and reloads the snapshot the next toggle
        // depends on.
        refreshFavouriteIcons();
    }

    /**
     * Row 2's key is the displayed triangleText output, with the escape that follows each
     * character included.
     */
    private void toggleFavourite2(View view){
        if(favouriteList.contains(previewText2.getText().toString())){
            favouriteIcon2.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText2.getText().toString());
        }else{
            if(!favouriteList.contains(previewText2.getText().toString())){
                favouritesStore.insertQuote(previewText2.getText().toString());
            }
            favouriteIcon2.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 3 keys on the screenText output; after an edit the key changes, so the icon can go blank
     * while the old entry stays in the store.
     */
    private void toggleFavourite3(View view){
        if(favouriteList.contains(previewText3.getText().toString())){
            favouriteIcon3.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText3.getText().toString());
        }else{
            if(!favouriteList.contains(previewText3.getText().toString())){
                favouritesStore.insertQuote(previewText3.getText().toString());
            }
            favouriteIcon3.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 4 keys on doubleStruckText output; row 15 uses the same letters inside a frame, so
     * favouriting one leaves the other's icon blank.
     */
    private void toggleFavourite4(View view){
        if(favouriteList.contains(previewText4.getText().toString())){
            favouriteIcon4.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText4.getText().toString());
        }else{
            if(!favouriteList.contains(previewText4.getText().toString())){
                favouritesStore.insertQuote(previewText4.getText().toString());
            }
            favouriteIcon4.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 5 keys on the fencedText output as displayed.
     */
    private void toggleFavourite5(View view){
        if(favouriteList.contains(previewText5.getText().toString())){
            favouriteIcon5.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText5.getText().toString());
        }else{
            if(!favouriteList.contains(previewText5.getText().toString())){
                favouritesStore.insertQuote(previewText5.getText().toString());
            }
            favouriteIcon5.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 6 keys on boxedText output; while the field is empty it stores the styled defaultText,
     * which matches again each time the field is cleared.
     */
    private void toggleFavourite6(View view){
        if(favouriteList.contains(previewText6.getText().toString())){
            favouriteIcon6.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText6.getText().toString());
        }else{
            if(!favouriteList.contains(previewText6.getText().toString())){
                favouritesStore.insertQuote(previewText6.getText().toString());
            }
            favouriteIcon6.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 7 keys on the angleText output as displayed.
     */
    private void toggleFavourite7(View view){
        if(favouriteList.contains(previewText7.getText().toString())){
            favouriteIcon7.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText7.getText().toString());
        }else{
            if(!favouriteList.contains(previewText7.getText().toString())){
                favouritesStore.insertQuote(previewText7.getText().toString());
            }
            favouriteIcon7.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 8 keys on the flipText output, which keeps the input's letter order.
     */
    private void toggleFavourite8(View view){
        if(favouriteList.contains(previewText8.getText().toString())){
            favouriteIcon8.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText8.getText().toString());
        }else{
            if(!favouriteList.contains(previewText8.getText().toString())){
                favouritesStore.insertQuote(previewText8.getText().toString());
            }
            favouriteIcon8.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 9 keys on greekText output; row 16 frames the same letters, so their keys differ.
     */
    private void toggleFavourite9(View view){
        if(favouriteList.contains(previewText9.getText().toString())){
            favouriteIcon9.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText9.getText().toString());
        }else{
            if(!favouriteList.contains(previewText9.getText().toString())){
                favouritesStore.insertQuote(previewText9.getText().toString());
            }
            favouriteIcon9.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 10 keys on the squareText output as displayed.
     */
    private void toggleFavourite10(View view){
        if(favouriteList.contains(previewText10.getText().toString())){
            favouriteIcon10.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText10.getText().toString());
        }else{
            if(!favouriteList.contains(previewText10.getText().toString())){
                favouritesStore.insertQuote(previewText10.getText().toString());
            }
            favouriteIcon10.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 11 keys on the framed ribbonText output, frame included.
     */
    private void toggleFavourite11(View view){
        if(favouriteList.contains(previewText11.getText().toString())){
            favouriteIcon11.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText11.getText().toString());
        }else{
            if(!favouriteList.contains(previewText11.getText().toString())){
                favouritesStore.insertQuote(previewText11.getText().toString());
            }
            favouriteIcon11.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 12 keys on the framed rainbowText output.
     */
    private void toggleFavourite12(View view){
        if(favouriteList.contains(previewText12.getText().toString())){
            favouriteIcon12.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText12.getText().toString());
        }else{
            if(!favouriteList.contains(previewText12.getText().toString())){
                favouritesStore.insertQuote(previewText12.getText().toString());
            }
            favouriteIcon12.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 13 keys on the emojiText output, which has no frame.
     */
    private void toggleFavourite13(View view){
        if(favouriteList.contains(previewText13.getText().toString())){
            favouriteIcon13.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText13.getText().toString());
        }else{
            if(!favouriteList.contains(previewText13.getText().toString())){
                favouritesStore.insertQuote(previewText13.getText().toString());
            }
            favouriteIcon13.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 14 keys on the framed starText output.
     */
    private void toggleFavourite14(View view){
        if(favouriteList.contains(previewText14.getText().toString())){
            favouriteIcon14.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText14.getText().toString());
        }else{
            if(!favouriteList.contains(previewText14.getText().toString())){
                favouritesStore.insertQuote(previewText14.getText().toString());
            }
            favouriteIcon14.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 15 keys on christmasText output, that is doubleStruckText's text inside a frame.
     */
    private void toggleFavourite15(View view){
        if(favouriteList.contains(previewText15.getText().toString())){
            favouriteIcon15.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText15.getText().toString());
        }else{
            if(!favouriteList.contains(previewText15.getText().toString())){
                favouritesStore.insertQuote(previewText15.getText().toString());
            }
            favouriteIcon15.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 16 keys on heartText output, that is greekText's text inside a frame.
     */
    private void toggleFavourite16(View view){
        if(favouriteList.contains(previewText16.getText().toString())){
            favouriteIcon16.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText16.getText().toString());
        }else{
            if(!favouriteList.contains(previewText16.getText().toString())){
                favouritesStore.insertQuote(previewText16.getText().toString());
            }
            favouriteIcon16.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 17's key is the currencyText output after Html.fromHtml, so it holds the resolved
     * characters, never the numeric references in convertedText17.
     */
    private void toggleFavourite17(View view){
        if(favouriteList.contains(previewText17.getText().toString())){
            favouriteIcon17.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText17.getText().toString());
        }else{
            if(!favouriteList.contains(previewText17.getText().toString())){
                favouritesStore.insertQuote(previewText17.getText().toString());
            }
            favouriteIcon17.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 18 keys on the framed cherokeeText output.
     */
    private void toggleFavourite18(View view){
        if(favouriteList.contains(previewText18.getText().toString())){
            favouriteIcon18.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText18.getText().toString());
        }else{
            if(!favouriteList.contains(previewText18.getText().toString())){
                favouritesStore.insertQuote(previewText18.getText().toString());
            }
            favouriteIcon18.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 19 keys on the framed bracketText output.
     */
    private void toggleFavourite19(View view){
        if(favouriteList.contains(previewText19.getText().toString())){
            favouriteIcon19.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText19.getText().toString());
        }else{
            if(!favouriteList.contains(previewText19.getText().toString())){
                favouritesStore.insertQuote(previewText19.getText().toString());
            }
            favouriteIcon19.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Row 20 keys on the framed flowerText output.
     */
    private void toggleFavourite20(View view){
        if(favouriteList.contains(previewText20.getText().toString())){
            favouriteIcon20.setImageResource(R.drawable.favourite_blank);
            favouritesStore.deleteQuote(previewText20.getText().toString());
        }else{
            if(!favouriteList.contains(previewText20.getText().toString())){
                favouritesStore.insertQuote(previewText20.getText().toString());
            }
            favouriteIcon20.setImageResource(R.drawable.favourite_fill);
        }
        refreshFavouriteIcons();
    }

    /**
     * Copies the parsed form of convertedText1 instead of the TextView's text; both come from the
     * same render, so they match. The clip carries the Spanned from Html.fromHtml, and "simple
     * text" is only the clip's label, not its content.
     */
    private void copyText1(View view){
        // The clipboard service is looked up on every click rather than kept in a field.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText1)));
        // The dialog comes after the clip is set, so it confirms a finished copy.
        showCopiedDialog();
    }

    /**
     * Row 2 copies the parsed triangleText source; no numeric references are involved, so the
     * parse passes the text through.
     */
    private void copyText2(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText2)));
        showCopiedDialog();
    }

    private void copyText3(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText3)));
        showCopiedDialog();
    }

    private void copyText4(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText4)));
        showCopiedDialog();
    }

    private void copyText5(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText5)));
        showCopiedDialog();
    }

    private void copyText6(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText6)));
        showCopiedDialog();
    }

    private void copyText7(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText7)));
        showCopiedDialog();
    }

    private void copyText8(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText8)));
        showCopiedDialog();
    }

    private void copyText9(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText9)));
        showCopiedDialog();
    }

    private void copyText10(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText10)));
        showCopiedDialog();
    }

    private void copyText11(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText11)));
        showCopiedDialog();
    }

    private void copyText12(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText12)));
        showCopiedDialog();
    }

    private void copyText13(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText13)));
        showCopiedDialog();
    }

    private void copyText14(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText14)));
        showCopiedDialog();
    }

    private void copyText15(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText15)));
        showCopiedDialog();
    }

    private void copyText16(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText16)));
        showCopiedDialog();
    }

    /**
     * Row 17's source holds numeric references, which Html.fromHtml resolves before the text
     * reaches the clipboard.
     */
    private void copyText17(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText17)));
        showCopiedDialog();
    }

    private void copyText18(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText18)));
        showCopiedDialog();
    }

    private void copyText19(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText19)));
        showCopiedDialog();
    }

    private void copyText20(View view){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", Html.fromHtml(convertedText20)));
        showCopiedDialog();
    }

    /**
     * Reads the displayed text at click time; shareSelectedText sends whatever shareText holds
     * when it runs, which is immediately after.
     */
    private void shareStyle1(View view){
        shareText=previewText1.getText().toString();
        shareSelectedText();
    }

    private void shareStyle2(View view){
        shareText=previewText2.getText().toString();
        shareSelectedText();
    }

    private void shareStyle3(View view){
        shareText=previewText3.getText().toString();
        shareSelectedText();
    }

    private void shareStyle4(View view){
        shareText=previewText4.getText().toString();
        shareSelectedText();
    }

    private void shareStyle5(View view){
        shareText=previewText5.getText().toString();
        shareSelectedText();
    }

    private void shareStyle6(View view){
        shareText=previewText6.getText().toString();
        shareSelectedText();
    }

    private void shareStyle7(View view){
        shareText=previewText7.getText().toString();
        shareSelectedText();
    }

    private void shareStyle8(View view){
        shareText=previewText8.getText().toString();
        shareSelectedText();
    }

    private void shareStyle9(View view){
        shareText=previewText9.getText().toString();
        shareSelectedText();
    }

    private void shareStyle10(View view){
        shareText=previewText10.getText().toString();
        shareSelectedText();
    }

    private void shareStyle11(View view){
        shareText=previewText11.getText().toString();
        shareSelectedText();
    }

    private void shareStyle12(View view){
        shareText=previewText12.getText().toString();
        shareSelectedText();
    }

    private void shareStyle13(View view){
        shareText=previewText13.getText().toString();
        shareSelectedText();
    }

    private void shareStyle14(View view){
        shareText=previewText14.getText().toString();
        shareSelectedText();
    }

    private void shareStyle15(View view){
        shareText=previewText15.getText().toString();
        shareSelectedText();
    }

    private void shareStyle16(View view){
        shareText=previewText16.getText().toString();
        shareSelectedText();
    }

    private void shareStyle17(View view){
        shareText=previewText17.getText().toString();
        shareSelectedText();
    }

    private void shareStyle18(View view){
        shareText=previewText18.getText().toString();
        shareSelectedText();
    }

    private void shareStyle19(View view){
        shareText=previewText19.getText().toString();
        shareSelectedText();
    }

    private void shareStyle20(View view){
        shareText=previewText20.getText().toString();
        shareSelectedText();
    }

    /**
     * Advances the rating counter before launching, so onActivityResult sees the new value when
     * the share returns; then sends shareText with appName as the subject.
     */
    public void shareSelectedText(){
        // counts shares up to 3; the rate dialog follows the second one
        if(rateState==0){
            // Each branch writes the next value both to the preference and to the field, so a
            // relaunch resumes at the same count.
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", 1);
            editor.apply();
            rateState=1;
        }else if(rateState==1){
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", 2);
            editor.apply();
            rateState=2;
        }else if(rateState==2){
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", 3);
            editor.apply();
            rateState=3;
        }
        // No chooser is wrapped around this intent, unlike shareAppLink, so the system may go
        // straight to a default app.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,appName);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,shareText);
        sharingIntent.setType("text/plain");
        // Request code 1 ties this launch to the check in onActivityResult.
        startActivityForResult(sharingIntent,1);
    }

    /**
     * Row numbers here are 1-based, unlike shareTarget; addSelectedNote reads the value at once.
     */
    private void addNote1(View view){
        pendingNoteIndex=1;
        addSelectedNote();
    }

    private void addNote2(View view){
        pendingNoteIndex=2;
        addSelectedNote();
    }

    private void addNote3(View view){
        pendingNoteIndex=3;
        addSelectedNote();
    }

    private void addNote4(View view){
        pendingNoteIndex=4;
        addSelectedNote();
    }

    private void addNote5(View view){
        pendingNoteIndex=5;
        addSelectedNote();
    }

    private void addNote6(View view){
        pendingNoteIndex=6;
        addSelectedNote();
    }

    private void addNote7(View view){
        pendingNoteIndex=7;
        addSelectedNote();
    }

    private void addNote8(View view){
        pendingNoteIndex=8;
        addSelectedNote();
    }

    private void addNote9(View view){
        pendingNoteIndex=9;
        addSelectedNote();
    }

    private void addNote10(View view){
        pendingNoteIndex=10;
        addSelectedNote();
    }

    private void addNote11(View view){
        pendingNoteIndex=11;
        addSelectedNote();
    }

    private void addNote12(View view){
        pendingNoteIndex=12;
        addSelectedNote();
    }

    private void addNote13(View view){
        pendingNoteIndex=13;
        addSelectedNote();
    }

    private void addNote14(View view){
        pendingNoteIndex=14;
        addSelectedNote();
    }

    private void addNote15(View view){
        pendingNoteIndex=15;
        addSelectedNote();
    }

    private void addNote16(View view){
        pendingNoteIndex=16;
        addSelectedNote();
    }

    private void addNote17(View view){
        pendingNoteIndex=17;
        addSelectedNote();
    }

    private void addNote18(View view){
        pendingNoteIndex=18;
        addSelectedNote();
    }

    private void addNote19(View view){
        pendingNoteIndex=19;
        addSelectedNote();
    }

    private void addNote20(View view){
        pendingNoteIndex=20;
        addSelectedNote();
    }

    /**
     * Dispatches on pendingNoteIndex: inserts the row's displayed text with a timestamp, reloads
     * notesList, and disables that row's note icon before showing the confirmation. A value
     * outside 1 to 20, such as the initial 0, returns without doing anything.
     */
    public void addSelectedNote(){
        // Every case assigns it and the default returns, which satisfies Java's
        // definite-assignment rule for its use after the switch.
        View noteIcon;
        switch (pendingNoteIndex){
            case 1:
                // "HH" is the 24-hour clock, so 13:05:09 and 01:05:09 stay apart. The formatter
                // uses the device's default locale.
                notesStore.insertNote(previewText1.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                // Reloaded after each insert so notesList includes the new note.
                notesList=notesStore.getNotes();
                // Together with setEnabled(false) below, the disabled drawable marks the row as
                // already noted for the life of this view.
                notesIcon1.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon1;
                break;
            case 2:
                notesStore.insertNote(previewText2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon2.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon2;
                break;
            case 3:
                notesStore.insertNote(previewText3.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon3.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon3;
                break;
            case 4:
                notesStore.insertNote(previewText4.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon4.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon4;
                break;
            case 5:
                notesStore.insertNote(previewText5.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon5.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon5;
                break;
            case 6:
                notesStore.insertNote(previewText6.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon6.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon6;
                break;
            case 7:
                notesStore.insertNote(previewText7.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon7.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon7;
                break;
            case 8:
                notesStore.insertNote(previewText8.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon8.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon8;
                break;
            case 9:
                notesStore.insertNote(previewText9.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon9.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon9;
                break;
            case 10:
                notesStore.insertNote(previewText10.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon10.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon10;
                break;
            case 11:
                notesStore.insertNote(previewText11.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon11.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon11;
                break;
            case 12:
                notesStore.insertNote(previewText12.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon12.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon12;
                break;
            case 13:
                notesStore.insertNote(previewText13.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon13.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon13;
                break;
            case 14:
                notesStore.insertNote(previewText14.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon14.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon14;
                break;
            case 15:
                notesStore.insertNote(previewText15.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon15.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon15;
                break;
            case 16:
                notesStore.insertNote(previewText16.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon16.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon16;
                break;
            case 17:
                notesStore.insertNote(previewText17.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon17.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon17;
                break;
            case 18:
                notesStore.insertNote(previewText18.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon18.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon18;
                break;
            case 19:
                notesStore.insertNote(previewText19.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon19.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon19;
                break;
            case 20:
                notesStore.insertNote(previewText20.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notesList=notesStore.getNotes();
                notesIcon20.setImageResource(R.drawable.add_notes_disable);
                noteIcon=notesIcon20;
                break;
            default:
                return;
        }
        // Disabling stops further clicks on this icon, so changing the text does not allow a
        // second note from the same row until the view is rebuilt.
        noteIcon.setEnabled(false);
        // Shown only after the insert and the icon change are done.
        showNoteAddedDialog();
    }

    /**
     * Zero-based: row 1 sets 0 and row 20 sets 19, and shareToWhatsapp's cases follow the same
     * numbering.
     */
    private void sendToWhatsapp1(View view){
        shareTarget=0;
        shareToWhatsapp();
    }

    private void sendToWhatsapp2(View view){
        shareTarget=1;
        shareToWhatsapp();
    }

    private void sendToWhatsapp3(View view){
        shareTarget=2;
        shareToWhatsapp();
    }

    private void sendToWhatsapp4(View view){
        shareTarget=3;
        shareToWhatsapp();
    }

    private void sendToWhatsapp5(View view){
        shareTarget=4;
        shareToWhatsapp();
    }

    private void sendToWhatsapp6(View view){
        shareTarget=5;
        shareToWhatsapp();
    }

    private void sendToWhatsapp7(View view){
        shareTarget=6;
        shareToWhatsapp();
    }

    private void sendToWhatsapp8(View view){
        shareTarget=7;
        shareToWhatsapp();
    }

    private void sendToWhatsapp9(View view){
        shareTarget=8;
        shareToWhatsapp();
    }

    private void sendToWhatsapp10(View view){
        shareTarget=9;
        shareToWhatsapp();
    }

    private void sendToWhatsapp11(View view){
        shareTarget=10;
        shareToWhatsapp();
    }

    private void sendToWhatsapp12(View view){
        shareTarget=11;
        shareToWhatsapp();
    }

    private void sendToWhatsapp13(View view){
        shareTarget=12;
        shareToWhatsapp();
    }

    private void sendToWhatsapp14(View view){
        shareTarget=13;
        shareToWhatsapp();
    }

    private void sendToWhatsapp15(View view){
        shareTarget=14;
        shareToWhatsapp();
    }

    private void sendToWhatsapp16(View view){
        shareTarget=15;
        shareToWhatsapp();
    }

    private void sendToWhatsapp17(View view){
        shareTarget=16;
        shareToWhatsapp();
    }

    private void sendToWhatsapp18(View view){
        shareTarget=17;
        shareToWhatsapp();
    }

    private void sendToWhatsapp19(View view){
        shareTarget=18;
        shareToWhatsapp();
    }

    private void sendToWhatsapp20(View view){
        shareTarget=19;
        shareToWhatsapp();
    }

    /**
     * Returns true exactly when getPackageInfo finds the com.whatsapp package, and false when it
     * throws NameNotFoundException.
     */
    private boolean isWhatsappInstalled(PackageManager packageManager){
        try {
            // The returned info is discarded; only whether the lookup throws matters.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Maps shareTarget 0 to 19 onto previewText1 to previewText20 and sends that text straight to
     * the com.whatsapp package. Every case has the same shape: check the package, build the
     * intent, start it, and return.
     */
    public void shareToWhatsapp(){
        switch (shareTarget){
            case 0:
                // When the lookup fails, the case breaks out and the shared toast at the end runs.
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    // Created with ACTION_MAIN and then switched to ACTION_SEND, so only
                    // ACTION_SEND takes effect.
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText1.getText().toString());
                    // setPackage limits resolution to that single package, so no chooser appears.
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        // If the start throws, for instance because no activity in that package
                        // accepts the send, the same message is shown as for a missing package.
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    // Returns so the toast at the end does not follow a successful start.
                    return;
                }
                break;
            case 1:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText2.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 2:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText3.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 3:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText4.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 4:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText5.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 5:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText6.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 6:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText7.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 7:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText8.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 8:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText9.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 9:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText10.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 10:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText11.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 11:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText12.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 12:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText13.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 13:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText14.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 14:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText15.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 15:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText16.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 16:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText17.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 17:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText18.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 18:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText19.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 19:
                if(isWhatsappInstalled(getActivity().getPackageManager())){
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,previewText20.getText().toString());
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            default:
                // Any other shareTarget returns quietly, with no toast.
                return;
        }
        // Reached only through a case's break, that is, when the package lookup failed.
        Toast.makeText(getActivity(),"WhatsApp is not installed in your device.",Toast.LENGTH_LONG).show();
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which, when an instance already exists in
     * the task, finishes the activities above it and hands the intent to that instance; the intent
     * carries "EXIT" set to true.
     */
    private void onFreeClicked(View view){
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    /**
     * Method-reference target for shareAppButton; it forwards to shareAppLink.
     */
    private void onShareAppClicked(View view){
        shareAppLink();
    }

    /**
     * Wraps the send in a chooser and skips the rating counter, unlike shareSelectedText.
     */
    public void shareAppLink(){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Cool Text Styles and Stylish Fonts characters maker");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                "Check out this COOL TEXT STYLES App with different editing features on Playstore and HAVE FUN! \n\n https://play.google.com/store/apps/details?id=com.example.textstyles");
        startActivity(Intent.createChooser(sharingIntent, "Share link!"));
    }

    /**
     * Sets MainActivity.editSelectionIndex before starting EditActivity. It passes the 1-based row as
     * "position" and the displayed text as "textViewText". onClick must have set selectedIndex and
     * selectedText first.
     */
    private void openEditor(){
        MainActivity.editSelectionIndex = 3;
        Intent intent = new Intent(getActivity(), EditActivity.class);
        intent.putExtra("position", selectedIndex);
        intent.putExtra("textViewText", selectedText);
        startActivity(intent);
    }

    /**
     * Maps the clicked id to a row: a row's container and its preview text give the same result,
     * so select7 or text7 sets selectedText from previewText7 and selectedIndex to 7. openEditor
     * runs only after one of the twenty branches matches.
     */
    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.select || id==R.id.text){
            selectedText=previewText1.getText().toString();
            selectedIndex=1;
        }else if(id==R.id.select2 || id==R.id.text2){
            selectedText=previewText2.getText().toString();
            selectedIndex=2;
        }else if(id==R.id.select3 || id==R.id.text3){
            selectedText=previewText3.getText().toString();
            selectedIndex=3;
        }else if(id==R.id.select4 || id==R.id.text4){
            selectedText=previewText4.getText().toString();
            selectedIndex=4;
        }else if(id==R.id.select5 || id==R.id.text5){
            selectedText=previewText5.getText().toString();
            selectedIndex=5;
        }else if(id==R.id.select6 || id==R.id.text6){
            selectedText=previewText6.getText().toString();
            selectedIndex=6;
        }else if(id==R.id.select7 || id==R.id.text7){
            selectedText=previewText7.getText().toString();
            selectedIndex=7;
        }else if(id==R.id.select8 || id==R.id.text8){
            selectedText=previewText8.getText().toString();
            selectedIndex=8;
        }else if(id==R.id.select9 || id==R.id.text9){
            selectedText=previewText9.getText().toString();
            selectedIndex=9;
        }else if(id==R.id.select10 || id==R.id.text10){
            selectedText=previewText10.getText().toString();
            selectedIndex=10;
        }else if(id==R.id.select11 || id==R.id.text11){
            selectedText=previewText11.getText().toString();
            selectedIndex=11;
        }else if(id==R.id.select12 || id==R.id.text12){
            selectedText=previewText12.getText().toString();
            selectedIndex=12;
        }else if(id==R.id.select13 || id==R.id.text13){
            selectedText=previewText13.getText().toString();
            selectedIndex=13;
        }else if(id==R.id.select14 || id==R.id.text14){
            selectedText=previewText14.getText().toString();
            selectedIndex=14;
        }else if(id==R.id.select15 || id==R.id.text15){
            selectedText=previewText15.getText().toString();
            selectedIndex=15;
        }else if(id==R.id.select16 || id==R.id.text16){
            selectedText=previewText16.getText().toString();
            selectedIndex=16;
        }else if(id==R.id.select17 || id==R.id.text17){
            selectedText=previewText17.getText().toString();
            selectedIndex=17;
        }else if(id==R.id.select18 || id==R.id.text18){
            selectedText=previewText18.getText().toString();
            selectedIndex=18;
        }else if(id==R.id.select19 || id==R.id.text19){
            selectedText=previewText19.getText().toString();
            selectedIndex=19;
        }else if(id==R.id.select20 || id==R.id.text20){
            selectedText=previewText20.getText().toString();
            selectedIndex=20;
        }else{
            // Any other id stops here, so a click from an unknown view never opens the editor with
            // an old selection.
            return;
        }
        // Both fields are set by this point, which openEditor requires.
        openEditor();
    }
}
