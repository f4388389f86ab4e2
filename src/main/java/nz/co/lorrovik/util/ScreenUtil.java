package nz.co.lorrovik.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels: "width", otherwise the height.
 */
public class ScreenUtil {

    public static int getScreenSize(Context context, String dimension) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Any other string, null included, gives the height.
        return "width".equals(dimension) ? metrics.widthPixels : metrics.heightPixels;
    }
}
