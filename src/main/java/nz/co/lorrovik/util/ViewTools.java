package nz.co.lorrovik.util;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the text of a view found by id when it is a TextView (buttons and radio buttons included).
 */
public class ViewTools {

    public static void setViewText(View view, CharSequence text) {
        // Other views, null included, are left unchanged without error.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setViewText(View view, int textResource) {
        if (view instanceof TextView) {
            ((TextView) view).setText(textResource);
        }
    }
}
