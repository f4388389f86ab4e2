/*
 * Extends TextView so that a layout attribute can choose a font loaded from the app's assets. Each
 * constructor that takes attributes first reads the choice into mValueFont through setFontFlag and
 * then calls setFont, which maps that number to an asset file and a style. The order matters
 * because setFont only reads the field.
 */
package nz.co.lorrovik.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import nz.co.lorrovik.impacthub.R;

public class CustomTextViewMaterial extends TextView{

    private static final String TAG = CustomTextViewMaterial.class.getSimpleName();
    /**
     * The font choice comes from the first attribute of the CustomTextViewBold styleable, and 0
     * means the default typeface is kept.
     */
    private int mValueFont = 0;

    public CustomTextViewMaterial(Context context) {
        super(context);
        // With no attributes, mValueFont stays 0, so setFont leaves the typeface unchanged.
        setFont();
    }

    public CustomTextViewMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFlag(context, attrs);
        setFont();
    }

    public CustomTextViewMaterial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontFlag(context, attrs);
        setFont();
    }

    private void setFontFlag(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextViewBold, 0, 0);
        try {
            mValueFont = a.getInt(0, 0);
        } finally {
            // Recycling inside finally returns the TypedArray to the framework even if reading the
            // value throws.
            a.recycle();
        }
    }

    private void setFont() {
        // Values other than 1 to 4 match no case, so the typeface stays as it was.
        switch (this.mValueFont) {

            case 0:
               // No font defined
               break;
            case 1:
                Typeface tfb = Typeface.createFromAsset(getContext().getAssets(), "fonts/MyriadPro-Bold.otf");
                this.setTypeface(tfb, Typeface.NORMAL);
                break;
            case 2:
                Typeface tfr = Typeface.createFromAsset(getContext().getAssets(), "fonts/Myriad Pro Regular.ttf");
                this.setTypeface(tfr, Typeface.NORMAL);
                break;
            case 3:
                Typeface tfc = Typeface.createFromAsset(getContext().getAssets(), "fonts/MyriadPro-BlackSemiCn.otf");
                this.setTypeface(tfc, Typeface.NORMAL);
                break;
            case 4:
                // Loads the same file as case 1 but also asks for the BOLD style.
                Typeface tfbi = Typeface.createFromAsset(getContext().getAssets(), "fonts/MyriadPro-Bold.otf");
                this.setTypeface(tfbi, Typeface.BOLD);
                break;

        }

    }
}
