package app.fonts;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** The first ad slot of the number styles tab: loads like {@link NativeAdLoader}. */
public class BannerAdLoader {

    public static void loadBanner(Activity activity, FrameLayout placeholder, LinearLayout row) {
        NativeAdLoader.show(activity, placeholder, row);
    }
}
