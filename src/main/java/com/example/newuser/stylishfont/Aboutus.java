package com.example.newuser.stylishfont;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.prodatadoctor.CoolTextStyles.R;

/** The about screen: the app's name and its privacy policy link. */
public class Aboutus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        TextView privacy = findViewById(R.id.aboutPrivacy);
        privacy.setText(Html.fromHtml(getString(R.string.privacypolicy)));
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
