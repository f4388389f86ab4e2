/*
 * Runs one assessment step as a fragment: the user taps one of twelve month labels. The tap shades
 * that month and every later month through December as selected and greys out the earlier ones. It
 * records the tapped month and scores it 1 for January and 0 for any other month. A baseline score
 * from an earlier assessment is reduced to 0 or 1, and the current, baseline and change figures
 * are redrawn after each tap, baseline update and resume. The chosen month's value is what gets
 * written back into the assessment. The Continue label asks the host activity, through
 * AssessmentPartListener, to move on by one.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.MonthsEnum;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

/**
 * One assessment part, implementing View.OnClickListener so that a single onClick handles all
 * twelve month labels; Continue has its own anonymous listener.
 */
public class AssessmentPartMonthsInReverseFragment extends AssessmentPart implements View.OnClickListener {
    /**
     * Runtime simple name of the class, passed to fieldLogging each time updateCompletionBar finds
     * the part complete.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * One label per month, bound in initViews; selectMonths restyles all twelve on every tap, so
     * none may be null once the view exists.
     */
    private TextView tv_dec, tv_nov, tv_sept, tv_oct, tv_aug, tv_july, tv_april, tv_june, tv_march, tv_may, tv_feb, tv_jan;
    /**
     * Score labels written by setErrorScoreTexts; they stay null until onCreateView runs, so that
     * method checks each before use.
     */
    private TextView tv_current, tv_baseline, tv_change;
    private TextView tv_continue;
    /**
     * Baseline score, null until setBaselineData receives a non-null assessment; when set it is
     * only ever 0 or 1.
     */
    private Integer mBaselineScore;
    /**
     * Current score; because it starts at 0 rather than null, the current and change labels show
     * numeric values even before any month is tapped.
     */
    private Integer mCurrentScore = 0;
    /**
     * Tapped month; DEFAULT means nothing is chosen yet, which keeps the part incomplete and makes
     * isNormalResult return false.
     */
    private MonthsEnum mCurrentMonth = MonthsEnum.DEFAULT;

    /**
     * Host activity, captured in onAttach and used by continueClicked to advance the flow.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Requires the host context to implement AssessmentPartListener, so a wrongly wired host fails
     * as soon as the fragment is attached rather than when Continue is first tapped.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            // Rethrows with the context's description, so the log names the host that is missing
            // the interface.
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    /**
     * Adds no behaviour and only defers to the superclass.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Builds the month screen; the steps run in order because clickListeners dereferences fields
     * that initViews fills in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.asx_part_months_reverse_order_frag, container, false);
        initViews(view);
        clickListeners();

        // Writes all three score labels at once, so a baseline set before the view existed, when
        // the labels were still null, now appears.
        setErrorScoreTexts();

        return view;
    }

    /**
     * Redraws the score labels each time the fragment resumes, picking up baseline or selection
     * changes made while it was not visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        setErrorScoreTexts();
    }

    /**
     * Records the tapped month and score and then refreshes the labels and completion flag;
     * selectMonths calls it at the end of every month case.
     */
    private void setCurrValue(MonthsEnum monthsEnum) {
        mCurrentMonth = monthsEnum;
        // Only January scores: tapping JAN gives 1, and tapping FEB or any later month gives 0.
        mCurrentScore = monthsEnum.equals(MonthsEnum.JAN) ? 1 : 0;
        // setErrorScoreTexts itself starts by calling updateCompletionBar, so the next line runs
        // it again, and fieldLogging fires twice for each tap once a month is chosen.
        setErrorScoreTexts();
        updateCompletionBar();
    }

