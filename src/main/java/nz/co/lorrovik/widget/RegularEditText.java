/*
 * An AppCompat edit text that, from every constructor, hands its layout attributes to the shared
 * RegularTextView.applyFont helper; the code-only constructor passes null attributes.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;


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
        RegularTextView.applyFont(this, attrs);
    }
}
