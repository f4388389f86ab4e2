/*
 * An EditText preset for free-text "other" details: each of the three constructors stores the
 * context and runs the same init, so XML inflation and code creation get identical setup.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import nz.co.lorrovik.app.R;

public class OtherDetailsEditText extends AppCompatEditText {

    Context mContext;

    public OtherDetailsEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OtherDetailsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OtherDetailsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Sets full-width LinearLayout params with 10-pixel side margins, which params given by XML or
     * addView replace. It also sets the hint, a 20-em width, plain text input and the custom
     * background.
     */
    private void init() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 10, 0);
        setLayoutParams(lp);

        setHint(R.string.player_details_other);
        setEms(20);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setBackgroundResource(R.drawable.edittext_bkgr);
    }



}
