package nz.co.lorrovik.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import nz.co.lorrovik.impacthub.R;

/**
 * A check box whose font comes from the RegularTextView attribute, a font file under assets/fonts.
 */
public class CustomFontCheckBox extends AppCompatCheckBox {
    public CustomFontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CustomFontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFontCheckBox(Context context) {
        super(context);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RegularTextView);
        String fontName = ta.getString(0);
        if (fontName != null) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
        }
        ta.recycle();
    }
}
