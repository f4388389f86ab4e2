/*
 * Draws the 27 index labels evenly down the view and maps each touch's y position to one of them.
 * mChoose holds the label under the finger, which is drawn black while the others are grey. The
 * listener hears a label only when it changes, and mChoose resets to -1 when the touch ends or is
 * cancelled. The view consumes every touch event dispatched to it.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index beside a list: touching or dragging over a letter reports it to the listener,
 * which scrolls the list to that letter's section.
 */
public class SideBar extends View {

    /**
     * onDraw and dispatchTouchEvent both divide the height by this length, so changing the list
     * changes the rows and the touch mapping together.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;
    /**
     * -1 means no label is touched; otherwise this is an index into LETTERS.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint();

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels with scaledDensity, so the labels follow the user's font size
        // setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a 550px view gives rows of 20px and leaves 10px unused at the bottom.
        int singleHeight = getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.BLACK : Color.GRAY);
            // The y value is the text baseline, so label i sits with its baseline at the bottom of
            // its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * (i + 1), mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight();
        // Worked out in floating point: y=300 on a 540px view gives 300/540*27 = 15, the letter P.
        // A touch at or below the bottom edge gives 27 or more, which the range check ignores; a
        // zero height gives -1.
        int letter = height > 0 ? (int) (event.getY() / height * LETTERS.length) : -1;
        // Lifting or cancelling only clears the highlight; nothing is sent to the listener.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
        } else if (letter != mChoose && letter >= 0 && letter < LETTERS.length) {
            mChoose = letter;
            if (mOnTouchingLetterChangedListener != null) {
                mOnTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[letter]);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so the move events keep arriving and dragging
        // updates the letter.
        return true;
    }

    public void setOnTouchingLetterChangedListner(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