    /**
     * Fills the current, baseline and change labels from the fields, using a plain label string
     * when a score is null and a formatted one when it is set.
     */
    private void setErrorScoreTexts() {
        // Refreshes isComplete first, so the flag matches mCurrentMonth whenever the labels are
        // redrawn.
        updateCompletionBar();

        // The labels are null before onCreateView, for example when setBaselineData runs before
        // the view is built, so each write is guarded.
        if (tv_current != null) {
            if (mCurrentScore != null)
                tv_current.setText(String.format(getString(R.string.current_score_dynamic), mCurrentScore));
            else
                tv_current.setText(getString(R.string.current_score));
        }

        if (tv_baseline != null) {
            if (mBaselineScore != null)
                tv_baseline.setText(String.format(getString(R.string.baseline_score_dynamic), mBaselineScore));
            else
                tv_baseline.setText(getString(R.string.baseline_score));
        }

        // Change is current minus baseline; with JAN tapped (1) and baseline 0 it shows 1, and
        // with MAR tapped (0) and baseline 1 it shows -1.
        if (tv_change != null) {
            if (mBaselineScore != null && mCurrentScore != null)
                tv_change.setText(String.format(getString(R.string.change_score_dynamic), mCurrentScore - mBaselineScore));
            else
                tv_change.setText(getString(R.string.change_score));
        }
    }


    /**
     * Restyles all twelve labels for the tapped month: the month and every later month through DEC
     * get the selected background and white text, and every earlier month gets the disabled
     * background and aluminum text.
     */
    private void selectMonths(MonthsEnum monthsEnum) {
        switch (monthsEnum) {
            // January is the first month, so nothing is disabled and all twelve labels show as
            // selected.
            case JAN:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_jan.setTextColor(getContext().getColor(R.color.white));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_feb.setTextColor(getContext().getColor(R.color.white));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_march.setTextColor(getContext().getColor(R.color.white));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_april.setTextColor(getContext().getColor(R.color.white));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_may.setTextColor(getContext().getColor(R.color.white));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_june.setTextColor(getContext().getColor(R.color.white));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            // February greys out January alone; each case below disables one more leading month
            // than the one before.
            case FEB:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_feb.setTextColor(getContext().getColor(R.color.white));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_march.setTextColor(getContext().getColor(R.color.white));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_april.setTextColor(getContext().getColor(R.color.white));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_may.setTextColor(getContext().getColor(R.color.white));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_june.setTextColor(getContext().getColor(R.color.white));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case MAR:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_march.setTextColor(getContext().getColor(R.color.white));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_april.setTextColor(getContext().getColor(R.color.white));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_may.setTextColor(getContext().getColor(R.color.white));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_june.setTextColor(getContext().getColor(R.color.white));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            // April, for example, greys out JAN, FEB and MAR and selects APR through DEC.
            case APR:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_april.setTextColor(getContext().getColor(R.color.white));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_may.setTextColor(getContext().getColor(R.color.white));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_june.setTextColor(getContext().getColor(R.color.white));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case MAY:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_may.setTextColor(getContext().getColor(R.color.white));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_june.setTextColor(getContext().getColor(R.color.white));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case JUN:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_june.setTextColor(getContext().getColor(R.color.white));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case JUL:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_june.setTextColor(getContext().getColor(R.color.aluminum));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_july.setTextColor(getContext().getColor(R.color.white));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case AUG:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_june.setTextColor(getContext().getColor(R.color.aluminum));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_july.setTextColor(getContext().getColor(R.color.aluminum));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_aug.setTextColor(getContext().getColor(R.color.white));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case SEP:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_june.setTextColor(getContext().getColor(R.color.aluminum));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_july.setTextColor(getContext().getColor(R.color.aluminum));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_aug.setTextColor(getContext().getColor(R.color.aluminum));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_sept.setTextColor(getContext().getColor(R.color.white));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case OCT:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_june.setTextColor(getContext().getColor(R.color.aluminum));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_july.setTextColor(getContext().getColor(R.color.aluminum));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_aug.setTextColor(getContext().getColor(R.color.aluminum));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_sept.setTextColor(getContext().getColor(R.color.aluminum));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_oct.setTextColor(getContext().getColor(R.color.white));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            case NOV:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_june.setTextColor(getContext().getColor(R.color.aluminum));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_july.setTextColor(getContext().getColor(R.color.aluminum));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_aug.setTextColor(getContext().getColor(R.color.aluminum));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_sept.setTextColor(getContext().getColor(R.color.aluminum));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_oct.setTextColor(getContext().getColor(R.color.aluminum));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_nov.setTextColor(getContext().getColor(R.color.white));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            // December is last, so the eleven earlier months are greyed out and only DEC shows as
            // selected.
            case DEC:
                tv_jan.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_jan.setTextColor(getContext().getColor(R.color.aluminum));

                tv_feb.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_feb.setTextColor(getContext().getColor(R.color.aluminum));

                tv_march.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_march.setTextColor(getContext().getColor(R.color.aluminum));

                tv_april.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_april.setTextColor(getContext().getColor(R.color.aluminum));

                tv_may.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_may.setTextColor(getContext().getColor(R.color.aluminum));

                tv_june.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_june.setTextColor(getContext().getColor(R.color.aluminum));

                tv_july.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_july.setTextColor(getContext().getColor(R.color.aluminum));

                tv_aug.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_aug.setTextColor(getContext().getColor(R.color.aluminum));

                tv_sept.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_sept.setTextColor(getContext().getColor(R.color.aluminum));

                tv_oct.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_oct.setTextColor(getContext().getColor(R.color.aluminum));

                tv_nov.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                tv_nov.setTextColor(getContext().getColor(R.color.aluminum));

                tv_dec.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                tv_dec.setTextColor(getContext().getColor(R.color.white));

                setCurrValue(monthsEnum);
                break;

            // Any other value, including DEFAULT, leaves both the styling and the recorded month
            // unchanged.
            default:
                break;
        }

    }


