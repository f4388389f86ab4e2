package nz.co.lorrovik.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import nz.co.lorrovik.widget.RegularTextView;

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

    /**
     * Built from code there are no attributes, so init is not called and RegularTextView.applyFont
     * never runs for this constructor.
     */
    public CustomFontCheckBox(Context context) {
        super(context);
    }

    private void init(AttributeSet attrs) {
        RegularTextView.applyFont(this, attrs);
    }
}
