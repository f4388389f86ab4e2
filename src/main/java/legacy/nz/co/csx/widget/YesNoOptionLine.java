package legacy.nz.co.csx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.TestResult;
import nz.co.lorrovik.util.ViewTools;

public class YesNoOptionLine extends RadioGroup {

    private String mLabel;

    public static int BUTTON_COLOUR_RED = 1;
    public static int BUTTON_COLOUR_ORANGE = 2;

    public static int BUTTON_COLOUR_BLUE;

    /**
     * Represents a control option selected by the user
     */
    public enum Option {

        /**
         * Affirmative control response selected.
         */
        YES,

        /**
         * Negative control response selected.
         */
        NO,

        /**
         * Neutral control response selected.
         */
        NA,

        /**
         * No control response selected. The user has not yet completed the control.
         */
        NONE_SELECTED

    }

    private Option mSelectedOption = Option.NONE_SELECTED;

    private View positiveSelection;

    private View negativeSelection;

    /**
     * The affirmative response button associated with this control.
     */
    private RadioButton mAffirmativeButton;

    /**
     * The negative response button associated with this control.
     */
    private RadioButton mNegativeButton;

    /**
     * The neutral response button associated with this control.
     */
    private RadioButton mNeutralButton;

    private Runnable mChangeListener = null;

