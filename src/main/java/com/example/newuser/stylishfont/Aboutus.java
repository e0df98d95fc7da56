/*
 * Shows the about layout, renders the privacy policy string with tappable links, and opens
 * TechnicianActivity from the support view.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.prodatadoctor.CoolTextStyles.R;

/**
 * The about screen: the app's name, its privacy policy link and the entry to the support key screen.
 */
public class Aboutus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        TextView privacy = findViewById(R.id.aboutPrivacy);
        // fromHtml turns the string's markup into spans; the LinkMovementMethod below makes any
        // link spans respond to taps.
        privacy.setText(Html.fromHtml(getString(R.string.privacypolicy)));
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.aboutSupport).setOnClickListener(
                v -> startActivity(new Intent(this, TechnicianActivity.class)));
    }
}
