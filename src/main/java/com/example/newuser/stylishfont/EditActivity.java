/*
 * Runs the screen where a line of styled text is placed over a photo, wallpaper or pattern, given
 * a frame, and then saved as a JPEG or shared as a PNG. onCreate binds the views, reads the
 * "textViewText" and "position" extras and opens the text dialog. A confirmed text is passed to a
 * style function chosen by MainActivity.editSelectionIndex and position, and the returned HTML is
 * shown in previewText. Touch handlers drag the text and pan, zoom and rotate imageView through a
 * shared Matrix, while the strip buttons change canvasLayout's background and foreground. Save and
 * share render canvasLayout into a bitmap and, on API 28 and lower, request storage permission
 * first and resume through request codes 1 to 4. The dirty and promptState fields carry state
 * between these flows, and promptState is mirrored in the "MyPref" preferences.
 */
package com.example.newuser.stylishfont;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.prodatadoctor.CoolTextStyles.R;

import app.fonts.ColorPalette;
import app.fonts.StyleFragment;
import app.fonts.TextStylesFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/*
 * EditActivity - This is the page on which all the editing happens.
 * Allows customizing the UI (Text style, Color, Background, Image and frames).
 * Also handles "Sharing" and "saving" of the image.
 * */

public class EditActivity extends Activity implements View.OnTouchListener {
    // Setting textSize and it limits.
    int textSize = 35, maxTextSize = 70, minTextSize = 20;

    /**
     * Each flag is 0 while its strip is hidden and 1 while it is shown. Opening one of the edit,
     * background or frame strips clears the other two of those flags, and the pattern and image
     * flags are cleared only against each other.
     */
    int editPanelOpen = 0, backgroundPanelOpen = 0, framePanelOpen = 0, patternPanelOpen = 0, imagePanelOpen = 0;

    /*
    playStoreUrl is the store page opened from the Rating-window.
      */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=com.prodatadoctor.CoolTextStyles";
    /**
     * Holds the last colour picked from the palette grid. It starts at 0 and is written only in
     * the grid's item click, which applies it to previewText at the same moment.
     */
    private int textColor = 0;

    /**
     * The frame drawable currently set as canvasLayout's foreground, taken from frameDrawableIds;
     * index 0 is what the no-frame choice and resetCanvas put back.
     */
    Drawable overlayDrawable;
    /**
     * dirty is 1 after an unsaved change and 0 after a save, the Home button, or cancelling the
     * dialog over the placeholder text; onBackPressed asks before leaving only when it is 1.
     * position is the "position" extra and is 0 when the extra is absent. textEditMode and
     * textEditFlag, together with textSourceState, decide which text the dialog prefills, and
     * textLeft/textTop hold previewText's layout position when it is put back.
     */
    int dirty = 0, position, textEditMode = 0, textEditFlag = 0, textLeft, textTop;
    /**
     * matrix is set on imageView at the end of every touch event. savedMatrix is its copy at the
     * start of a gesture, and each move rebuilds matrix from that copy, so translations and scales
     * are measured from the gesture start and do not add up event by event.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * photoPath is set by createImageFile and decoded after the camera returns. editedText is the
     * last text confirmed in the dialog, initialText is the "textViewText" extra, and htmlText is
     * the styled HTML produced by the last confirm.
     */
    String photoPath, editedText, initialText, htmlText;

    /**
     * The first finger's position at ACTION_DOWN, which is the origin for the drag offset of every
     * later move.
     */
    private PointF startPoint = new PointF();
    /**
     * The point halfway between the two fingers when zoom begins. The scale is applied around it,
     * so the spot under the fingers stays in place while zooming.
     */
    private PointF midPoint = new PointF();
    /**
     * Finger distance when the second finger went down. Each move scales by new distance divided
     * by this value, so it must stay above the 10 px threshold checked in onTouch.
     */
    private float startSpacing = 1f;

    /**
     * Values for touchMode. touchMode 0 means neither mode, and moves are then ignored until the
     * next ACTION_DOWN starts a drag.
     */
    public static int modeDrag = 1, modeZoom = 2;
    private int touchMode = 0;


    /**
     * Receives initialText in onCreate and is not read again in this class; the text dialog uses
     * its own EditText, found in its layout.
     */
    EditText extraTextEdit;
    /**
     * The frame that is rendered into the saved and shared bitmap. Its background holds the
     * wallpaper or pattern, and its foreground holds the frame overlay, which is drawn over
     * imageView and previewText.
     */
    FrameLayout canvasLayout;

    /**
     * Cells of the pattern strip. The chosen cell gets the border1 background and the others are
     * reset to 0, so one pattern is marked at a time.
     */
    LinearLayout pattern1Layout, pattern2Layout, pattern3Layout, pattern4Layout, pattern5Layout, pattern6Layout, pattern7Layout, pattern8Layout, pattern9Layout, pattern10Layout;

    /**
     * imageView shows the camera or gallery picture and receives onTouch, resetImage opens the
     * clear-canvas prompt, and aboutUsImage opens Aboutus.
     */
    ImageView imageView, resetImage, aboutUsImage;

    /**
     * saveButton is disabled after a successful save and enabled again by enableSaveButton, which
     * every later edit and onStart call.
     */
    Button shareButton, saveButton, backgroundButton, decreaseButton, increaseButton, colorButton, editButton, textEditButton, frameButton, imageButton, patternsButton, cameraButton, galleryButton, homeButton;

    /**
     * The strips are the panels that the toggle methods show and hide, and the numbered layouts
     * are the choices inside them. The other layouts are toolbar cells: a cell set to border1
     * marks the active tool, and 0 clears the mark.
     */
    LinearLayout editStrip, backgroundStrip, frameStrip, patternStrip, imageStrip, frame1Layout, frame2Layout, frame3Layout, frame4Layout, frame5Layout, frame6Layout, frame7Layout, frame8Layout, frame9Layout, frame10Layout, frame11Layout, frame12Layout, frame13Layout, frame14Layout, frame15Layout, image1Layout, image2Layout, image3Layout, image4Layout, image5Layout, image6Layout, image7Layout, image8Layout, image9Layout, image10Layout, noImageLayout, noFrameLayout, noPatternLayout, editLayout, editTextLayout, backgroundLayout, shareLayout, saveLayout, homeLayout, framesLayout, editsLayout, colourLayout, increaseLayout, decreaseLayout, cameraLayout, galleryLayout, imagesLayout, patternsLayout;

    /**
     * Gets wallpaper2 as its background on reset, and that background is cleared whenever a photo,
     * wallpaper or pattern is chosen.
     */
    RelativeLayout saveBarLayout;
    /**
     * Set to 2 when the dialog's OK is pressed, so the next dialog opens with editedText.
     * toggleEditPanel and resetCanvas set it back to 0.
     */
    int textSourceState;

    /**
     * The styled text on the canvas that the user can drag. It stays hidden until the first dialog
     * is closed with OK or Cancel.
     */
    TextView previewText;

    String appName;

    /**
     * "MyPref" holds, under "key", the rate-prompt counter that promptState mirrors. Values 0 to 3
     * count share and save taps, and 4 means the user answered the rating dialog, so it is not
     * shown again.
     */
    SharedPreferences preferences;
    int promptState;

    /**
     * The dialog opened most recently, kept so its OK and Cancel handlers can dismiss it; each
     * call to openTextDialog replaces it.
     */
    AlertDialog textDialog;

    /**
     * selectFrameK uses index K for K from 1 to 15, and index 0 serves both the no-frame choice
     * and resetCanvas, so the array needs exactly 16 entries in this order.
     */
    int[] frameDrawableIds = new int[]{R.drawable.border, R.drawable.f1, R.drawable.f2, R.drawable.f3,
            R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
            R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15};

    /**
     * The camera photo after EXIF rotation and downscaling, as shown in imageView.
     */
    Bitmap photoBitmap;

    //Output stream the saved image is written to
    OutputStream outputStream = null;
    /**
     * A buffer shared by three flows: the gallery decode on API 24 and later writes it, and every
     * save and every share overwrites it with the rendered canvas.
     */
    Bitmap canvasBitmap;

    /**
     * dragOffsetX/Y is the gap between previewText's position and the finger's screen position at
     * touch down. rotationStartAngle is the angle between the two fingers, in degrees, when the
     * second finger went down.
     */
    float dragOffsetX, dragOffsetY, rotationStartAngle;
    /**
     * Filled at the second finger's down with x0, x1, y0, y1. Only whether it is non-null is read
     * later, and that check gates the rotation step.
     */
    float[] pointerAngles;
    /**
     * Fed every touch on previewText, so a double tap on the text reopens the text dialog.
     */
    GestureDetector gestureDetector;

