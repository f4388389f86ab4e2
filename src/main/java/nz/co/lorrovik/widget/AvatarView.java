/*
 * A circular image view that paints a coloured disc with up to two white initials over its image.
 * setText reduces a name to the first letters of its first two words and records the second
 * initial; onDraw then asks getAvatarColor for the disc colour, which maps that second initial
 * into one of ten palette buckets or falls back to a random palette entry.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import nz.co.lorrovik.app.R;

public class AvatarView extends CircleImageView {

    private final String TAG = getClass().getSimpleName();
    private Paint mPaintBackground;
    private Paint mPaintText;
    private Rect mRect;
    private static final String DEFAULT_SPACE = " ";
    private static final char DEFAULT_SPACE_CHAR = ' ';
    private String mText = DEFAULT_SPACE;
    private char mSecondInitial = DEFAULT_SPACE_CHAR;
    private final Random mRandom = new Random();
    /**
     * Needs at least ten entries, since getAvatarColor indexes up to 9.
     */
    private final int[] avatarColors = getResources().getIntArray(R.array.avatarcolors);

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private int getAvatarColor() {
        // Without a second initial a random colour is picked on every call, so each redraw can
        // show a different colour.
        if (mSecondInitial == DEFAULT_SPACE_CHAR) {
            return avatarColors[mRandom.nextInt(avatarColors.length)];
        }

        // Letters fall into ten alphabet ranges: 'L' passes 'J' but not 'M', giving index 4;
        // digits and other characters below 'B' land in index 0, and characters above 'Z', such as
        // accented capitals, get a random colour.
        if (mSecondInitial <= 'B') {
            return avatarColors[0];
        }
        if (mSecondInitial <= 'D') {
            return avatarColors[1];
        }
        if (mSecondInitial <= 'G') {
            return avatarColors[2];
        }
        if (mSecondInitial <= 'J') {
            return avatarColors[3];
        }
        if (mSecondInitial <= 'M') {
            return avatarColors[4];
        }
        if (mSecondInitial <= 'O') {
            return avatarColors[5];
        }
        if (mSecondInitial <= 'R') {
            return avatarColors[6];
        }
        if (mSecondInitial <= 'U') {
            return avatarColors[7];
        }
        if (mSecondInitial <= 'X') {
            return avatarColors[8];
        }
        if (mSecondInitial <= 'Z') {
            return avatarColors[9];
        }

        return avatarColors[mRandom.nextInt(avatarColors.length)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaintBackground.setColor(getAvatarColor());
        // Centre and radius come only from the width, so a square view is filled; the disc is
        // drawn after super.onDraw and so covers the image.
        canvas.drawCircle(getWidth() / 2f, getWidth() / 2f, getWidth() / 2f, mPaintBackground);

        if (!TextUtils.isEmpty(mText)) {
            mPaintText.setColor(Color.WHITE);
            mPaintText.setTextSize(getWidth()/2f);
            mPaintText.setStrokeWidth(3.0f);
            mPaintText.getTextBounds(mText, 0, 1, mRect);
            Paint.FontMetricsInt fontMetricsInt = mPaintText.getFontMetricsInt();
            // Baseline that centres the text vertically: with height 100, top -30 and bottom 8 it
            // gives (100 - 8 + 30) / 2 = 61.
            int y = (getMeasuredHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            mPaintText.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mText, getWidth() / 2f, y, mPaintText);
        }
    }

    public void setText(String name) {
        if (name == null || name.trim().isEmpty()) {
            mText = DEFAULT_SPACE;
            invalidate();
            return;
        }

        name = name.toUpperCase();
        // Splitting on single spaces leaves empty pieces for runs of spaces, which the loop skips;
        // for "anna mae lee" the initials are 'A' and 'M', and "LEE" is ignored.
        String[] split = name.split(DEFAULT_SPACE);
        char one = DEFAULT_SPACE_CHAR;
        char two = DEFAULT_SPACE_CHAR;

        if (split.length > 0) {
            for (String s : split) {
                if (s.trim().isEmpty()) {
                    continue;
                }
                if (one == DEFAULT_SPACE_CHAR) {
                    one = s.charAt(0);
                } else if (two == DEFAULT_SPACE_CHAR) {
                    two = s.charAt(0);
                    mSecondInitial = two;
                }
            }
        }

        // A one-word name gives its letter followed by a space, which onDraw still draws.
        mText = Character.toString(one) + two;
        invalidate();
    }
}
