package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prodatadoctor.CoolTextStyles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    @Test
    public void eachTileOpensItsScreenWhichStarts() {
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        int[] tiles = {R.id.text_styles, R.id.StartLayout, R.id.notes, R.id.favourite, R.id.profeatures, R.id.aboutus};
        Class<?>[] screens = {MainActivity.class, MainActivity.class, StickyNotes.class, Fav_list.class,
                ProScreen.class, Aboutus.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }
}
