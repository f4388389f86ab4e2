package nz.co.lorrovik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import nz.co.lorrovik.impacthub.R;

public class RegularEditText extends AppCompatEditText {
    public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RegularEditText(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RegularTextView);
            // Index 0 of RegularTextView holds a font file name under assets/fonts, for example
            // "fonts/" + "x.ttf".
            String fontName = ta.getString(0);

            if (fontName != null) {

                // An asset that cannot be loaded makes createFromAsset throw.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(typeface);
            }
            ta.recycle();
        }
    }
}
