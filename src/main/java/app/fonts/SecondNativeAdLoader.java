package app.fonts;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** The second native ad slot of the text styles tab: loads like {@link NativeAdLoader}. */
public class SecondNativeAdLoader {

    public static void show(Activity activity, FrameLayout placeholder, LinearLayout row) {
        NativeAdLoader.show(activity, placeholder, row);
    }
}