    /**
     * Handles every month label; clickListeners registers this fragment on all twelve of them.
     */
    @Override
    public void onClick(View v) {
        // Maps each view id to its month, for example a tap on tv_sept selects SEP; ids not listed
        // are ignored.
        switch (v.getId()) {
            case R.id.tv_april:
                selectMonths(MonthsEnum.APR);
                break;
            case R.id.tv_aug:
                selectMonths(MonthsEnum.AUG);
                break;
            case R.id.tv_dec:
                selectMonths(MonthsEnum.DEC);
                break;
            case R.id.tv_feb:
                selectMonths(MonthsEnum.FEB);
                break;
            case R.id.tv_jan:
                selectMonths(MonthsEnum.JAN);
                break;
            case R.id.tv_july:
                selectMonths(MonthsEnum.JUL);
                break;
            case R.id.tv_june:
                selectMonths(MonthsEnum.JUN);
                break;
            case R.id.tv_march:
                selectMonths(MonthsEnum.MAR);
                break;
            case R.id.tv_may:
                selectMonths(MonthsEnum.MAY);
                break;
            case R.id.tv_nov:
                selectMonths(MonthsEnum.NOV);
                break;
            case R.id.tv_oct:
                selectMonths(MonthsEnum.OCT);
                break;
            case R.id.tv_sept:
                selectMonths(MonthsEnum.SEP);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after initViews, because it dereferences every month label and tv_continue.
     */
    private void clickListeners() {
        tv_dec.setOnClickListener(this);
        tv_nov.setOnClickListener(this);
        tv_oct.setOnClickListener(this);
        tv_sept.setOnClickListener(this);
        tv_aug.setOnClickListener(this);
        tv_july.setOnClickListener(this);
        tv_june.setOnClickListener(this);
        tv_may.setOnClickListener(this);
        tv_april.setOnClickListener(this);
        tv_march.setOnClickListener(this);
        tv_feb.setOnClickListener(this);
        tv_jan.setOnClickListener(this);
        // Continue always asks the host to advance by one, whether or not a month has been chosen.
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });
    }

