/*
 * Main menu screen: opens the text-style, notes, favourites, pro, lock, about and privacy screens,
 * confirms before leaving the app, initialises the ads SDK and schedules a weekly broadcast. Two
 * preference files drive it. "payment"/"check" stays true until Fav_list records a purchase and
 * decides whether ads are initialised. "unlock"/"pro" decides whether the lock icon is shown.
 * onCreate reads both and sets up every button, and onStart reads them again each time the screen
 * returns, so changes made elsewhere appear without recreating it.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.newuser.stylishfont.Notifications.Receivers.FirstRunReceiver;
import com.prodatadoctor.CoolTextStyles.R;

import java.util.Calendar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import settings.AppSettings;

public class FirstScreen extends Activity {
    SharedPreferences unlockPrefs;
    SharedPreferences paymentPrefs;
    LinearLayout notesLayout;
    ImageView textStylesButton;
    LinearLayout proLayout;

    RelativeLayout startLayout;
    int adsState = 0;
    /**
     * Static, so it holds the width in pixels measured by the most recently created FirstScreen.
     */
    public static int screenWidth;
    LinearLayout aboutUsLayout;
    boolean pro;
    ImageView lockIcon;
    boolean check;
    LinearLayout favouriteLayout;
    TextView privacy;
    ImageView exit;

    /**
     * Not cancelable, so back or a tap outside cannot dismiss it; the user must choose Yes or No.
     */
    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FirstScreen.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Confirm Exit");
        alertDialogBuilder.setMessage("Do you really want to exit?");

        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                exit(arg0, arg1);
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                cancel(dialog, id);
            }
        });

        AlertDialog alertDialog;
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * True whenever any active network exists; it does not test whether that network is connected
     * or reaches the internet.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task with the same
     * affinity, which ends the app's visible stack.
     */
    private void exit(DialogInterface arg0, int arg1) {

        finishAffinity();
        arg0.cancel();
    }

    private static void cancel(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Back never leaves directly; it always goes through the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstscreen);
        exit = findViewById(R.id.exit);


        privacy = findViewById(R.id.privacy);
        // The policy string is rendered as HTML with clickable links, and the view's own click
        // listener also opens the policy page in a browser.
        privacy.setText(Html.fromHtml(getResources().getString(R.string.privacypolicy)));
        // Make the link clickable.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String url = "http://www.appvendor.example/privacy-policy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                showExitDialog();


            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Measured once per onCreate from the default display, so later size changes do not update
        // screenWidth.
        screenWidth = displayMetrics.widthPixels;
        this.startLayout = findViewById(R.id.StartLayout);


        unlockPrefs = getSharedPreferences("unlock", 0);
        // pro defaults to true, so the lock icon shows unless false has been stored.
        this.pro = this.unlockPrefs.getBoolean("pro", true);


        paymentPrefs = getSharedPreferences("payment", 0);
        this.check = this.paymentPrefs.getBoolean("check", true);

        aboutUsLayout = findViewById(R.id.aboutus);
        aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                openAboutus(arg0);
            }
        });

        textStylesButton = findViewById(R.id.text_styles);
        notesLayout = findViewById(R.id.notes);
        favouriteLayout = findViewById(R.id.favourite);
        proLayout = findViewById(R.id.profeatures);

        lockIcon = findViewById(R.id.lock);
        lockIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                openLockScreen(arg0);
            }
        });
        // schedule the weekly alarm only once
        if (!AppSettings.get(this).isAlarmSet()) {
            setAlarm();
            AppSettings.get(this).setAlarmSet(true);
        }
        textStylesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startTextStylings(arg0);

            }

        });


        startLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                start(arg0);
            }
        });


        notesLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startNotes(arg0);
            }
        });

        favouriteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startFav(arg0);
            }
        });

        proLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                openProScreen(arg0);
            }
        });


        // The network test that follows overwrites this value. After onCreate, adsState is 0 with
        // an active network and 2 without; onStart then requires both check and a network for 0.
        if (check == false) {
            adsState = 2;
        } else
            adsState = 0;

        if (isNetworkAvailable())
            adsState = 0;
        else
            adsState = 2;


        // The ads SDK is initialised only while no purchase is recorded, and its completion
        // callback is ignored.
        if (check) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {

                }

            });
        }
    }

    private void openProScreen(View arg0) {
        Intent i = new Intent(FirstScreen.this, ProScreen.class);
        startActivity(i);
    }

    private void openLockScreen(View arg0) {
        MainActivity.c4 = 1;
        Intent i = new Intent(FirstScreen.this, LockScreen.class);
        startActivity(i);
    }

    private void openAboutus(View arg0) {
        Intent i = new Intent(FirstScreen.this, Aboutus.class);
        startActivity(i);
    }

    private void startTextStylings(View arg0) {
        Intent i = new Intent(FirstScreen.this, MainActivity.class);
        startActivity(i);

    }

    private void start(View arg0) {
        Intent i = new Intent(FirstScreen.this, MainActivity.class);
        startActivity(i);
    }

    private void startFav(View arg0) {
        Intent i = new Intent(FirstScreen.this, Fav_list.class);
        startActivity(i);
    }

    private void startNotes(View arg0) {
        Intent i = new Intent(FirstScreen.this, StickyNotes.class);
        startActivity(i);
    }

    /**
     * Runs after onCreate and on every return to this screen. It re-reads both preference files so
     * that a purchase recorded in Fav_list or a change to the unlock state takes effect here. It
     * is the only place lockIcon's visibility is set.
     */
    @Override
    protected void onStart() {

        super.onStart();
        paymentPrefs = getSharedPreferences("payment", 0);
        this.check = this.paymentPrefs.getBoolean("check", true);

        unlockPrefs = getSharedPreferences("unlock", 0);
        this.pro = this.unlockPrefs.getBoolean("pro", true);
        lockIcon.setVisibility(pro ? View.VISIBLE : View.GONE);

        if (check && isNetworkAvailable())
            adsState = 0;
        else
            adsState = 2;


    }


    /**
     * The first trigger is today at 23:00:00 local time, and it then repeats every 7 days, waking
     * the device to deliver the broadcast to FirstRunReceiver. If 23:00 has already passed, the
     * start time is in the past and AlarmManager fires right away. FLAG_UPDATE_CURRENT with the
     * fixed request code means a repeated call replaces the same PendingIntent instead of adding a
     * second alarm.
     */
    private void setAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(getApplicationContext(), FirstRunReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 10005, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }
}
