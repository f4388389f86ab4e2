package nz.co.lorrovik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import nz.co.lorrovik.impacthub.R;

/**
 * A text view whose font comes from its RegularTextView attribute: a font file under
 * assets/fonts, as RegularEditText reads it.
 */
public class RegularTextView extends AppCompatTextView {
    public RegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RegularTextView(Context context) {
        super(context);
        // There are no attributes in code, so the default font stays.
        init(null);
    }

    private void init(AttributeSet attrs) {
        applyFont(this, attrs);
    }

    /**
     * Gives the view the font its RegularTextView attribute names, if any. Index 0 holds a font
     * file name under assets/fonts; an asset that cannot be loaded makes createFromAsset throw.
     */
    public static void applyFont(TextView view, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.RegularTextView);
            // Index 0 is tied to the attribute's position in R.styleable.RegularTextView; a change
            // in that order changes what is read.
            String fontName = ta.getString(0);
            if (fontName != null) {
                // A new Typeface is loaded from assets for every view; no cache is kept here.
                view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontName));
            }
            ta.recycle();
        }
    }
}