    /**
     * Binds every label from the inflated layout; these ids must exist in that layout, or the
     * listener setup that follows fails on null.
     */
    private void initViews(View view) {
        tv_dec = view.findViewById(R.id.tv_dec);
        tv_nov = view.findViewById(R.id.tv_nov);
        tv_oct = view.findViewById(R.id.tv_oct);
        tv_sept = view.findViewById(R.id.tv_sept);
        tv_aug = view.findViewById(R.id.tv_aug);
        tv_july = view.findViewById(R.id.tv_july);
        tv_june = view.findViewById(R.id.tv_june);
        tv_may = view.findViewById(R.id.tv_may);
        tv_april = view.findViewById(R.id.tv_april);
        tv_march = view.findViewById(R.id.tv_march);
        tv_feb = view.findViewById(R.id.tv_feb);
        tv_jan = view.findViewById(R.id.tv_jan);

        tv_current = view.findViewById(R.id.tv_current);
        tv_baseline = view.findViewById(R.id.tv_baseline);
        tv_change = view.findViewById(R.id.tv_change);
        tv_continue = view.findViewById(R.id.tv_continue);
        // Forces Continue to be visible on this part whatever visibility the layout gives it.
        tv_continue.setVisibility(View.VISIBLE);
    }


    /**
     * Turns a baseline assessment into a 0/1 score, or clears it when given null, and then redraws
     * the labels.
     */
    @Override
    public void setBaselineData(Assessment assessment) {
        if (assessment != null) {
            // Any positive reverseMonthResult gives 1, and zero or a negative value gives 0; for
            // example 5 gives 1. The outer max with 0 cannot change a value that is already 0 or
            // 1.
            mBaselineScore = Math.max(assessment.reverseMonthResult > 0 ? 1 : 0, 0);
        } else mBaselineScore = null;
        // Safe before the view exists, because setErrorScoreTexts checks each label for null.
        setErrorScoreTexts();
    }

    /**
     * Decides whether the recorded answer is normal, checking the rules in order; when
     * mCurrentMonth is null, every check is skipped and the result is true.
     */
    @Override
    public boolean isNormalResult() {
        // When both a baseline and a chosen month exist, only this comparison applies: the 0/1
        // baseline must not exceed the month's value.
        if (mBaselineScore != null && mCurrentMonth != null && !mCurrentMonth.equals(MonthsEnum.DEFAULT))
            return mBaselineScore <= mCurrentMonth.getValue();
        if (mCurrentMonth != null) {
            // Without a baseline, an unchosen month counts as abnormal.
            if (mCurrentMonth.equals(MonthsEnum.DEFAULT)) return false;
            // Without a baseline, a month whose value is below the normative limit counts as
            // abnormal; a value at or above the limit falls through to true.
            if (mCurrentMonth.getValue() < NormativeReferenceLimits.monthsInReverse) return false;
        }
        return true;
    }

    /**
     * Writes the tapped month's value into the assessment's reverseMonthResult; if nothing was
     * tapped, DEFAULT's value is written.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Rejects a null month before it can be dereferenced, so this part cannot write an empty
        // result.
        if (mCurrentMonth == null) throw new IllegalStateException();
        assessment.reverseMonthResult = mCurrentMonth.getValue();
    }

    /**
     * Forwards the jump count to the host captured in onAttach; if called before attachment the
     * listener is still null.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Marks the part complete once a real month is chosen, and logs that field each time the check
     * passes.
     */
    @Override
    public void updateCompletionBar() {
        // DEFAULT and null both count as incomplete, so the flag only turns on after selectMonths
        // has recorded a month.
        this.isComplete = mCurrentMonth != null && !mCurrentMonth.equals(MonthsEnum.DEFAULT);

        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * Builds the baseline, current and change strings for the summary, with an em dash for any
     * value not yet known.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String baseline = AssessmentNewActivity1.EM_DASH;
        String current = AssessmentNewActivity1.EM_DASH;
        String change = AssessmentNewActivity1.EM_DASH;
        if (mBaselineScore != null) baseline = String.valueOf(mBaselineScore);
        // Current is shown only when the part is complete, so the initial 0 score appears as an em
        // dash until a month is tapped.
        if (mCurrentScore != null && isComplete) current = String.valueOf(mCurrentScore);
        // Change needs both scores and completion; for example, with baseline 1 and JAN tapped it
        // is "0".
        if (mBaselineScore != null && mCurrentScore != null && isComplete)
            change = String.valueOf(mCurrentScore - mBaselineScore);

        // Returns the three strings in the order baseline, current, change.
        return new SummaryValue(baseline, current, change);
    }
}
