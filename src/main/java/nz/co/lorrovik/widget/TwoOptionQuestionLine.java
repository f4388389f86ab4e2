/*
 * Yes/no question row built as a RadioGroup that inflates its own layout and keeps the answer in
 * mSelectedOption, an Option value that the query methods read. The constructor reads label, hint,
 * label width and up to three option texts from XML attributes and relabels the yes and no
 * buttons. It wires the neutral button only when a third option text is given. Clicks and setYesNo
 * update the stored option; clicks also run the change callback, while setYesNo does not.
 * completed, score, toInt, toBoolean and toResult derive their results from the stored option
 * alone, not from the buttons' checked state.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.TestResult;
import nz.co.lorrovik.util.ViewTools;

public class TwoOptionQuestionLine extends RadioGroup {

    private View negativeSelection;
    private View positiveSelection;
    private RadioGroup mTwoOptionRadioGroup;

    private RadioButton mNegativeButton;

    private RadioButton mNeutralButton;

    private RadioButton mAffirmativeButton;

    private Button infoBtn;


    /**
     * Starts as NONE_SELECTED and returns to it through clear; completed is false only in that
     * state.
     */
    private Option mSelectedOption = Option.NONE_SELECTED;
    private Runnable mChangeListener = null;
    private String mLabel;

    private Context context;

    /**
     * NA is reached only through the neutral button or setYesNo; NONE_SELECTED marks no answer.
     */
    public enum Option {YES, NO, NA, NONE_SELECTED}

    public TwoOptionQuestionLine(Context context) {
        this(context, null);

        this.context = context;
    }

    public TwoOptionQuestionLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        this.context = context;
    }

    public TwoOptionQuestionLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching the layout to this group must come before the findViewById calls below, which
        // look up views inside it.
        inflater.inflate(R.layout.view_two_option_question, this, true);

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, nz.co.lorrovik.impacthub.R.styleable.TwoOptionQuestionLine, defStyle, 0);

        // Attributes are read by index in the TwoOptionQuestionLine styleable's order: index 0
        // feeds the hint, 1 the label, 2 the label width, and 3 to 5 the three option buttons.
        String labelText = a.getString(1);
        int labelWidth = a.getDimensionPixelSize(2, 0);

        String hintText = a.getString(0);
        String optionAText = a.getString(3);
        String optionBText = a.getString(4);
        String optionCText = a.getString(5);

        // Values are copied out before recycling, since a recycled TypedArray must not be read
        // again.
        a.recycle();

        final View labelView = findViewById(R.id.label);
        mTwoOptionRadioGroup = (RadioGroup) findViewById(R.id.assessment_hia_orientation_what_month_options);
        positiveSelection = (View) findViewById(R.id.optionPositiveView);
        negativeSelection = (View) findViewById(R.id.optionNegativeView);
        infoBtn = (Button) findViewById(R.id.info_btn);
        // A layout lacking either selection view throws here; the exception is printed and
        // construction continues.
        try {
            positiveSelection.setVisibility(INVISIBLE);
            negativeSelection.setVisibility(INVISIBLE); }

        catch (Exception e ) {e.printStackTrace();}



        if (labelText != null) {
            ViewTools.setViewText(labelView, labelText);
        }

        if (hintText != null) {
            View hintView = findViewById(R.id.hint);
            ViewTools.setViewText(hintView, hintText);
            hintView.setVisibility(VISIBLE);
        }

        // The yes and no buttons are always there; their option text attributes only relabel them.
        this.mAffirmativeButton = (RadioButton) findViewById(R.id.option_affirmative);
        this.mNegativeButton = (RadioButton) findViewById(R.id.option_negative);
        if (optionAText != null) {
            ViewTools.setViewText(mAffirmativeButton, optionAText);
        }
        if (optionBText != null) {
            ViewTools.setViewText(mNegativeButton, optionBText);
        }
        // Without a third option text, mNeutralButton stays null, so setEnabled skips it and
        // setYesNo must not be given NA.
        if (optionCText != null) {
            this.mNeutralButton = (RadioButton) findViewById(R.id.option_neutral);
            ViewTools.setViewText(mNeutralButton, optionCText);
            mNeutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores NA and runs the callback; toggleColor is not called on this path.
                    mSelectedOption = Option.NA;

                    if (mChangeListener != null) mChangeListener.run();
                }
            });

            mNeutralButton.setVisibility(View.VISIBLE);
        }

        // Zero is both the default when the attribute is absent and the signal to keep the
        // layout's own width; a value of 120 pixels, for example, fixes the label at 120.
        if (labelWidth != 0) {
            final ViewGroup.LayoutParams labelLP = labelView.getLayoutParams();
            labelLP.width = labelWidth;
            labelView.setLayoutParams(labelLP);
        }

        // Each click stores the option first, then checks the button and recolors, so toggleColor
        // reads the new option before the callback runs.
        findViewById(R.id.option_affirmative).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedOption = Option.YES;
                mAffirmativeButton.setChecked(true);
                toggleColor();

                if (mChangeListener != null) mChangeListener.run();
            }
        });

        findViewById(R.id.option_negative).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mSelectedOption = Option.NO;
                mNegativeButton.setChecked(true);
                toggleColor();

                if (mChangeListener != null) mChangeListener.run();
            }
        });

    }

    /**
     * Enables or disables only the option buttons that exist; super is not called, so the group's
     * own enabled state is left as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (this.mAffirmativeButton != null) {
            this.mAffirmativeButton.setEnabled(enabled);
        }

        if (this.mNegativeButton != null) {
            this.mNegativeButton.setEnabled(enabled);
        }

        if (this.mNeutralButton != null) {
            this.mNeutralButton.setEnabled(enabled);
        }
    }

    /**
     * Resets the stored option and the inner group's checks, but not the text colors.
     */
    public void clear() {
        mSelectedOption = Option.NONE_SELECTED;
        mTwoOptionRadioGroup.clearCheck();
    }

    public boolean completed() {
        return mSelectedOption != Option.NONE_SELECTED;
    }

    public Option value() {
        return mSelectedOption;
    }

    /**
     * Only NO scores 0; YES, NA and even NONE_SELECTED score 1.
     */
    public int score() {
        return mSelectedOption == Option.NO ? 0 : 1;
    }

    /**
     * Only YES gives 1; NO, NA and NONE_SELECTED give 0.
     */
    public int toInt() {
        return mSelectedOption == Option.YES ? 1 : 0;
    }

    public Boolean toBoolean() {
        return mSelectedOption == Option.YES;
    }

    /**
     * Only YES passes; NO, NA and an unanswered line all map to Failed.
     */
    public TestResult toResult() {
        switch (mSelectedOption) {
            case NO:
                return TestResult.Failed;
            case YES:
                return TestResult.Passed;
            case NA:
                return TestResult.Failed;
            case NONE_SELECTED:
                return TestResult.Failed;
            default:
                return TestResult.Failed;
        }
    }

    /**
     * mLabel is filled only by these setters, so getLabel returns null when the label came from
     * the XML attribute alone.
     */
    public void setLabel(CharSequence label) {
        ViewTools.setViewText(findViewById(R.id.label), label);
        mLabel = label.toString();
    }

    public void setLabel(int labelResource) {
        ViewTools.setViewText(findViewById(R.id.label), labelResource);
        mLabel = getResources().getString(labelResource);
    }
    public String getLabel() { return mLabel; }
    public Button getInfoBtn() { return infoBtn; }


    public void setChangedListener(Runnable l) {
        mChangeListener = l;
    }

    public void setHint(int hintResource) {
        View hintView = findViewById(R.id.hint);
        ViewTools.setViewText(hintView, hintResource);
        hintView.setVisibility(VISIBLE);
    }

    public void setHint(CharSequence hint) {
        View hintView = findViewById(R.id.hint);
        ViewTools.setViewText(hintView, hint);
        hintView.setVisibility(VISIBLE);
    }

    public View getHint() {
        return findViewById(R.id.hint);
    }

    public RadioButton getAffirmativeButton() {
        return mAffirmativeButton;
    }

    /**
     * Replacing a button changes which view the click handlers check and toggleColor recolors, but
     * the click listeners stay on the views with the original ids.
     */
    public void setAffirmativeButton(RadioButton mAffirmativeButton) {
        this.mAffirmativeButton = mAffirmativeButton;
    }

    public RadioButton getNegativeButton() {
        return mNegativeButton;
    }

    public void setNegativeButton(RadioButton mNegativeButton) {
        this.mNegativeButton = mNegativeButton;
    }

    public RadioButton getNeutralButton() {
        return mNeutralButton;
    }

    public void setNeutralButton(RadioButton mNeutralButton) {
        this.mNeutralButton = mNeutralButton;
    }


    /**
     * Flips the checked state of the yes or no button only; the stored option and the colors are
     * untouched, and NA or NONE_SELECTED do nothing.
     */
    public void toggleYesNo(Option option){

        switch (option) {
            case YES:
                getAffirmativeButton().toggle();
                break;
            case NO:
                getNegativeButton().toggle();
                break;
        }
    }
    /**
     * YES paints the affirmative text with the focused-on-red color and the negative text with
     * focused-on-white, NO does the reverse, and any other option paints both white.
     */
    public void toggleColor(){

        Button negativeBtn = getNegativeButton();
        Button positiveBtn = getAffirmativeButton();

        if (mSelectedOption.equals(Option.YES)) {

            negativeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_text_dark_focused_on_white));
            positiveBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_text_dark_focused_on_red));
        }
        else if (mSelectedOption.equals(Option.NO)) {

            negativeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_text_dark_focused_on_red));
            positiveBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_text_dark_focused_on_white));
        }
        else{
            negativeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_text_dark_focused_on_white));
            positiveBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_text_dark_focused_on_white));
        }
    }
    /**
     * Sets the answer without running the change callback. The stored option and colors change at
     * once, while the checked states are posted to the button's message queue, so they apply on a
     * later pass after the clear above.
     */
    public void setYesNo(Option option) {
        switch (option) {
            case YES:
                clear();
                mSelectedOption = Option.YES;
                mAffirmativeButton.post(new Runnable() {
                    @Override public void run() {
                        mAffirmativeButton.setChecked(true);
                        mNegativeButton.setChecked(false);
                    }
                });

                toggleColor();
                break;
            case NO:
                clear();
                mSelectedOption = Option.NO;

                mNegativeButton.post(new Runnable() {
                    @Override public void run() {

                        mAffirmativeButton.setChecked(false);
                        mNegativeButton.setChecked(true);
                    }
                });


                toggleColor();
                break;
            case NA:
                clear();
                mSelectedOption = Option.NA;
                mNeutralButton.post(new Runnable() {
                    @Override public void run() {
                        mNeutralButton.setChecked(true);
                        mAffirmativeButton.setChecked(false);
                        mNegativeButton.setChecked(false);
                    }
                });
                toggleColor();
                break;
            // Clears the stored option and the group's checks, then recolors both buttons white.
            case NONE_SELECTED:
                clear();
                mSelectedOption = Option.NONE_SELECTED;
                mTwoOptionRadioGroup.clearCheck();
                toggleColor();
                break;
        }
    }
    /**
     * Unlike setEnabled, leaves the neutral button as it is.
     */
    public void changeOption(boolean enable){
        mAffirmativeButton.setEnabled(enable);
        mNegativeButton.setEnabled(enable);
    }
}