    /**
     * Requested together, only on API 28 and lower. onRequestPermissionsResult looks only at the
     * first grant result, which belongs to READ_EXTERNAL_STORAGE.
     */
    public static String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET};

    /**
     * Binds every view and reads the launching extras. It then sets up the gesture detector and
     * the click handlers and opens the text dialog at once, so the editor is the first thing
     * shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // onStart reads the same value again.
        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // 0 when no counter has been stored yet; onStart reads it again each time the screen comes
        // to the front.
        promptState = preferences.getInt("key", 0);

        appName = getResources().getString(R.string.app_name);

        saveBarLayout = findViewById(R.id.linearsave);

        aboutUsImage = findViewById(R.id.aboutus);

        previewText = findViewById(R.id.text);

        extraTextEdit = findViewById(R.id.ExtraTextEdit);

        canvasLayout = findViewById(R.id.linn1);

        editStrip = findViewById(R.id.editstrip);
        backgroundStrip = findViewById(R.id.backgroundlinear);

        frameStrip = findViewById(R.id.framelinear);

        patternStrip = findViewById(R.id.patternlinear);

        imageStrip = findViewById(R.id.imagelinear);

        imageView = findViewById(R.id.imageview);

        // The activity itself implements OnTouchListener, so touches on the picture go to onTouch
        // for pan, zoom and rotate.
        imageView.setOnTouchListener(this);

        cameraButton = findViewById(R.id.camera);

        galleryButton = findViewById(R.id.gallery);

        patternsButton = findViewById(R.id.patterns);

        imageButton = findViewById(R.id.image);

        resetImage = findViewById(R.id.reset);

        colorButton = findViewById(R.id.color_text);

        increaseButton = findViewById(R.id.increase_text);

        decreaseButton = findViewById(R.id.decrease_text);

        editButton = findViewById(R.id.edit);

        textEditButton = findViewById(R.id.Textedit);

        shareButton = findViewById(R.id.share);


        saveButton = findViewById(R.id.save);

        homeButton = findViewById(R.id.home);

        backgroundButton = findViewById(R.id.background);

        frameButton = findViewById(R.id.frame);

        editLayout = findViewById(R.id.editlinear);

        editTextLayout = findViewById(R.id.editTextlinear);

        backgroundLayout = findViewById(R.id.bglinear);

        shareLayout = findViewById(R.id.sharelinear);

        saveLayout = findViewById(R.id.savelinear);

        homeLayout = findViewById(R.id.homelinear);

        framesLayout = findViewById(R.id.frameslinear);

        editsLayout = findViewById(R.id.editslinear);

        colourLayout = findViewById(R.id.colourlinear);

        increaseLayout = findViewById(R.id.increaselinear);

        decreaseLayout = findViewById(R.id.decreaselinear);

        cameraLayout = findViewById(R.id.cameralinear);

        galleryLayout = findViewById(R.id.gallerylinear);

        patternsLayout = findViewById(R.id.patternslinear);

        imagesLayout = findViewById(R.id.imageslinear);

        noPatternLayout = findViewById(R.id.nopattern);

        pattern1Layout = findViewById(R.id.pattern1);
        pattern2Layout = findViewById(R.id.pattern2);
        pattern3Layout = findViewById(R.id.pattern3);
        pattern4Layout = findViewById(R.id.pattern4);
        pattern5Layout = findViewById(R.id.pattern5);
        pattern6Layout = findViewById(R.id.pattern6);
        pattern7Layout = findViewById(R.id.pattern7);
        pattern8Layout = findViewById(R.id.pattern8);
        pattern9Layout = findViewById(R.id.pattern9);
        pattern10Layout = findViewById(R.id.pattern10);

        noFrameLayout = findViewById(R.id.noframe);

        frame1Layout = findViewById(R.id.frame1);
        frame2Layout = findViewById(R.id.frame2);
        frame3Layout = findViewById(R.id.frame3);
        frame4Layout = findViewById(R.id.frame4);
        frame5Layout = findViewById(R.id.frame5);
        frame6Layout = findViewById(R.id.frame6);
        frame7Layout = findViewById(R.id.frame7);
        frame8Layout = findViewById(R.id.frame8);
        frame9Layout = findViewById(R.id.frame9);
        frame10Layout = findViewById(R.id.frame10);
        frame11Layout = findViewById(R.id.frame11);
        frame12Layout = findViewById(R.id.frame12);
        frame13Layout = findViewById(R.id.frame13);
        frame14Layout = findViewById(R.id.frame14);
        frame15Layout = findViewById(R.id.frame15);

        noImageLayout = findViewById(R.id.noimg);

        image1Layout = findViewById(R.id.image1);

        image2Layout = findViewById(R.id.image2);

        image3Layout = findViewById(R.id.image3);

        image4Layout = findViewById(R.id.image4);

        image5Layout = findViewById(R.id.image5);

        image6Layout = findViewById(R.id.image6);

        image7Layout = findViewById(R.id.image7);

        image8Layout = findViewById(R.id.image8);

        image9Layout = findViewById(R.id.image9);

        image10Layout = findViewById(R.id.image10);

        // getExtras() must be non-null here, so whoever launches this screen has to pass extras. A
        // missing "position" key reads as 0, which openTextDialog and applyEditedText treat as "no
        // style chosen".
        initialText = getIntent().getExtras().getString("textViewText");
        // Using the above code we are getting the text that we want to display on your textview

        position = getIntent().getExtras().getInt("position");

        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                openTextDialog();
                backgroundButton.setBackgroundResource(0);
                backgroundStrip.setVisibility(View.GONE);
                patternStrip.setVisibility(View.GONE);
                frameStrip.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        // The detector that stays in gestureDetector. Its plain gesture callbacks all return
        // false, and only the double-tap listener set below acts.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            // A double tap on previewText opens a fresh text dialog. The false return has no
            // effect on the view, because onTextTouch ignores the detector's result.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                openTextDialog();
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        // Routes previewText's touches through onTextTouch, which both drags the text and passes
        // events to gestureDetector.
        previewText.setOnTouchListener((view, event) -> onTextTouch(view, event));

        // Each position from 1 to 88 sets previewText to initialText; any other value leaves the
        // layout's own text. The view is hidden just below either way.
        if (position == 1) {
            previewText.setText(initialText);
        } else if (position == 2) {
            previewText.setText(initialText);
        } else if (position == 3) {
            previewText.setText(initialText);
        } else if (position == 4) {
            previewText.setText(initialText);
        } else if (position == 5) {
            previewText.setText(initialText);
        } else if (position == 6) {
            previewText.setText(initialText);
        } else if (position == 7) {
            previewText.setText(initialText);
        } else if (position == 8) {
            previewText.setText(initialText);
        } else if (position == 9) {
            previewText.setText(initialText);
        } else if (position == 10) {
            previewText.setText(initialText);
        } else if (position == 11) {
            previewText.setText(initialText);
        } else if (position == 12) {
            previewText.setText(initialText);
        } else if (position == 13) {
            previewText.setText(initialText);
        } else if (position == 14) {
            previewText.setText(initialText);
        } else if (position == 15) {
            previewText.setText(initialText);
        } else if (position == 16) {
            previewText.setText(initialText);
        } else if (position == 17) {
            previewText.setText(initialText);
        } else if (position == 18) {
            previewText.setText(initialText);
        } else if (position == 19) {
            previewText.setText(initialText);
        } else if (position == 20) {
            previewText.setText(initialText);
        } else if (position == 21) {
            previewText.setText(initialText);
        } else if (position == 22) {
            previewText.setText(initialText);
        } else if (position == 23) {
            previewText.setText(initialText);
        } else if (position == 24) {
            previewText.setText(initialText);
        } else if (position == 25) {
            previewText.setText(initialText);
        } else if (position == 26) {
            previewText.setText(initialText);
        } else if (position == 27) {
            previewText.setText(initialText);
        } else if (position == 28) {
            previewText.setText(initialText);
        } else if (position == 29) {
            previewText.setText(initialText);
        } else if (position == 30) {
            previewText.setText(initialText);
        } else if (position == 31) {
            previewText.setText(initialText);
        } else if (position == 32) {
            previewText.setText(initialText);
        } else if (position == 33) {
            previewText.setText(initialText);
        } else if (position == 34) {
            previewText.setText(initialText);
        } else if (position == 35) {
            previewText.setText(initialText);
        } else if (position == 36) {
            previewText.setText(initialText);
        } else if (position == 37) {
            previewText.setText(initialText);
        } else if (position == 38) {
            previewText.setText(initialText);
        } else if (position == 39) {
            previewText.setText(initialText);
        } else if (position == 40) {
            previewText.setText(initialText);
        } else if (position == 41) {
            previewText.setText(initialText);
        } else if (position == 42) {
            previewText.setText(initialText);
        } else if (position == 43) {
            previewText.setText(initialText);
        } else if (position == 44) {
            previewText.setText(initialText);
        } else if (position == 45) {
            previewText.setText(initialText);
        } else if (position == 46) {
            previewText.setText(initialText);
        } else if (position == 47) {
            previewText.setText(initialText);
        } else if (position == 48) {
            previewText.setText(initialText);
        } else if (position == 49) {
            previewText.setText(initialText);
        } else if (position == 50) {
            previewText.setText(initialText);
        } else if (position == 51) {
            previewText.setText(initialText);
        } else if (position == 52) {
            previewText.setText(initialText);
        } else if (position == 53) {
            previewText.setText(initialText);
        } else if (position == 54) {
            previewText.setText(initialText);
        } else if (position == 55) {
            previewText.setText(initialText);
        } else if (position == 56) {
            previewText.setText(initialText);
        } else if (position == 57) {
            previewText.setText(initialText);
        } else if (position == 58) {
            previewText.setText(initialText);
        } else if (position == 59) {
            previewText.setText(initialText);
        } else if (position == 60) {
            previewText.setText(initialText);
        } else if (position == 61) {
            previewText.setText(initialText);
        } else if (position == 62) {
            previewText.setText(initialText);
        } else if (position == 63) {
            previewText.setText(initialText);
        } else if (position == 64) {
            previewText.setText(initialText);
        } else if (position == 65) {
            previewText.setText(initialText);
        } else if (position == 66) {
            previewText.setText(initialText);
        } else if (position == 67) {
            previewText.setText(initialText);
        } else if (position == 68) {
            previewText.setText(initialText);
        } else if (position == 69) {
            previewText.setText(initialText);
        } else if (position == 70) {
            previewText.setText(initialText);
        } else if (position == 71) {
            previewText.setText(initialText);
        } else if (position == 72) {
            previewText.setText(initialText);
        } else if (position == 73) {
            previewText.setText(initialText);
        } else if (position == 74) {
            previewText.setText(initialText);
        } else if (position == 75) {
            previewText.setText(initialText);
        } else if (position == 76) {
            previewText.setText(initialText);
        } else if (position == 77) {
            previewText.setText(initialText);
        } else if (position == 78) {
            previewText.setText(initialText);
        } else if (position == 79) {
            previewText.setText(initialText);
        } else if (position == 80) {
            previewText.setText(initialText);
        } else if (position == 81) {
            previewText.setText(initialText);
        } else if (position == 82) {
            previewText.setText(initialText);
        } else if (position == 83) {
            previewText.setText(initialText);
        } else if (position == 84) {
            previewText.setText(initialText);
        } else if (position == 85) {
            previewText.setText(initialText);
        } else if (position == 86) {
            previewText.setText(initialText);
        } else if (position == 87) {
            previewText.setText(initialText);
        } else if (position == 88) {
            previewText.setText(initialText);
        }
        // The extra field is filled with the same start text.
        extraTextEdit.setText(initialText);

        // Hidden until the dialog's OK or Cancel handler makes it visible.
        previewText.setVisibility(View.GONE);

        // Clearing goes through a Yes/No prompt, and resetCanvas runs only on Yes.
        resetImage.setOnClickListener(v -> confirmClearDialog(v));

        // Marks the Edit cell as active to match the text dialog that opens below.
        editsLayout.setBackgroundResource(R.drawable.border1);
        editTextLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);

        // With textSourceState and textEditMode both still 0, the dialog prefills from initialText
        // when position is 0, and otherwise from the input field of the screen that opened this
        // one.
        openTextDialog();

        editButton.setOnClickListener(v -> toggleEditPanel(v));

        textEditButton.setOnClickListener(v -> toggleEditTextPanel(v));

        backgroundButton.setOnClickListener(v -> toggleBackgroundPanel(v));

        cameraButton.setOnClickListener(v -> onCameraClick(v));


        galleryButton.setOnClickListener(v -> onGalleryClick(v));

        frameButton.setOnClickListener(v -> toggleFramePanel(v));

        patternsButton.setOnClickListener(v -> togglePatternPanel(v));

        imageButton.setOnClickListener(v -> toggleImagePanel(v));

        // The no-frame cell and the fifteen frame cells each set canvasLayout's foreground from
        // frameDrawableIds.
        noFrameLayout.setOnClickListener(v -> selectNoFrame(v));

        frame1Layout.setOnClickListener(v -> selectFrame1(v));

        frame2Layout.setOnClickListener(v -> selectFrame2(v));

        frame3Layout.setOnClickListener(v -> selectFrame3(v));

        frame4Layout.setOnClickListener(v -> selectFrame4(v));

        frame5Layout.setOnClickListener(v -> selectFrame5(v));

        frame6Layout.setOnClickListener(v -> selectFrame6(v));

        frame7Layout.setOnClickListener(v -> selectFrame7(v));

        frame8Layout.setOnClickListener(v -> selectFrame8(v));

        frame9Layout.setOnClickListener(v -> selectFrame9(v));

        frame10Layout.setOnClickListener(v -> selectFrame10(v));

        frame11Layout.setOnClickListener(v -> selectFrame11(v));

        frame12Layout.setOnClickListener(v -> selectFrame12(v));

        frame13Layout.setOnClickListener(v -> selectFrame13(v));

        frame14Layout.setOnClickListener(v -> selectFrame14(v));

        frame15Layout.setOnClickListener(v -> selectFrame15(v));

        // The pattern and wallpaper selectors all replace canvasLayout's background and clear
        // imageView's bitmap, so a photo and a wallpaper never show together.
        noPatternLayout.setOnClickListener(v -> selectNoPattern(v));

        pattern1Layout.setOnClickListener(v -> selectPattern1(v));

        pattern2Layout.setOnClickListener(v -> selectPattern2(v));

        pattern3Layout.setOnClickListener(v -> selectPattern3(v));

        pattern4Layout.setOnClickListener(v -> selectPattern4(v));

        pattern5Layout.setOnClickListener(v -> selectPattern5(v));

        pattern6Layout.setOnClickListener(v -> selectPattern6(v));

        pattern7Layout.setOnClickListener(v -> selectPattern7(v));

        pattern8Layout.setOnClickListener(v -> selectPattern8(v));

        pattern9Layout.setOnClickListener(v -> selectPattern9(v));

        pattern10Layout.setOnClickListener(v -> selectPattern10(v));

        noImageLayout.setOnClickListener(v -> selectNoBackground(v));

        image1Layout.setOnClickListener(v -> selectBackground1(v));

        image2Layout.setOnClickListener(v -> selectBackground2(v));

        image3Layout.setOnClickListener(v -> selectBackground3(v));

        image4Layout.setOnClickListener(v -> selectBackground4(v));

        image5Layout.setOnClickListener(v -> selectBackground5(v));

        image6Layout.setOnClickListener(v -> selectBackground6(v));

        image7Layout.setOnClickListener(v -> selectBackground7(v));

        image8Layout.setOnClickListener(v -> selectBackground8(v));

        image9Layout.setOnClickListener(v -> selectBackground9(v));

        image10Layout.setOnClickListener(v -> selectBackground10(v));

        // Share and Save each advance the rate-prompt counter before doing their work.
        shareButton.setOnClickListener(v -> onShareClick(v));

        colorButton.setOnClickListener(v -> onColorClick(v));

        increaseButton.setOnClickListener(v -> increaseTextSize(v));

        decreaseButton.setOnClickListener(v -> decreaseTextSize(v));

        saveButton.setOnClickListener(v -> onSaveClick(v));

        homeButton.setOnClickListener(v -> onHomeClick(v));

        aboutUsImage.setOnClickListener(v -> onAboutUsClick(v));
    }


    /**
     * Re-enables Save and re-reads the counter each time the screen comes to the front, so a save
     * followed by a trip away and back leaves Save usable again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //Enable the "Save" button
        enableSaveButton();

        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        promptState = preferences.getInt("key", 0);

    }

    //Drags the text around; double taps go to the gesture detector.
    private boolean onTextTouch(View view, MotionEvent event) {
        // Any touch on the text marks the canvas changed, even a tap that does not move it.
        dirty = 1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: the view is at x 100 and the finger at raw x 300, so dragOffsetX is
                // -200; when the finger reaches 350 the move puts the view at 150, keeping the
                // grab point under the finger.
                dragOffsetX = view.getX() - event.getRawX();
                dragOffsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used so the offset stays valid while the view itself
                // moves. A duration of 0 makes the animator jump straight to the new spot.
                view.animate().x(event.getRawX() + dragOffsetX).y(event.getRawY() + dragOffsetY).setDuration(0L).start();
                break;
        }
        // The detector sees every event, but its result is ignored. Returning true keeps the whole
        // gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imgView = (ImageView) view;
        // MATRIX scale type is needed for setImageMatrix to take effect. resetTextPosition
        // switches to CENTER, and the next touch switches back here.
        imgView.setScaleType(ImageView.ScaleType.MATRIX);

        // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP match for
        // whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot of the current transform; every drag move is applied on top of this
                // snapshot, not on top of the previous move.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("Touch", "mode=DRAG");
                touchMode = modeDrag;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers 10 px apart or closer leave touchMode as drag, because a scale factor
                // taken from such a small distance would swing wildly.
                startSpacing = computeSpacing(event);
                if (startSpacing > 10f) {
                    savedMatrix.set(matrix);
                    computeMidpoint(midPoint, event);
                    touchMode = modeZoom;
                }

                // Captured even when the spacing is too small, but the rotation is applied only in
                // zoom mode, so this alone does not start a rotation.
                pointerAngles = new float[4];
                pointerAngles[0] = event.getX(0);
                pointerAngles[1] = event.getX(1);
                pointerAngles[2] = event.getY(0);
                pointerAngles[3] = event.getY(1);

                rotationStartAngle = computeRotation(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture. A finger still down will not pan the
                // picture until it is lifted and pressed again.
                touchMode = 0;
                Log.d("Touch", "mode=NONE");
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode ==  modeDrag) {
                    matrix.set(savedMatrix);
                    // Example: down at (200, 300) and now at (250, 340) gives postTranslate(50,
                    // 40) on the saved matrix.
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    matrix.postTranslate(dx, dy);
                } else if (touchMode ==  modeZoom) {
                    // Only exactly two pointers are handled; with a third finger down, moves leave
                    // the matrix unchanged.
                    if (event.getPointerCount() == 2) {
                        float newSpacing = computeSpacing(event);

                        // Restored first, so the scale and rotation below are both measured from
                        // the gesture start.
                        matrix.set(savedMatrix);
                        if (newSpacing > 10f) {
                            // Example: fingers 100 px apart at the start and 150 px now give a
                            // scale of 1.5 around midPoint.
                            float scale = newSpacing / startSpacing;

                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }

                        if (pointerAngles != null) {
                            float angles = computeRotation(event);

                            // Example: a start angle of 0 degrees and a current angle of 90 give a
                            // 90 degree clockwise turn on screen. Going across the ±180 line
                            // produces a difference near ±360, which draws the same as the small
                            // turn.
                            float rotate = angles - rotationStartAngle;

                            // The pivot is the view's centre, computed with integer division, not
                            // midPoint, so a rotation can shift the spot under the fingers.
                            matrix.postRotate(rotate, imgView.getMeasuredWidth() / 2, imgView.getMeasuredHeight() / 2);
                        }
                    }
                }
                break;
        }

        // The matrix is set on every event, including down and up, which also re-applies it after
        // a reset.
        imgView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Straight-line distance between pointer 0 and pointer 1; it needs two pointers or getX(1)
     * fails. Example: dx 30 and dy 40 give 50.
     */
    private float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0. Example:
     * dx 0 and dy 100 give 90, because screen y grows downward.
     */
    private float computeRotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Writes the average of the two pointer positions into the given point instead of allocating a
     * new one.
     */
    private void computeMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Each request code repeats the action that asked for permission: 1 opens the camera, 2 the
     * gallery picker, 3 the save and 4 the share. Only the first grant result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                launchCamera();
            }
            if (requestCode == 2) {
                // The picker's result comes back as request 1, the same code the camera uses, so
                // onActivityResult tells them apart only by whether data is present.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, 1);
            }
            if (requestCode == 3) {
                saveImageToFile();
            }
            if (requestCode == 4) {
                shareImage();
            }
        } else {
            // The settings prompt is shown when the system says no rationale is needed for the
            // write permission, which includes the case where it will no longer show its own
            // request.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                showPermissionRationale();
        }
    }

    /**
     * Non-cancelable, so the only way out is the button, which opens this app's settings page.
     */
    public void showPermissionRationale() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(Html.fromHtml("<font color='#000000'>You may need to <b>ALLOW</b> the Permissions messages to continue.<br/><br/>\n" +
                "    Your Data is <b>NOT</b> shared with us. The information is Saved in <b>YOUR</b> device only.</font>"));

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Allow Permission", (dialog, id) -> openAppSettings(dialog, id));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * A "package" URI with this app's name opens the app details settings screen, where the user
     * can grant storage access by hand.
     */
    private void openAppSettings(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    //When Capture/Gallery button is clicked, check for permissions.
    //We need permissions to write to external storage.
    private void onCameraClick(View v) {
        // Hides the pattern and image strips and moves the active mark to the camera cell before
        // the camera opens.
        patternStrip.setVisibility(View.GONE);
        imageStrip.setVisibility(View.GONE);

        editLayout.setBackgroundResource(0);
        cameraLayout.setBackgroundResource(R.drawable.border1);
        galleryLayout.setBackgroundResource(0);
        imagesLayout.setBackgroundResource(0);
        patternsLayout.setBackgroundResource(0);

        //Enabled saveButton, as backgroundImage is modified
        enableSaveButton();

        // On API levels above 28 the write permission is not checked. Below that, a missing grant
        // requests requiredPermissions with code 1, and launchCamera runs from
        // onRequestPermissionsResult once the grant arrives.
        if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        }

    }

    /**
     * Same steps as the camera click, marking the gallery cell; a missing grant on API 28 and
     * lower requests permissions with code 2.
     */
    private void onGalleryClick(View v) {
        patternStrip.setVisibility(View.GONE);
        imageStrip.setVisibility(View.GONE);

        editLayout.setBackgroundResource(0);
        cameraLayout.setBackgroundResource(0);
        galleryLayout.setBackgroundResource(R.drawable.border1);
        imagesLayout.setBackgroundResource(0);
        patternsLayout.setBackgroundResource(0);

        //Enabled saveButton, as backgroundImage is modified
        enableSaveButton();

        if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The picked image's content URI comes back in onActivityResult under request 1.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, 1);
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, 2);
        }
    }

    //Shows the rating dialog; called after sharing or saving depending on promptState.
    public void showRateDialog() {
        // show() has to come before setContentView on this AlertDialog, otherwise its default
        // layout replaces the custom one. Any failure finding the buttons is caught and printed,
        // and no prompt appears.
        try {
            final AlertDialog alertDialog;
            alertDialog = new AlertDialog.Builder(EditActivity.this).create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.rate_us);
            alertDialog.setCancelable(false);
            LinearLayout starLinear = alertDialog.findViewById(R.id.StarLinear);

            Button bawesome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);

            // Five stars and "awesome" open the store page and store 4, "reason" stores 4 without
            // opening the page, and "later" stores 0.
            starLinear.setOnClickListener(v -> onRateFiveStars(alertDialog, v));

            bawesome.setOnClickListener(v -> onRateAwesome(alertDialog, v));

            breason.setOnClickListener(v -> onRateReason(alertDialog, v));

            blater.setOnClickListener(v -> onRateLater(alertDialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores 4, which no share or save branch advances further, then opens the store page through
     * ACTION_VIEW.
     */
    private void onRateFiveStars(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();

        promptState = 4;
        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key", promptState);
        editor.apply();

        Uri uri = Uri.parse(playStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * Same outcome as the five-star row: the dialog closes, 4 is stored, and the store page opens.
     */
    private void onRateAwesome(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();

        promptState = 4;
        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key", promptState);
        editor.apply();

        Uri uri = Uri.parse(playStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * Stores 4 so the prompt does not return, without leaving the app.
     */
    private void onRateReason(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();

        promptState = 4;
        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key", promptState);
        editor.apply();
    }

    /**
     * Resetting to 0 restarts the count. The second share after this moves the counter to 2 again,
     * and that share's result brings the prompt back.
     */
    private void onRateLater(AlertDialog alertDialog, View view) {
        promptState = 0;
        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key", promptState);
        editor.apply();

        alertDialog.dismiss();
    }


    //Create an empty image file in getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    //Used by the camera capture
    private File createImageFile() throws IOException {
        // Create an image file name

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The name is "image" plus a 14-digit timestamp plus "_". createTempFile then adds random
        // digits and ".jpg", so two captures in the same second still get distinct names.
        String imageFileName = "image" + timeStamp + "_";
        // The app-specific Pictures folder under external files, which needs no storage permission
        // to write.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // createTempFile creates the file to claim a unique name. It is deleted straight away, so
        // only the path remains for the camera to write to.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (image.exists()) {
            image.delete();
        }

        // Path the captured photo is decoded from later
        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Does nothing when no app can handle ACTION_IMAGE_CAPTURE. A file creation failure shows a
     * toast and stops before any camera opens.
     */
    public void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile;
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
                if (photoFile == null) {
                    return;
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(this, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Continue only if the File was successfully created

            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.prodatadoctor.CoolTextStyles.provider",
                    photoFile);
            // With EXTRA_OUTPUT set, the camera writes the full-size photo to this content URI,
            // and onActivityResult decodes it from photoPath. The FileProvider authority must
            // match the provider declared for the app.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 1);
        }
    }

    /**
     * Divides both sides by a whole factor chosen from the shorter side: above 5500 by 9, above
     * 4500 by 7, above 3500 by 5, above 2500 by 3, above 1500 by 2. Example: 4000x3000 has 3000 as
     * its shorter side, so the factor is 3 and the result is 1333x1000.
     */
    public Bitmap downscaleBitmap(Bitmap bitmap) {
        int factor = 1;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int shorterSide = Math.min(width, height);
        // Only the shorter side is compared, so a 6000x1400 panorama keeps full size and is still
        // copied once through scaleBitmap at factor 1.
        if (shorterSide > 5500) {
            factor = 9;
            width = bitmap.getWidth() / factor;
            height = bitmap.getHeight() / factor;
        } else if (shorterSide > 4500) {
            factor = 7;
            width = bitmap.getWidth() / factor;
            height = bitmap.getHeight() / factor;
        } else if (shorterSide > 3500) {
            factor = 5;
            width = bitmap.getWidth() / factor;
            height = bitmap.getHeight() / factor;
        } else if (shorterSide > 2500) {
            factor = 3;
            width = bitmap.getWidth() / factor;
            height = bitmap.getHeight() / factor;
        } else if (shorterSide > 1500) {
            factor = 2;
            width = bitmap.getWidth() / factor;
            height = bitmap.getHeight() / factor;
        }
        return scaleBitmap(bitmap, width, height);
    }

    /**
     * Draws the source into a new ARGB_8888 bitmap of the target size, scaled around the target's
     * centre. Example for 4000x3000 to 1333x1000: ratioX is 0.33325 and the draw x is 666.5 - 2000
     * = -1333.5, which the scale maps to 0; the right edge, 2666.5, maps to 1333.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float ratioX = newWidth / (float) bitmap.getWidth();
        float ratioY = newHeight / (float) bitmap.getHeight();
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);

        // FILTER_BITMAP_FLAG turns on bilinear filtering, so the reduced image is smoothed instead
        // of sampled point by point.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

    /**
     * Looks up the framework dimension "status_bar_height" by name and returns 0 when the resource
     * cannot be found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Request 4 is the share chooser's return and request 1 is camera or gallery. Both request-1
     * blocks can run for one result, and the later one overwrites what the first put into
     * imageView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clears the share highlight; on the result that leaves the counter at 2, this is where
        // the rating prompt appears.
        if (requestCode == 4) {
            shareLayout.setBackgroundResource(0);

            if (promptState == 2) {
                showRateDialog();
            }
        }

        // Every result, including a cancelled pick or a share's return, resets the touch state, so
        // the next touch starts from an identity matrix.
        startPoint = new PointF();
        midPoint = new PointF();
        savedMatrix = new Matrix();
        matrix = new Matrix();

        InputStream inputStream = null;
        // Runs for every successful request-1 result, camera or gallery, and decodes whatever file
        // photoPath names. Any exception on the way, including a failed decode, is printed and
        // leaves imageView unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // Puts the text back at its layout position and resets the picture's transform
                // before the new picture is shown.
                resetTextPosition();

                photoBitmap = BitmapFactory.decodeFile(photoPath);

                Matrix matrix = new Matrix();
                // Rotates by the angle stored in the photo's EXIF data, so a shot marked
                // ORIENTATION_ROTATE_90 is shown upright with its width and height swapped.
                matrix.postRotate(readExifRotation(photoPath));
                photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                photoBitmap = downscaleBitmap(photoBitmap);

                startPoint = new PointF();
                midPoint = new PointF();
                savedMatrix = new Matrix();

                // Clears any earlier resource or background on imageView, so the bitmap is the
                // only thing it draws.
                imageView.setBackgroundResource(0);
                imageView.setImageResource(0);
                imageView.setImageBitmap(photoBitmap);
                imageView.setBackground(null);
                imageView.setBackgroundColor(0);

                // Removes the wallpaper or pattern and the saveBar background, so the photo stands
                // alone on the canvas.
                canvasLayout.setBackgroundResource(0);
                cameraLayout.setBackgroundResource(0);
                saveBarLayout.setBackgroundResource(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Handles results that carry a content URI, as the gallery picker's do.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            int currentApiVersion = Build.VERSION.SDK_INT;

            resetTextPosition();

            // Reading EXIF straight from a content stream needs the InputStream constructor of
            // android.media.ExifInterface, available from API 24; older versions go through a file
            // path instead.
            if (currentApiVersion >= Build.VERSION_CODES.N) {
                try {
                    inputStream = getContentResolver().openInputStream(imageUri);
                    ExifInterface ei = new ExifInterface(inputStream);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    int rotationAngle = 0;
                    // Flipped or transposed orientations and ORIENTATION_NORMAL all leave the
                    // angle at 0.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotationAngle = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotationAngle = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotationAngle = 270;
                            break;
                    }

                    // The EXIF read used up the first stream; close it and open a new one for decoding.
                    inputStream.close();
                    inputStream = getContentResolver().openInputStream(imageUri);
                    canvasBitmap = BitmapFactory.decodeStream(inputStream);

                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationAngle);
                    // The bitmap is rotated first and then downscaled, so the thresholds in
                    // downscaleBitmap see the upright dimensions.
                    Bitmap bitmap = downscaleBitmap(Bitmap.createBitmap(canvasBitmap, 0, 0, canvasBitmap.getWidth(), canvasBitmap.getHeight(), matrix, true));

                    startPoint = new PointF();
                    midPoint = new PointF();
                    savedMatrix = new Matrix();
                    matrix = new Matrix();

                    imageView.setBackgroundResource(0);
                    imageView.setImageResource(0);
                    imageView.setImageBitmap(bitmap);
                    imageView.setBackground(null);
                    imageView.setBackgroundColor(0);

                    canvasLayout.setBackgroundResource(0);
                    galleryLayout.setBackgroundResource(0);
                    saveBarLayout.setBackgroundResource(0);
                } catch (Exception e) {
                    // Any failure, from opening the stream to decoding, shows a toast and keeps
                    // the previous picture.
                    Toast.makeText(this, "Image can't be opened, please try again", Toast.LENGTH_SHORT).show();
                } finally {
                    // Closes the second stream, or the first one if the failure happened before
                    // the reopen.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                try {
                    // Before API 24 the picked URI is turned into a file path through the DATA
                    // column. A null cursor or a missing column throws into the catch below.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    cursor.close();
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);

                    Matrix matrix = new Matrix();
                    // Same EXIF rotation and downscale as the camera path, reading the orientation
                    // from the resolved file.
                    matrix.postRotate(readExifRotation(picturePath));
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap = downscaleBitmap(bitmap);

                    startPoint = new PointF();
                    midPoint = new PointF();
                    savedMatrix = new Matrix();

                    imageView.setBackgroundResource(0);
                    imageView.setImageResource(0);
                    imageView.setImageBitmap(bitmap);
                    imageView.setBackground(null);
                    imageView.setBackgroundColor(0);

                    canvasLayout.setBackgroundResource(0);
                    galleryLayout.setBackgroundResource(0);
                    saveBarLayout.setBackgroundResource(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180,
     * ROTATE_270 gives 270. Any other tag value, or an IOException while reading, gives 0.
     */
    public int readExifRotation(String photoPath) {
        int angle = 0;

        try {
            File file = new File(photoPath);
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());

            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return angle;
    }

    //Saves the canvas as a JPEG image
    public void saveImageToFile() {
        // Cleared at the start, before the write is known to succeed.
        dirty = 0;

        // On API 29 and later a MediaStore entry is inserted; earlier versions write a file in the
        // public Pictures folder. Both leave the stream in outputStream, or null if it could not
        // be opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openMediaStoreOutput();
        } else {
            openLegacyOutput();
        }

        try {
            // Renders the canvas at its current on-screen size. createBitmap rejects a width or
            // height of 0, so the view must already be laid out.
            canvasBitmap = captureView(canvasLayout, canvasLayout.getWidth(), canvasLayout.getHeight());
            // JPEG at quality 100. A null outputStream makes compress throw; the catch prints it,
            // so neither the dialog nor the disabled Save button follows.
            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            // Save stays disabled until some edit, or onStart, calls enableSaveButton.
            saveButton.setBackgroundResource(R.drawable.save_disable);
            saveButton.setEnabled(false);

            // After writing, a dialog offers to share the same canvas. OK shares it, and Cancel
            // may bring up the rating prompt instead.
            final AlertDialog alertDialog;
            alertDialog = new AlertDialog.Builder(EditActivity.this).create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.download);
            alertDialog.setCancelable(false);

            Button okButton = alertDialog.findViewById(R.id.OkButton);
            Button cancelButton = alertDialog.findViewById(R.id.CancelButton);

            okButton.setOnClickListener(v -> onDownloadConfirm(alertDialog, v));

            cancelButton.setOnClickListener(v -> onDownloadCancel(alertDialog, v));

            // show() does not block, so the stream is flushed and closed right after the dialog
            // appears, while it is still open on screen.
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shareImage renders the canvas again, this time as a PNG, and its chooser's result comes back
     * as request 4.
     */
    private void onDownloadConfirm(AlertDialog alertDialog, View view) {
        shareImage();
        alertDialog.dismiss();
    }

    /**
     * The rating prompt appears here only when the counter stands at 3, which takes a third share
     * or save tap.
     */
    private void onDownloadCancel(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        if (promptState == 3) {
            showRateDialog();
        }
    }

    /**
     * Writes to a named folder under the public Pictures directory, as used below API 29. The file
     * name is "Image-" plus a random number from 0 to 9999, for example Image-4821.jpg, and an
     * existing file with the same name is deleted and replaced.
     */
    public void openLegacyOutput() {
        String savedImagePath;
        File pictureDir;
        pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Cool Text Styles and Stylish Fonts characters maker/");
        savedImagePath = pictureDir.toString();

        File dirObject = new File(savedImagePath);
        dirObject.mkdirs();
        String imageName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File imageFile = new File(dirObject, imageName);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            // A failed open leaves outputStream null, which saveImageToFile's catch then absorbs.
            outputStream = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            outputStream = null;
        }

        // Asks the media scanner to index the file's URI so it shows up in gallery apps.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        scanIntent.setData(contentUri);
        sendBroadcast(scanIntent);
    }

    /**
     * On API 29 and later, inserts an image row whose RELATIVE_PATH places it in the same named
     * Pictures folder, then opens the row's stream for writing.
     */
    public void openMediaStoreOutput() {
        ContentValues contentValues = new ContentValues();

        String savedImagePath;
        Uri imageUri;

        savedImagePath = Environment.DIRECTORY_PICTURES + "/Cool Text Styles and Stylish Fonts characters maker/";
        contentValues.put(MediaStore.MediaColumns.TITLE, "title");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, savedImagePath);
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try {
            outputStream = getContentResolver().openOutputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            outputStream = null;
        }
    }

    /**
     * Draws the view with its background, children and foreground into a new ARGB_8888 bitmap of
     * the given size.
     */
    private static Bitmap captureView(View view, int w, int h) {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
        return bmp;
    }

    /**
     * The single place that turns Save back on; it is called after each edit, on reaching the
     * camera or gallery, and from onStart.
     */
    public void enableSaveButton() {
        saveButton.setBackgroundResource(R.drawable.save);
        saveButton.setEnabled(true);
    }


    /**
     * Writes the canvas as a PNG to a fixed file, my_images/Image_123.png under the app-specific
     * DCIM folder, which each share overwrites. It then offers the file to other apps through a
     * FileProvider URI.
     */
    public void shareImage() {
        //Save Image to the sharable location.

        FileOutputStream fos = null;
        File galleryImage = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "my_images");
        galleryImage.mkdirs();
        File myImageFile = new File(galleryImage, "Image_123.png");
        // A write failure is only printed, and the share goes ahead with whatever the fixed file
        // already holds.
        try {
            fos = new FileOutputStream(myImageFile);
            canvasBitmap = captureView(canvasLayout, canvasLayout.getWidth(), canvasLayout.getHeight());
            canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared for the app.
        Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", myImageFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without any
        // storage permission of its own.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.setType("image/*");

        // Started with request 4, so onActivityResult clears the share highlight and checks the
        // rating counter when the chooser returns.
        startActivityForResult(Intent.createChooser(shareIntent, "Share with"), 4);
    }

    /**
     * Calling setX with the layout left value sets translationX to 0, and the same holds for y,
     * which undoes any drag. The picture's transform is reset only while imageView is visible.
     */
    public void resetTextPosition() {
        textLeft = previewText.getLeft();
        textTop = previewText.getTop();
        previewText.setX(textLeft);
        previewText.setY(textTop);

        if (imageView.getVisibility() == View.VISIBLE) {
            startPoint = new PointF();
            midPoint = new PointF();
            savedMatrix = new Matrix();
            matrix = new Matrix();
            // CENTER turns off the old matrix until the next touch switches back to MATRIX.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    //Asks before clearing the canvas.
    private void confirmClearDialog(View v) {
        // The dialog has Yes and No buttons; No only closes it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Do you really want to clear canvas ?");
        builder.setPositiveButton("Yes", (dialog, id) -> onClearConfirmed(dialog, id));
        builder.setNegativeButton("No", (dialog, id) -> ignoreClick(dialog, id));
        builder.create().show();
    }

    private void onClearConfirmed(DialogInterface dialog, int id) {
        // Clears the canvas only after Yes is chosen in the prompt.
        resetCanvas();
    }

    private static void ignoreClick(DialogInterface dialog, int id) {
    }

    //Restores the text, frame, background and panels to their starting state.
    private void resetCanvas() {
        // Setting the flag to 2 makes the next Edit tap choose mode 0, so the dialog prefills from
        // the start text instead of editedText.
        textEditFlag = 2;
        textEditMode = 0;
        // The no-frame drawable at index 0 replaces whatever frame was set.
        overlayDrawable = getResources().getDrawable(frameDrawableIds[0]);
        canvasLayout.setForeground(overlayDrawable);
        canvasLayout.setBackgroundResource(0);
        // 35 matches the textSize reset below, so the + and - buttons continue in steps from 35.
        previewText.setTextSize(35.0F);
        previewText.setText(initialText);
        previewText.setTextColor(Color.parseColor("#000000"));

        backgroundStrip.setVisibility(View.GONE);
        patternStrip.setVisibility(View.GONE);
        imageStrip.setVisibility(View.GONE);
        frameStrip.setVisibility(View.GONE);
        editStrip.setVisibility(View.GONE);

        backgroundLayout.setBackgroundResource(0);
        editTextLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);

        // Removes the photo, and the canvas background is already cleared above, so only the
        // saveBar's wallpaper2 remains behind the canvas.
        imageView.setImageBitmap(null);
        saveBarLayout.setBackgroundResource(R.drawable.wallpaper2);

        // Uses the same zero-translation trick as resetTextPosition to undo a drag.
        textLeft = previewText.getLeft();
        textTop = previewText.getTop();
        textSize = 35;
        previewText.setX(textLeft);
        previewText.setY(textTop);
        textEditMode = 0;
        // Together with textEditMode 0, this means a double tap also prefills from the start text
        // until the next OK.
        textSourceState = 0;

        if (imageView.getVisibility() == View.VISIBLE) {
            startPoint = new PointF();
            midPoint = new PointF();
            savedMatrix = new Matrix();
            matrix = new Matrix();
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    /**
     * Builds a new dialog on every call, fills its field by the order described below, and wires
     * OK to applyEditedText and Cancel to onTextEditCancel.
     */
    private void openTextDialog() {
            /*Setting up the dialog box*/
        textDialog = new AlertDialog.Builder(EditActivity.this).create();
        /*Setting up the text editor layout for the dialog box*/
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // show() must run before setContentView for the custom layout to take effect on this
        // AlertDialog.
        textDialog.show();
        textDialog.setContentView(R.layout.text_editor_layout);
        // Non-cancelable, so Back and outside taps do nothing; only OK and Cancel close it.
        textDialog.setCancelable(false);

        EditText editText = textDialog.findViewById(R.id.edittext);
        Button ok = textDialog.findViewById(R.id.ok);
        Button cancel = textDialog.findViewById(R.id.cancel);
        TextView add = textDialog.findViewById(R.id.add);

        editText.setCursorVisible(true);
        editText.setFocusable(true);
        // Clearing these flags lets the soft keyboard appear for the EditText inside a
        // custom-content AlertDialog.
        textDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Prefill order: the last confirmed text once the state says so, then the favourite's text
        // when no "position" came, otherwise the input field of the screen that opened the editor,
        // chosen by editSelectionIndex. Those static fields must still hold live views.
        if (textSourceState == 2 || textEditMode == 2) {
            // Before any OK, editedText is null, and setText shows that as an empty field.
            editText.setText(editedText);
        } else if (position == 0) {
            editText.setText(initialText);
        } else if (MainActivity.editSelectionIndex == 3) {
            editText.setText(TextStylesFragment.inputText.getText().toString());
        } else if (MainActivity.editSelectionIndex == 4) {
            editText.setText(StyleFragment.text_input.getText().toString());
            // For this source the field accepts only numeric input.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setText(MainActivity.inputText.getText().toString());
        }

        cancel.setOnClickListener(v -> onTextEditCancel(v));

        ok.setOnClickListener(v -> applyEditedText(editText, v));

        try {
            add.setText("Edit Text");
        } catch (Exception e) {
            add.setText("Edit Text");
        }
    }

    /**
     * Also the path when the first dialog at start is cancelled; previewText then appears with the
     * text set in onCreate.
     */
    private void onTextEditCancel(View view) {
        textDialog.dismiss();

        // The canvas counts as unchanged only when the text is exactly the placeholder; any other
        // text marks it changed.
        if (previewText.getText().toString().equals("Double Tap to add Text here.")) {
            dirty = 0;
        } else {
            dirty = 1;
        }

        previewText.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the text confirmed in the dialog. MainActivity.editSelectionIndex picks the class
     * whose style functions apply: 3 uses TextStylesFragment positions 1-20, 4 uses StyleFragment
     * positions 1-15, and any other value uses MainActivity positions 1-88. Position 0 (none given)
     * shows the text unstyled; another position outside the chosen range keeps htmlText from the
     * previous confirm.
     */
    private void applyEditedText(EditText editText, View view) {
        // Stored with textSourceState 2, so the next double tap or dialog opens with this same
        // text.
        editedText = editText.getText().toString();

        textSourceState = 2;

        textDialog.dismiss();

        int tempTextLeft;
        int tempTextTop;
        // The layout position is read before the text changes. After setText the view is placed
        // back there, which drops any earlier drag.
        tempTextLeft = previewText.getLeft();
        tempTextTop = previewText.getTop();

        if (MainActivity.editSelectionIndex == 3) {
            if (position == 1) {
                // Each branch passes the raw typed string and stores the returned HTML in
                // htmlText; nothing is shown until the branch chain ends.
                htmlText = TextStylesFragment.ipaText(editText.getText().toString());
            } else if (position == 2) {
                htmlText = TextStylesFragment.triangleText(editText.getText().toString());
            } else if (position == 3) {
                htmlText = TextStylesFragment.screenText(editText.getText().toString());
            } else if (position == 4) {
                htmlText = TextStylesFragment.doubleStruckText(editText.getText().toString());
            } else if (position == 5) {
                htmlText = TextStylesFragment.fencedText(editText.getText().toString());
            } else if (position == 6) {
                htmlText = TextStylesFragment.boxedText(editText.getText().toString());
            } else if (position == 7) {
                htmlText = TextStylesFragment.angleText(editText.getText().toString());
            } else if (position == 8) {
                htmlText = TextStylesFragment.flipText(editText.getText().toString());
            } else if (position == 9) {
                htmlText = TextStylesFragment.greekText(editText.getText().toString());
            } else if (position == 10) {
                htmlText = TextStylesFragment.squareText(editText.getText().toString());
            } else if (position == 11) {
                htmlText = TextStylesFragment.ribbonText(editText.getText().toString());
            } else if (position == 12) {
                htmlText = TextStylesFragment.rainbowText(editText.getText().toString());
            } else if (position == 13) {
                htmlText = TextStylesFragment.emojiText(editText.getText().toString());
            } else if (position == 14) {
                htmlText = TextStylesFragment.starText(editText.getText().toString());
            } else if (position == 15) {
                htmlText = TextStylesFragment.christmasText(editText.getText().toString());
            } else if (position == 16) {
                htmlText = TextStylesFragment.heartText(editText.getText().toString());
            } else if (position == 17) {
                htmlText = TextStylesFragment.currencyText(editText.getText().toString());
            } else if (position == 18) {
                htmlText = TextStylesFragment.cherokeeText(editText.getText().toString());
            } else if (position == 19) {
                htmlText = TextStylesFragment.bracketText(editText.getText().toString());
            } else if (position == 20) {
                htmlText = TextStylesFragment.flowerText(editText.getText().toString());
            }
        } else if (MainActivity.editSelectionIndex == 4) {
            if (position == 1) {
                htmlText = StyleFragment.toKeycapStyle(editText.getText().toString());
            } else if (position == 2) {
                htmlText = StyleFragment.toCircledStyle(editText.getText().toString());
            } else if (position == 3) {
                htmlText = StyleFragment.toNegativeCircledStyle(editText.getText().toString());
            } else if (position == 4) {
                htmlText = StyleFragment.toClockStyle(editText.getText().toString());
            } else if (position == 5) {
                htmlText = StyleFragment.toBracketStyle(editText.getText().toString());
            } else if (position == 6) {
                htmlText = StyleFragment.toBoxedStyle(editText.getText().toString());
            } else if (position == 7) {
                htmlText = StyleFragment.toStrikeStyle(editText.getText().toString());
            } else if (position == 8) {
                htmlText = StyleFragment.toScriptStyle(editText.getText().toString());
            } else if (position == 9) {
                htmlText = StyleFragment.toDevanagariStyle(editText.getText().toString());
            } else if (position == 10) {
                htmlText = StyleFragment.toStrikethroughStyle(editText.getText().toString());
            } else if (position == 11) {
                htmlText = StyleFragment.toParenStyle(editText.getText().toString());
            } else if (position == 12) {
                htmlText = StyleFragment.toBraceStyle(editText.getText().toString());
            } else if (position == 13) {
                htmlText = StyleFragment.toSlashStyle(editText.getText().toString());
            } else if (position == 14) {
                htmlText = StyleFragment.toCornerBracketStyle(editText.getText().toString());
            } else if (position == 15) {
                htmlText = StyleFragment.toShadeStyle(editText.getText().toString());
            }
        } else {
            if (position == 1) {
                htmlText = MainActivity.applyStyle1(editText.getText().toString());
            } else if (position == 2) {
                htmlText = MainActivity.applyStyle2(editText.getText().toString());
            } else if (position == 3) {
                htmlText = MainActivity.applyStyle3(editText.getText().toString());
            } else if (position == 4) {
                htmlText = MainActivity.applyStyle4(editText.getText().toString());
            } else if (position == 5) {
                htmlText = MainActivity.applyStyle5(editText.getText().toString());
            } else if (position == 6) {
                htmlText = MainActivity.applyStyle6(editText.getText().toString());
            } else if (position == 7) {
                htmlText = MainActivity.applyStyle7(editText.getText().toString());
            } else if (position == 8) {
                htmlText = MainActivity.applyStyle8(editText.getText().toString());
            } else if (position == 9) {
                htmlText = MainActivity.applyStyle9(editText.getText().toString());
            } else if (position == 10) {
                htmlText = MainActivity.applyStyle10(editText.getText().toString());
            } else if (position == 11) {
                htmlText = MainActivity.applyStyle11(editText.getText().toString());
            } else if (position == 12) {
                htmlText = MainActivity.applyStyle12(editText.getText().toString());
            } else if (position == 13) {
                htmlText = MainActivity.applyStyle13(editText.getText().toString());
            } else if (position == 14) {
                htmlText = MainActivity.applyStyle14(editText.getText().toString());
            } else if (position == 15) {
                htmlText = MainActivity.applyStyle15(editText.getText().toString());
            } else if (position == 16) {
                htmlText = MainActivity.applyStyle16(editText.getText().toString());
            } else if (position == 17) {
                htmlText = MainActivity.applyStyle17(editText.getText().toString());
            } else if (position == 18) {
                htmlText = MainActivity.applyStyle18(editText.getText().toString());
            } else if (position == 19) {
                htmlText = MainActivity.applyStyle19(editText.getText().toString());
            } else if (position == 20) {
                htmlText = MainActivity.applyStyle20(editText.getText().toString());
            } else if (position == 21) {
                htmlText = MainActivity.applyStyle21(editText.getText().toString());
            } else if (position == 22) {
                htmlText = MainActivity.applyStyle22(editText.getText().toString());
            } else if (position == 23) {
                htmlText = MainActivity.applyStyle23(editText.getText().toString());
            } else if (position == 24) {
                htmlText = MainActivity.applyStyle24(editText.getText().toString());
            } else if (position == 25) {
                htmlText = MainActivity.applyStyle25(editText.getText().toString());
            } else if (position == 26) {
                htmlText = MainActivity.applyStyle26(editText.getText().toString());
            } else if (position == 27) {
                htmlText = MainActivity.applyStyle27(editText.getText().toString());
            } else if (position == 28) {
                htmlText = MainActivity.applyStyle12(editText.getText().toString());
            } else if (position == 29) {
                htmlText = MainActivity.applyStyle29(editText.getText().toString());
            } else if (position == 30) {
                htmlText = MainActivity.applyStyle30(editText.getText().toString());
            } else if (position == 31) {
                htmlText = MainActivity.applyStyle31(editText.getText().toString());
            } else if (position == 32) {
                htmlText = MainActivity.applyStyle32(editText.getText().toString());
            } else if (position == 33) {
                htmlText = MainActivity.applyStyle33(editText.getText().toString());
            } else if (position == 34) {
                htmlText = MainActivity.applyStyle34(editText.getText().toString());
            } else if (position == 35) {
                htmlText = MainActivity.applyStyle35(editText.getText().toString());
            } else if (position == 36) {
                htmlText = MainActivity.applyStyle36(editText.getText().toString());
            } else if (position == 37) {
                htmlText = MainActivity.applyStyle37(editText.getText().toString());
            } else if (position == 38) {
                htmlText = MainActivity.applyStyle38(editText.getText().toString());
            } else if (position == 39) {
                htmlText = MainActivity.applyStyle39(editText.getText().toString());
            } else if (position == 40) {
                htmlText = MainActivity.applyStyle40(editText.getText().toString());
            } else if (position == 41) {
                htmlText = MainActivity.applyStyle41(editText.getText().toString());
            } else if (position == 42) {
                htmlText = MainActivity.applyStyle42(editText.getText().toString());
            } else if (position == 43) {
                htmlText = MainActivity.applyStyle43(editText.getText().toString());
            } else if (position == 44) {
                htmlText = MainActivity.applyStyle44(editText.getText().toString());
            } else if (position == 45) {
                htmlText = MainActivity.applyStyle45(editText.getText().toString());
            } else if (position == 46) {
                htmlText = MainActivity.applyStyle46(editText.getText().toString());
            } else if (position == 47) {
                htmlText = MainActivity.applyStyle47(editText.getText().toString());
            } else if (position == 48) {
                htmlText = MainActivity.applyStyle48(editText.getText().toString());
            } else if (position == 49) {
                htmlText = MainActivity.applyStyle49(editText.getText().toString());
            } else if (position == 50) {
                htmlText = MainActivity.applyStyle50(editText.getText().toString());
            } else if (position == 51) {
                htmlText = MainActivity.applyStyle51(editText.getText().toString());
            } else if (position == 52) {
                htmlText = MainActivity.applyStyle52(editText.getText().toString());
            } else if (position == 53) {
                htmlText = MainActivity.applyStyle34(editText.getText().toString());
            } else if (position == 54) {
                htmlText = MainActivity.applyStyle54(editText.getText().toString());
            } else if (position == 55) {
                htmlText = MainActivity.applyStyle55(editText.getText().toString());
            } else if (position == 56) {
                htmlText = MainActivity.applyStyle10(editText.getText().toString());
            } else if (position == 57) {
                htmlText = MainActivity.applyStyle57(editText.getText().toString());
            } else if (position == 58) {
                htmlText = MainActivity.applyStyle58(editText.getText().toString());
            } else if (position == 59) {
                htmlText = MainActivity.applyStyle1(editText.getText().toString());
            } else if (position == 60) {
                htmlText = MainActivity.applyStyle60(editText.getText().toString());
            } else if (position == 61) {
                htmlText = MainActivity.applyStyle61(editText.getText().toString());
            } else if (position == 62) {
                htmlText = MainActivity.applyStyle62(editText.getText().toString());
            } else if (position == 63) {
                htmlText = MainActivity.applyStyle62(editText.getText().toString());
            } else if (position == 64) {
                htmlText = MainActivity.applyStyle64(editText.getText().toString());
            } else if (position == 65) {
                htmlText = MainActivity.applyStyle65(editText.getText().toString());
            } else if (position == 66) {
                htmlText = MainActivity.applyStyle66(editText.getText().toString());
            } else if (position == 67) {
                htmlText = MainActivity.applyStyle67(editText.getText().toString());
            } else if (position == 68) {
                htmlText = MainActivity.applyStyle68(editText.getText().toString());
            } else if (position == 69) {
                htmlText = MainActivity.applyStyle69(editText.getText().toString());
            } else if (position == 70) {
                htmlText = MainActivity.applyStyle70(editText.getText().toString());
            } else if (position == 71) {
                htmlText = MainActivity.applyStyle71(editText.getText().toString());
            } else if (position == 72) {
                htmlText = MainActivity.applyStyle72(editText.getText().toString());
            } else if (position == 73) {
                htmlText = MainActivity.applyStyle73(editText.getText().toString());
            } else if (position == 74) {
                htmlText = MainActivity.applyStyle74(editText.getText().toString());
            } else if (position == 75) {
                htmlText = MainActivity.applyStyle75(editText.getText().toString());
            } else if (position == 76) {
                htmlText = MainActivity.applyStyle76(editText.getText().toString());
            } else if (position == 77) {
                htmlText = MainActivity.applyStyle77(editText.getText().toString());
            } else if (position == 78) {
                htmlText = MainActivity.applyStyle78(editText.getText().toString());
            } else if (position == 79) {
                htmlText = MainActivity.applyStyle79(editText.getText().toString());
            } else if (position == 80) {
                htmlText = MainActivity.applyStyle80(editText.getText().toString());
            } else if (position == 81) {
                htmlText = MainActivity.applyStyle81(editText.getText().toString());
            } else if (position == 82) {
                htmlText = MainActivity.applyStyle82(editText.getText().toString());
            } else if (position == 83) {
                htmlText = MainActivity.applyStyle83(editText.getText().toString());
            } else if (position == 84) {
                htmlText = MainActivity.applyStyle84(editText.getText().toString());
            } else if (position == 85) {
                htmlText = MainActivity.applyStyle85(editText.getText().toString());
            } else if (position == 86) {
                htmlText = MainActivity.applyStyle86(editText.getText().toString());
            } else if (position == 87) {
                htmlText = MainActivity.applyStyle87(editText.getText().toString());
            } else if (position == 88) {
                htmlText = MainActivity.applyStyle88(editText.getText().toString());
            }
        }

        // The style functions return HTML, rendered here as styled text; with no "position" (a
        // favourite's edit) the text shows as typed.
        previewText.setText(position == 0 ? editedText : Html.fromHtml(htmlText));


        // setX and setY with the layout position leave zero translation, so the text appears at
        // its layout spot.
        previewText.setX(tempTextLeft);
        previewText.setY(tempTextTop);
        previewText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // Cleared before the dirty check, so it is 0 even when the user then chooses No and stays
        // on this screen.
        MainActivity.editSelectionIndex = 0;

        // With nothing unsaved the screen closes without asking.
        if (dirty == 0) {
            finish();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Confirm Exit");
            alertDialogBuilder.setMessage("Do you really want to exit without saving?");
            alertDialogBuilder.setPositiveButton("Yes", (alertDialog, id) -> exitAfterPrompt(alertDialog, id));
            alertDialogBuilder.setNegativeButton("No", (alertDialog, id) -> dismissDialog(alertDialog, id));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

    }

    /**
     * Closes the screen, then cancels the dialog that is still showing.
     */
    private void exitAfterPrompt(DialogInterface alertDialog, int id) {
        finish();
        alertDialog.cancel();
    }

    //Dismisses Dialog
    private static void dismissDialog(DialogInterface alertDialog, int id) {
        // Only closes the prompt; the screen and its edits stay as they were.
        alertDialog.cancel();
    }



    //Handling the buttons
    private void onAboutUsClick(View v) {
        startActivity(new Intent(this, Aboutus.class));
    }

    /**
     * Clears dirty and marks the Home cell, then opens FirstScreen with CLEAR_TOP and an "EXIT"
     * extra of true.
     */
    private void onHomeClick(View v) {
        dirty = 0;

        editTextLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(R.drawable.border1);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);
        editLayout.setBackgroundResource(0);

        Intent intent = new Intent(this, FirstScreen.class);
        // CLEAR_TOP finishes every activity above an existing FirstScreen in the back stack,
        // including this one, instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    /**
     * Shows ColorPalette's grid in a dialog almost as large as the screen; tapping a colour
     * applies it to the text and closes the dialog.
     */
    private void onColorClick(View v) {
        colourLayout.setBackgroundResource(R.drawable.border1);
        increaseLayout.setBackgroundResource(0);
        decreaseLayout.setBackgroundResource(0);

        //Enabled saveButton, as the Text Color is modified.
        enableSaveButton();

        // The returned view is cast to GridView, and its items are read as Integer colour values
        // in the click handler.
        GridView gridView = (GridView) ColorPalette.createColorGrid(EditActivity.this);

        AlertDialog.Builder builder =
                new AlertDialog.Builder(EditActivity.this);

        builder.setView(gridView);

        final AlertDialog dialog = builder.create();

        dialog.show();

        // Example: a 1080x2340 display with a 63 px status bar and 8 px paddings on frame1Layout
        // gives a 1064x2261 dialog. frame1Layout's padding serves only as a margin value here.
        int newWidth = getDisplaySize().x - frame1Layout.getPaddingLeft() - frame1Layout.getPaddingRight();
        int newHeight = getDisplaySize().y - getStatusBarHeight() - frame1Layout.getPaddingTop() - frame1Layout.getPaddingBottom();

        // Sized after show(), because the dialog window's layout is applied once it exists.
        dialog.getWindow().setLayout(newWidth, newHeight);

        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the grid cell's index, which shadows the activity's position
                // field inside this handler.
                int color = (Integer) parent.getItemAtPosition(position);

                /*
                 * Get the text selected from the Text Color Picker
                 * and set it to the text in the Text-Box
                 * */
                textColor = color;
                previewText.setTextColor(textColor);
                dirty = 1;
                dialog.dismiss();
                colourLayout.setBackgroundResource(0);
            }
        });
    }

    /**
     * The size of the default display in pixels, from WindowManager.
     */
    private Point getDisplaySize() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Shrinks the text by 5 sp per tap down to minTextSize. Example: 35 goes to 30, 25 and then
     * 20, and further taps keep 20.
     */
    private void decreaseTextSize(View v) {
        dirty = 1;
        colourLayout.setBackgroundResource(0);
        increaseLayout.setBackgroundResource(0);
        decreaseLayout.setBackgroundResource(R.drawable.border1);

        enableSaveButton();

        if (textSize <= minTextSize) {
            previewText.setTextSize(textSize);
        } else {
            textSize = textSize - 5;
            previewText.setTextSize(textSize);
        }
    }

    /**
     * Grows the text by 5 sp per tap up to maxTextSize. Example: from 35, seven taps reach 70, and
     * further taps keep 70.
     */
    private void increaseTextSize(View v) {
        dirty = 1;
        colourLayout.setBackgroundResource(0);
        increaseLayout.setBackgroundResource(R.drawable.border1);
        decreaseLayout.setBackgroundResource(0);

        enableSaveButton();

        if (textSize >= maxTextSize) {
            previewText.setTextSize(textSize);
        } else {
            textSize = textSize + 5;
            previewText.setTextSize(textSize);

        }
    }

    /**
     * Advances the rating counter one step per tap from 0 up to 3; at 3 or 4 nothing changes. Then
     * it marks Share as active, closes every strip and shares the canvas.
     */
    private void onShareClick(View v) {
        // Example from a fresh install: the first share stores 1 and the second stores 2, and that
        // second share's return in onActivityResult opens the rating prompt.
        if (promptState == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key", 1);
            editor.apply();
            promptState = 1;
        } else if (promptState == 1) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key", 2);
            editor.apply();
            promptState = 2;
        } else if (promptState == 2) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key", 3);
            editor.apply();
            promptState = 3;
        }

        editTextLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(R.drawable.border1);
        backgroundLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);


        editStrip.setVisibility(View.GONE);
        backgroundStrip.setVisibility(View.GONE);
        frameStrip.setVisibility(View.GONE);
        imageStrip.setVisibility(View.GONE);
        patternStrip.setVisibility(View.GONE);
        enableSaveButton();

        // Only the background, frame and edit flags are cleared here; the pattern and image flags
        // keep their values.
        if (backgroundPanelOpen == 1) {
            backgroundPanelOpen = 0;
        }
        if (framePanelOpen == 1) {
            framePanelOpen = 0;
        }
        if (editPanelOpen == 1) {
            editPanelOpen = 0;
        }
        // An empty text stops the share with a toast, and nothing is rendered.
        if (previewText.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Please Enter some text", Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareImage();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, 4);
        }
    }

    /**
     * Advances the same rating counter as Share, then saves the canvas, after requesting code 3
     * first on API 28 and lower. There is no empty-text check here.
     */
    private void onSaveClick(View v) {
        if (promptState == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key", 1);
            editor.apply();
            promptState = 1;
        } else if (promptState == 1) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key", 2);
            editor.apply();
            promptState = 2;
        } else if (promptState == 2) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key", 3);
            editor.apply();
            promptState = 3;
        }

        editTextLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(R.drawable.border1);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);
        editLayout.setBackgroundResource(0);

        if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImageToFile();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, 3);
        }
    }

    // On clicking the "Edit" button, open the text dialog.
    private void toggleEditPanel(View view) {
        // Marks the Edit cell as active and opens the text dialog, first deciding what the dialog
        // prefills.
        editsLayout.setBackgroundResource(R.drawable.border1);
        editTextLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);


        // Cleared so the prefill depends only on textEditMode. After resetCanvas the flag is 2, so
        // this tap uses mode 0 and the start text; any other time mode 2 prefills editedText.
        textSourceState = 0;
        if (textEditFlag == 2) {
            textEditMode = 0;
            textEditFlag = 0;
        } else {
            textEditMode = 2;
        }
        openTextDialog();
    }

    // On clicking the "Text" option of the Edit-panel: shows or hides the text strip.
    private void toggleEditTextPanel(View view) {
        // Shows or hides the colour and size strip. Opening it hides every other strip and clears
        // the colour, + and - marks.
        editTextLayout.setBackgroundResource(R.drawable.border1);
        editLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);

        // Opening clears only the background and frame flags; the pattern and image flags are left
        // as they are.
        if (editPanelOpen == 0) {
            editPanelOpen = 1;
            editStrip.setVisibility(View.VISIBLE);
            backgroundStrip.setVisibility(View.GONE);
            frameStrip.setVisibility(View.GONE);
            patternStrip.setVisibility(View.GONE);
            imageStrip.setVisibility(View.GONE);
            colourLayout.setBackgroundResource(0);
            increaseLayout.setBackgroundResource(0);
            decreaseLayout.setBackgroundResource(0);
            if (backgroundPanelOpen == 1) {
                backgroundPanelOpen = 0;
            }
            if (framePanelOpen == 1) {
                framePanelOpen = 0;
            }
        } else if (editPanelOpen == 1) {
            editPanelOpen = 0;
            editStrip.setVisibility(View.GONE);
            editTextLayout.setBackgroundResource(0);
        }
    }

    /**
     * Shows or hides the background strip. Closing it also hides the pattern and image sub-strips
     * beneath it.
     */
    private void toggleBackgroundPanel(View view) {
        editLayout.setBackgroundResource(0);
        editTextLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(R.drawable.border1);
        framesLayout.setBackgroundResource(0);
        cameraLayout.setBackgroundResource(0);
        galleryLayout.setBackgroundResource(0);
        imagesLayout.setBackgroundResource(0);
        patternsLayout.setBackgroundResource(0);

        // Opening hides every other strip and clears the edit and frame flags, so those strips
        // need just one tap to show again.
        if (backgroundPanelOpen == 0) {
            backgroundPanelOpen = 1;
            backgroundStrip.setVisibility(View.VISIBLE);
            editStrip.setVisibility(View.GONE);
            frameStrip.setVisibility(View.GONE);
            patternStrip.setVisibility(View.GONE);
            imageStrip.setVisibility(View.GONE);
            if (editPanelOpen == 1) {
                editPanelOpen = 0;
            }
            if (framePanelOpen == 1) {
                framePanelOpen = 0;
            }
        } else if (backgroundPanelOpen == 1) {
            backgroundPanelOpen = 0;
            backgroundStrip.setVisibility(View.GONE);
            patternStrip.setVisibility(View.GONE);
            imageStrip.setVisibility(View.GONE);
            backgroundLayout.setBackgroundResource(0);
        }
    }

    /**
     * Shows or hides the frame strip. Opening it hides every other strip and clears the background
     * and edit flags.
     */
    private void toggleFramePanel(View view) {
        editTextLayout.setBackgroundResource(0);
        editsLayout.setBackgroundResource(0);
        homeLayout.setBackgroundResource(0);
        saveLayout.setBackgroundResource(0);
        shareLayout.setBackgroundResource(0);
        backgroundLayout.setBackgroundResource(0);
        editLayout.setBackgroundResource(0);
        framesLayout.setBackgroundResource(R.drawable.border1);

        if (framePanelOpen == 0) {
            framePanelOpen = 1;
            frameStrip.setVisibility(View.VISIBLE);
            backgroundStrip.setVisibility(View.GONE);
            editStrip.setVisibility(View.GONE);
            patternStrip.setVisibility(View.GONE);
            imageStrip.setVisibility(View.GONE);
            if (backgroundPanelOpen == 1) {
                backgroundPanelOpen = 0;
            }
            if (editPanelOpen == 1) {
                editPanelOpen = 0;
            }
        } else if (framePanelOpen == 1) {
            framePanelOpen = 0;
            frameStrip.setVisibility(View.GONE);
            framesLayout.setBackgroundResource(0);
        }
    }

    /**
     * Shows or hides the pattern sub-strip. Opening it hides the image sub-strip and clears every
     * pattern mark, so no pattern appears chosen until one is tapped.
     */
    private void togglePatternPanel(View view) {
        cameraLayout.setBackgroundResource(0);
        galleryLayout.setBackgroundResource(0);
        imagesLayout.setBackgroundResource(0);
        editLayout.setBackgroundResource(0);
        patternsLayout.setBackgroundResource(R.drawable.border1);

        if (patternPanelOpen == 0) {
            patternPanelOpen = 1;
            patternStrip.setVisibility(View.VISIBLE);
            imageStrip.setVisibility(View.GONE);
            noPatternLayout.setBackgroundResource(0);
            pattern1Layout.setBackgroundResource(0);
            pattern2Layout.setBackgroundResource(0);
            pattern3Layout.setBackgroundResource(0);
            pattern4Layout.setBackgroundResource(0);
            pattern5Layout.setBackgroundResource(0);
            pattern6Layout.setBackgroundResource(0);
            pattern7Layout.setBackgroundResource(0);
            pattern8Layout.setBackgroundResource(0);
            pattern9Layout.setBackgroundResource(0);
            pattern10Layout.setBackgroundResource(0);

            if (imagePanelOpen == 1) {
                imagePanelOpen = 0;
            }
        } else if (patternPanelOpen == 1) {
            patternPanelOpen = 0;
            patternStrip.setVisibility(View.GONE);
            patternsLayout.setBackgroundResource(0);
        }
    }

    /**
     * Shows or hides the wallpaper sub-strip. Opening it hides the pattern sub-strip and clears
     * every wallpaper mark.
     */
    private void toggleImagePanel(View view) {
        cameraLayout.setBackgroundResource(0);
        galleryLayout.setBackgroundResource(0);
        imagesLayout.setBackgroundResource(R.drawable.border1);
        patternsLayout.setBackgroundResource(0);
        editLayout.setBackgroundResource(0);

        if (imagePanelOpen == 0) {
            imagePanelOpen = 1;
            imageStrip.setVisibility(View.VISIBLE);
            patternStrip.setVisibility(View.GONE);
            noImageLayout.setBackgroundResource(0);
            image1Layout.setBackgroundResource(0);
            image2Layout.setBackgroundResource(0);
            image3Layout.setBackgroundResource(0);
            image4Layout.setBackgroundResource(0);
            image5Layout.setBackgroundResource(0);
            image6Layout.setBackgroundResource(0);
            image7Layout.setBackgroundResource(0);
            image8Layout.setBackgroundResource(0);
            image9Layout.setBackgroundResource(0);
            image10Layout.setBackgroundResource(0);

            if (patternPanelOpen == 1) {
                patternPanelOpen = 0;
            }
        } else if (imagePanelOpen == 1) {
            imagePanelOpen = 0;
            imageStrip.setVisibility(View.GONE);
            imagesLayout.setBackgroundResource(0);
        }
    }

    /**
     * Removes both the photo and the canvas background, and marks the no-image cell. dirty is not
     * set here, so on its own this choice does not trigger the exit prompt.
     */
    private void selectNoBackground(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(0);
        saveBarLayout.setBackgroundResource(0);
        noImageLayout.setBackgroundResource(R.drawable.border1);

        enableSaveButton();

        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Clearing imageView's bitmap lets the new canvas background, wallpaper, show through.
     * image1Layout gets the mark, and the other nine cells, the no-image cell and saveBarLayout
     * are cleared, so one choice is marked.
     */
    private void selectBackground1(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Same steps with wallpaper1 and image2Layout marked; setting dirty to 1 makes leaving ask for
     * confirmation.
     */
    private void selectBackground2(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper1);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Uses wallpaper2, the same drawable resetCanvas gives saveBarLayout, and marks image3Layout.
     */
    private void selectBackground3(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper2);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper3 as canvas background and marks image4Layout; the saved image will show it
     * behind the text.
     */
    private void selectBackground4(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper3);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper4 and marks image5Layout, clearing any photo first so the wallpaper is not
     * hidden behind it.
     */
    private void selectBackground5(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper4);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper5, marks image6Layout and re-enables Save in case an earlier save disabled it.
     */
    private void selectBackground6(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper5);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper6 and marks image7Layout; the saveBar background is cleared just as for the
     * other wallpapers.
     */
    private void selectBackground7(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper6);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper7 and marks image8Layout, leaving exactly this cell marked.
     */
    private void selectBackground8(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper7);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper8 and marks image9Layout; the text and frame are left untouched.
     */
    private void selectBackground9(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper8);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(0);
    }

    /**
     * Sets wallpaper9, the last wallpaper choice, and marks image10Layout.
     */
    private void selectBackground10(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.wallpaper9);
        noImageLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        image1Layout.setBackgroundResource(0);
        image2Layout.setBackgroundResource(0);
        image3Layout.setBackgroundResource(0);
        image4Layout.setBackgroundResource(0);
        image5Layout.setBackgroundResource(0);
        image6Layout.setBackgroundResource(0);
        image7Layout.setBackgroundResource(0);
        image8Layout.setBackgroundResource(0);
        image9Layout.setBackgroundResource(0);
        image10Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
    }

    /**
     * Removes the photo and the canvas background and marks the no-pattern cell. Like the no-image
     * choice it leaves dirty as it is, and it does not touch saveBarLayout.
     */
    private void selectNoPattern(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(0);
        noPatternLayout.setBackgroundResource(R.drawable.border1);

        enableSaveButton();

        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Pattern b1 becomes the canvas background after the photo is cleared; pattern1Layout gets the
     * mark and every other pattern cell is cleared.
     */
    private void selectPattern1(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b1);
        noPatternLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Same steps with pattern b2 and pattern2Layout marked; dirty becomes 1.
     */
    private void selectPattern2(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b2);
        noPatternLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b3, marks pattern3Layout and clears the saveBar background.
     */
    private void selectPattern3(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b3);
        noPatternLayout.setBackgroundResource(0);


        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b4 and marks pattern4Layout; the saved image will carry this pattern behind the
     * text.
     */
    private void selectPattern4(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b4);
        noPatternLayout.setBackgroundResource(0);


        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b5 and marks pattern5Layout, clearing any photo so the pattern is not covered.
     */
    private void selectPattern5(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b5);
        noPatternLayout.setBackgroundResource(0);


        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b6 before clearing the photo; the order makes no visible difference, because
     * both happen before the next draw.
     */
    private void selectPattern6(View view) {
        canvasLayout.setBackgroundResource(R.drawable.b6);
        imageView.setImageBitmap(null);
        noPatternLayout.setBackgroundResource(0);


        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b7 and marks pattern7Layout; Save is re-enabled.
     */
    private void selectPattern7(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b7);
        noPatternLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b8 and marks pattern8Layout, leaving exactly this cell marked.
     */
    private void selectPattern8(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b8);
        noPatternLayout.setBackgroundResource(0);


        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b9 and marks pattern9Layout; the text and frame are unchanged.
     */
    private void selectPattern9(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b9);
        noPatternLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(0);
    }

    /**
     * Sets pattern b10, the last pattern choice, and marks pattern10Layout.
     */
    private void selectPattern10(View view) {
        imageView.setImageBitmap(null);
        canvasLayout.setBackgroundResource(R.drawable.b10);
        noPatternLayout.setBackgroundResource(0);

        enableSaveButton();

        dirty = 1;
        pattern1Layout.setBackgroundResource(0);
        pattern2Layout.setBackgroundResource(0);
        pattern3Layout.setBackgroundResource(0);
        pattern4Layout.setBackgroundResource(0);
        pattern5Layout.setBackgroundResource(0);
        pattern6Layout.setBackgroundResource(0);
        pattern7Layout.setBackgroundResource(0);
        pattern8Layout.setBackgroundResource(0);
        pattern9Layout.setBackgroundResource(0);
        pattern10Layout.setBackgroundResource(R.drawable.border1);
        saveBarLayout.setBackgroundResource(0);
    }

    /**
     * Puts back the drawable at index 0, marks the no-frame cell and clears the fifteen frame
     * marks. dirty is not set here.
     */
    private void selectNoFrame(View view) {
        overlayDrawable = getResources().getDrawable(frameDrawableIds[0]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(R.drawable.border1);
        editLayout.setBackgroundResource(0);

        enableSaveButton();

        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
    }

    /**
     * The drawable at index 1 becomes canvasLayout's foreground, which FrameLayout draws after its
     * children, so the frame sits over the photo and the text in saved and shared images.
     */
    private void selectFrame1(View view) {

        enableSaveButton();

        dirty = 1;

        overlayDrawable = getResources().getDrawable(frameDrawableIds[1]);
        canvasLayout.setForeground(overlayDrawable);

        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(R.drawable.border1);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
    }

    /**
     * Same steps with index 2 and frame2Layout marked; here Save is re-enabled at the end rather
     * than the start.
     */
    private void selectFrame2(View view) {
        overlayDrawable = getResources().getDrawable(frameDrawableIds[2]);
        canvasLayout.setForeground(overlayDrawable);

        dirty = 1;
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(R.drawable.border1);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);

        enableSaveButton();
    }

    /**
     * Uses index 3 and marks frame3Layout; exactly one frame cell stays marked.
     */
    private void selectFrame3(View view) {
        overlayDrawable = getResources().getDrawable(frameDrawableIds[3]);
        canvasLayout.setForeground(overlayDrawable);
        dirty = 1;
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(R.drawable.border1);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);

        enableSaveButton();
    }

    /**
     * Uses index 4 and marks frame4Layout; dirty is set first, so leaving will ask for
     * confirmation.
     */
    private void selectFrame4(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[4]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(R.drawable.border1);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);

        enableSaveButton();
    }

    /**
     * Uses index 5 and marks frame5Layout, replacing any frame set before.
     */
    private void selectFrame5(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[5]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(R.drawable.border1);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 6 and marks frame6Layout; the canvas background and photo are not affected.
     */
    private void selectFrame6(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[6]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(R.drawable.border1);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 7 and marks frame7Layout, then re-enables Save.
     */
    private void selectFrame7(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[7]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(R.drawable.border1);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 8 and marks frame8Layout; the no-frame cell's mark is cleared.
     */
    private void selectFrame8(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[8]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(R.drawable.border1);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 9 and marks frame9Layout; the frame shows on screen and in the rendered bitmap
     * alike.
     */
    private void selectFrame9(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[9]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(R.drawable.border1);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 10 and marks frame10Layout, with the other fourteen frame cells cleared.
     */
    private void selectFrame10(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[10]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(R.drawable.border1);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 11 and marks frame11Layout; dirty becomes 1.
     */
    private void selectFrame11(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[11]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(R.drawable.border1);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 12 and marks frame12Layout, replacing the current overlayDrawable.
     */
    private void selectFrame12(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[12]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(R.drawable.border1);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 13 and marks frame13Layout; Save is re-enabled at the end.
     */
    private void selectFrame13(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[13]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(R.drawable.border1);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 14 and marks frame14Layout; only the foreground changes.
     */
    private void selectFrame14(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[14]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(R.drawable.border1);
        frame15Layout.setBackgroundResource(0);
        enableSaveButton();
    }

    /**
     * Uses index 15, the last entry of frameDrawableIds, so adding a frame cell means growing that
     * array as well.
     */
    private void selectFrame15(View view) {
        dirty = 1;
        overlayDrawable = getResources().getDrawable(frameDrawableIds[15]);
        canvasLayout.setForeground(overlayDrawable);
        noFrameLayout.setBackgroundResource(0);
        frame1Layout.setBackgroundResource(0);
        frame2Layout.setBackgroundResource(0);
        frame3Layout.setBackgroundResource(0);
        frame4Layout.setBackgroundResource(0);
        frame5Layout.setBackgroundResource(0);
        frame6Layout.setBackgroundResource(0);
        frame7Layout.setBackgroundResource(0);
        frame8Layout.setBackgroundResource(0);
        frame9Layout.setBackgroundResource(0);
        frame10Layout.setBackgroundResource(0);
        frame11Layout.setBackgroundResource(0);
        frame12Layout.setBackgroundResource(0);
        frame13Layout.setBackgroundResource(0);
        frame14Layout.setBackgroundResource(0);
        frame15Layout.setBackgroundResource(R.drawable.border1);
        enableSaveButton();
    }

}