    /**
     * Instantiates a new yes/no option line from the given values
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public YesNoOptionLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_yes_no_na, this, true);

        // Styled attributes are read by index into the YesNoOptionLine styleable: 0 hint, 1 label,
        // 2 label width, 3 to 5 the yes, no and neutral button texts. Reordering the styleable
        // changes which value each index returns.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, nz.co.lorrovik.impacthub.R.styleable.YesNoOptionLine, defStyle, 0);

        String customLabel = a.getString(1);
        int labelWidth = a.getDimensionPixelSize(2, 0);
        String hint = a.getString(0);

        String affV = a.getString(3);
        String negV = a.getString(4);
        String natV = a.getString(5);

        // Every value is read out before recycle, because the TypedArray must not be used after it
        // is returned to the pool.
        a.recycle();

        View label = findViewById(R.id.label);

        positiveSelection = findViewById(R.id.optionPositiveView);
        negativeSelection = findViewById(R.id.optionNegativeView);

        // If either selection view is missing from the inflated layout, the call throws and is
        // only logged, so construction carries on.
        try { // These views might not always be present in the layout
            positiveSelection.setVisibility(INVISIBLE);
            negativeSelection.setVisibility(INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (customLabel != null) {
            ViewTools.setViewText(label, customLabel);
        }
        if (hint != null) {
            View v = findViewById(R.id.hint);
            ViewTools.setViewText(v, hint);
            v.setVisibility(VISIBLE);
        }

        // The button fields are always assigned; their text is set only when the text attribute
        // is present.
        mAffirmativeButton = (RadioButton) findViewById(R.id.option_affirmative);
        mNegativeButton = (RadioButton) findViewById(R.id.option_negative);
        mNeutralButton = (RadioButton) findViewById(R.id.option_neutral);
        if (affV != null) {
            ViewTools.setViewText(mAffirmativeButton, affV);
        }
        if (negV != null) {
            ViewTools.setViewText(mNegativeButton, negV);
        }
        if (natV != null) {
            ViewTools.setViewText(mNeutralButton, natV);
            // The neutral button is wired up and made visible only when neutral text is given, so
            // NA can be chosen by a click only in that case.
            mNeutralButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSelectedOption = Option.NA;
                    if (mChangeListener != null)
                        mChangeListener.run();
                }
            });
            mNeutralButton.setVisibility(VISIBLE);
        }

        if (labelWidth != 0) {
            ViewGroup.LayoutParams lp = label.getLayoutParams();
            lp.width = labelWidth;
            label.setLayoutParams(lp);
        }

        /**
         * Assigns a click listener to the affirmative option button. If the user selects this
         * button, their response is recorded as {@link Option.YES}.
         */
        findViewById(R.id.option_affirmative).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mSelectedOption = Option.YES;
                if (mChangeListener != null)
                    mChangeListener.run();
            }

        });
        /**
         * Assigns a click listener to the negative button. If the user selects this button, their
         * response is recorded as {@link Option.NO}.
         */
        findViewById(R.id.option_negative).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mSelectedOption = Option.NO;
                if (mChangeListener != null)
                    mChangeListener.run();
            }

        });

    }

    public YesNoOptionLine(Context context) {
        this(context, null);
    }

    public YesNoOptionLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resets the recorded answer and unchecks only the buttons held in fields. The change listener
     * is not run.
     */
    public void clear() {
        mSelectedOption = Option.NONE_SELECTED;
        if (mAffirmativeButton != null) {
            mAffirmativeButton.setChecked(false);
        }
        if (mNegativeButton != null) {
            mNegativeButton.setChecked(false);
        }
        if (mNeutralButton != null) {
            mNeutralButton.setChecked(false);
        }
    }

    /**
     * Returns whether or not the user has completed this control; that is, whether they have
     * selected a response.
     *
     * @return whether or not the user has completed this control.
     */
    public boolean completed() {
        return !(mSelectedOption == Option.NONE_SELECTED);
    }

    /**
     * Returns the current chosen value of this control.
     *
     * @return The current chosen value of this control.
     */
    public Option value() {

        return mSelectedOption;
    }

    /**
     * Returns the current score of this control. A response to a yes/no/NA control can be worth
     * zero or one points - 0 for an answer of "No", 1 for everything else.
     *
     * @return The current score of this control.
     */
    public int score() {
        // Both NA and NONE_SELECTED score 1, so an unanswered line counts the same as a YES here.
        // For example, YES, NA and an unanswered line score 3 together.
        return (mSelectedOption == Option.NO ? 0 : 1);
    }

    /**
     * Returns the current score of this control. As described in {@link #score()}, an answer can be
     * worth zero or one points. This method returns 1 if the response is "Yes", 0 for everything
     * else.
     *
     * @return The current score of this control.
     */
    public int toInt() {
        // Unlike score(), only YES gives 1. For example, a line answered NA scores 1 but converts
        // to 0.
        return (mSelectedOption == Option.YES ? 1 : 0);
    }

    /**
     * Converts the result of this control to a test result value.
     *
     * @return This question as a result.
     */
    public TestResult toResult() {
        // Only YES passes; every other option, including NA and no answer, maps to Failed.
        switch (mSelectedOption) {
            case NA:
                return TestResult.Failed;
            case NO:
                return TestResult.Failed;
            case NONE_SELECTED:
                return TestResult.Failed;
            case YES:
                return TestResult.Passed;
            default:
                return TestResult.Failed;
        }
    }

    /**
     * Sets default label text for this question.
     *
     * @param label The default label text for this question.
     */
    public void setLabel(CharSequence label) {
        ViewTools.setViewText(findViewById(R.id.label), label);
        // This throws on a null label, after the view text has already been set.
        mLabel = label.toString();
    }

    public void setLabel(int resourceId) {
        ViewTools.setViewText(findViewById(R.id.label), resourceId);
        mLabel = getResources().getString(resourceId);
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Sets the listener to notify when any response options have been altered
     *
     * @param listener
     */
    public void setChangedListener(Runnable listener) {
        mChangeListener = listener;
    }

    public void setHint(int id) {
        View v = findViewById(R.id.hint);
        ViewTools.setViewText(v, id);
        v.setVisibility(VISIBLE);
    }

    public void setHint(CharSequence hint) {
        View v = findViewById(R.id.hint);
        ViewTools.setViewText(v, hint);
        v.setVisibility(VISIBLE);
    }

    public RadioButton getAffirmativeButton() {
        return mAffirmativeButton;
    }

    public void setAffirmativeButton(RadioButton button) {
        mAffirmativeButton = button;
    }

    public RadioButton getNegativeButton() {
        return mNegativeButton;
    }

    public void setNegativeButton(RadioButton button) {
        mNegativeButton = button;
    }

    public RadioButton getNeutralButton() {
        return mNeutralButton;
    }

    public void setNeutralButton(RadioButton button) {
        mNeutralButton = button;
    }

    /**
     * Flips both buttons' checked state and records the option that is then shown as checked.
     */
    public void toggleYesNo() {

        getNegativeButton().toggle();
        getAffirmativeButton().toggle();
        if (getAffirmativeButton().isChecked()) {
            mSelectedOption = Option.YES;
        } else if (getNegativeButton().isChecked()) {
            mSelectedOption = Option.NO;
        }
    }

    /**
     * Each case calls clear() first, so the requested button ends up the only one checked. None of
     * these paths runs the change listener.
     */
    public void setYesNo(Option option) {

        switch (option) {
            case NA:
                clear();
                mSelectedOption = Option.NA;
                getNeutralButton().setChecked(true);
                break;
            case NO:
                clear();
                mSelectedOption = Option.NO;
                getNegativeButton().setChecked(true);
                break;
            case NONE_SELECTED:
                clear();
                mSelectedOption = Option.NONE_SELECTED;
                break;
            case YES:
                clear();
                mSelectedOption = Option.YES;
                getAffirmativeButton().setChecked(true);
                break;
            default:
                break;

        }
    }

}
