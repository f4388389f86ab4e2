/*
 * A CheckBox that shows its state through its background instead of a button image: the
 * constructor swaps in an empty StateListDrawable, and every setChecked call picks the check-mark
 * or arrow background before recording the state.
 */
package nz.co.lorrovik.customviews;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import nz.co.lorrovik.app.R;

public class CustomWithDrwableAndFontcheckbox extends CheckBox {



    public CustomWithDrwableAndFontcheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(new StateListDrawable());
    }

    @Override
    public void setChecked(boolean value) {

        if (value) {
            setBackgroundResource(R.drawable.braintasks_check_mark);
        } else {
            setBackgroundResource(R.drawable.arrow_point_to_right);
        }
        super.setChecked(value);
    }
}
