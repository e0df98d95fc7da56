/*
 * Lets a user unlock app features in two steps. First a fixed code must match, which swaps the
 * code entry section for the key entry section. Then a key is checked against two fixed keys, and
 * each key writes a false flag to its own SharedPreferences file. After a match, this screen
 * closes and FirstScreen is started with CLEAR_TOP and an EXIT extra. Any mismatch shows a
 * non-cancellable error dialog and changes nothing.
 */
package com.example.newuser.stylishfont;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prodatadoctor.CoolTextStyles.R;

public class TechnicianActivity extends AppCompatActivity {
    EditText codeInput;
    EditText mailInput;
    SharedPreferences preferences;
    /**
     * Holds the value read back right after the "unlock" preference is written. It is not read
     * anywhere else in this class.
     */
    Boolean proUnlocked;
    Button submitButton, validateButton;
    LinearLayout keyLayout, codeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);

        submitButton = (Button) findViewById(R.id.submit);
        validateButton = (Button) findViewById(R.id.validate);
        codeInput = (EditText) findViewById(R.id.code);
        mailInput = (EditText) findViewById(R.id.mail);
        codeLayout = (LinearLayout) findViewById(R.id.ll1);
        keyLayout = (LinearLayout) findViewById(R.id.ll);
        // The key section starts hidden. Only a matching code on validate makes it visible, so
        // submit cannot be reached before validation.
        keyLayout.setVisibility(View.GONE);

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is exact: no trimming and case-sensitive. Input with a trailing space
                // fails here, unlike the key check in submit.
                if (codeInput.getText().toString().equals("6953832")) {
                    keyLayout.setVisibility(View.VISIBLE);
                    codeLayout.setVisibility(View.GONE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("Now, Enter the key, you received from our support team.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Error");
                    builder.setMessage("The unlock code that you entered is invalid. Please make sure that you have entered the code exactly same as received from our support team.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is trimmed and compared ignoring case, so a lower-case entry or one with
                // surrounding spaces still matches.
                if (mailInput.getText().toString().trim().equalsIgnoreCase("DL8FC2NDF592") && !mailInput.getText().toString().equals("")) {
                    preferences = getSharedPreferences("unlock", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // The first key stores false under "pro" in the "unlock" file. The second key
                    // stores false under "check" in the "payment" file. These are separate files,
                    // so each key changes only its own flag.
                    editor.putBoolean("pro", false);
                    editor.apply();
                    // apply() updates the in-memory preferences at once, so this read returns the
                    // value just written, before the write reaches disk.
                    proUnlocked = preferences.getBoolean("pro", true);
                    onBackPressed();
                    Intent i = new Intent(getApplicationContext(), FirstScreen.class);
                    // CLEAR_TOP removes any activities above an existing FirstScreen in the task,
                    // instead of stacking a new copy on top of them. The EXIT extra is passed to
                    // FirstScreen.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("EXIT", true);
                    startActivity(i);
                } else if (mailInput.getText().toString().trim().equalsIgnoreCase("EK9CF2CD5D3A") && !mailInput.getText().toString().equals("")) {

                    preferences = getSharedPreferences("payment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    // The second branch calls finish() where the first calls onBackPressed(). In
                    // both branches this screen is closed before FirstScreen is started.
                    finish();
                    Intent a = new Intent(getApplicationContext(), FirstScreen.class);
                    a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.putExtra("EXIT", true);
                    startActivity(a);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Error");
                    builder.setMessage("The key that you entered is invalid. Please make sure that you have entered the key exactly same as received from our support team.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });

    }
}
