/*
 * Shows five yes/no questions on whether the person knows the current month, date, weekday, year
 * and time, with the correct value printed in red beside each as a hint for the assessor. Saved
 * answers are restored from the current Assessment and counted as a score of YES answers. That
 * score is compared with one taken from an optional baseline Assessment, and
 * populateAssessmentData writes the answers back. Every answer change goes through mOptionsUpdater
 * to updateCompletionBar, which refreshes the score texts and the normal/abnormal label and sets
 * the inherited isComplete flag that getSummaryValue relies on. initViews must fill mOptions
 * before anything else touches the lines.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartCognitiveOrientationFragment extends AssessmentPart {

    /**
     * Passed to fieldLogging once all five questions are answered.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Host activity, captured in onAttach; continueClicked forwards to it.
     */
    private AssessmentPartListener assessmentPartListener;

    private TextView tv_current;
    private TextView tv_change;
    private TextView tv_baseline;
    private TextView tv_continue;
    /**
     * Holds the normal/abnormal label; onCreateView hides it when the assessment type is a
     * baseline type.
     */
    private LinearLayout normal_abnormal_container;

    /**
     * These indices fix each question's slot in mOptions.
     */
    private final int OPTION_CURRENT_MONTH = 0, OPTION_CURRENT_DATE = 1, OPTION_CURRENT_DAY = 2, OPTION_CURRENT_YEAR = 3, OPTION_CURRENT_TIME = 4;
    /**
     * Integer codes stored in the Assessment cog* fields: 1 for a YES answer, 0 for NO.
     * Comparisons use Integer.equals with the autoboxed int, so a stored 1 matches OPTION_YES.
     */
    private final int OPTION_YES = 1, OPTION_NO = 0;
    /**
     * One line per question, sized to the five OPTION_CURRENT_* slots; entries stay null until
     * initViews runs.
     */
    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[5];

    private TextView tv_normal_abnormal;
    /**
     * Kept so isNormalResult can tell whether a baseline was supplied at all.
     */
    private Assessment baselineAssessment;

    /**
     * mCurrentScore is recounted from the lines on every refresh; mBaselineScore stays null when
     * there is no baseline or the baseline answered nothing, which differs from a baseline score
     * of 0.
     */
    private Integer mCurrentScore;
    private Integer mBaselineScore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AssessmentPartListener; otherwise attaching fails at once with a
        // message naming the context, rather than later when continue is pressed.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_cognitive_orientation_questions_frag, container, false);

        // initViews has to run first: the listener loop, addData and the score texts all index
        // into mOptions.
        initViews(view);

        if (AssessmentType.isBaselineType(getAssessment().assessmentTypeID)) {
            normal_abnormal_container.setVisibility(View.GONE);
        }

        for (TwoOptionQuestionLine line : mOptions) {
            // Every answer change runs updateCompletionBar, so the scores and label follow the
            // user's taps.
            line.setChangedListener(mOptionsUpdater);
        }

        addData();

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances the flow by one part through the host listener.
                continueClicked(1);
            }
        });

        setErrorScoreTexts();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the score texts on each resume from the current line values and whatever
        // baseline score setBaselineData last stored.
        setErrorScoreTexts();
    }

    /**
     * Shared by all five lines as their change listener.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    /**
     * The layout must contain all five question ids, since later code dereferences each mOptions
     * slot without a null check.
     */
    private void initViews(View view) {
        tv_current = (TextView) view.findViewById(R.id.tv_current);
        tv_change = (TextView) view.findViewById(R.id.tv_change);
        tv_baseline = (TextView) view.findViewById(R.id.tv_baseline);
        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        normal_abnormal_container = (LinearLayout) view.findViewById(R.id.normal_abnormal_container);
        tv_normal_abnormal = (TextView) view.findViewById(R.id.tv_normal_abnormal);

        mOptions[OPTION_CURRENT_MONTH] = (TwoOptionQuestionLine) view.findViewById(R.id.orientation_question_current_month);
        mOptions[OPTION_CURRENT_DATE] = (TwoOptionQuestionLine) view.findViewById(R.id.orientation_question_current_date);
        mOptions[OPTION_CURRENT_DAY] = (TwoOptionQuestionLine) view.findViewById(R.id.orientation_question_current_day);
        mOptions[OPTION_CURRENT_YEAR] = (TwoOptionQuestionLine) view.findViewById(R.id.orientation_question_current_year);
        mOptions[OPTION_CURRENT_TIME] = (TwoOptionQuestionLine) view.findViewById(R.id.orientation_question_current_time);
    }

    /**
     * Hints come from the device clock in the default locale, once per view creation, and are not
     * refreshed while the view is shown.
     */
    private void addData() {
        SimpleDateFormat formatter;

        // MMMM gives the full month name, e.g. March. Each hint view is cast to RegularTextView to
        // colour it red, so every line's hint widget must be of that type.
        formatter = new SimpleDateFormat("MMMM");
        mOptions[OPTION_CURRENT_MONTH].setHint(formatter.format(new Date()));
        ((RegularTextView) mOptions[OPTION_CURRENT_MONTH].getHint()).setTextColor(Color.RED);

        // dd is the two-digit day of month, e.g. 07.
        formatter = new SimpleDateFormat("dd");
        mOptions[OPTION_CURRENT_DATE].setHint(formatter.format(new Date()));
        ((RegularTextView) mOptions[OPTION_CURRENT_DATE].getHint()).setTextColor(Color.RED);

        // EEEE is the full weekday name, e.g. Tuesday.
        formatter = new SimpleDateFormat("EEEE");
        mOptions[OPTION_CURRENT_DAY].setHint(formatter.format(new Date()));
        ((RegularTextView) mOptions[OPTION_CURRENT_DAY].getHint()).setTextColor(Color.RED);

        formatter = new SimpleDateFormat("yyyy");
        mOptions[OPTION_CURRENT_YEAR].setHint(formatter.format(new Date()));
        ((RegularTextView) mOptions[OPTION_CURRENT_YEAR].getHint()).setTextColor(Color.RED);

        // hh is the 12-hour clock with no AM/PM marker, so 14:05 shows as 02:05.
        formatter = new SimpleDateFormat("hh:mm");
        mOptions[OPTION_CURRENT_TIME].setHint(formatter.format(new Date()));
        ((RegularTextView) mOptions[OPTION_CURRENT_TIME].getHint()).setTextColor(Color.RED);

        // A stored 1 selects YES and 0 selects NO; null or any other code leaves that line as it
        // was, so a fresh assessment starts blank.
        if (getAssessment() != null) {
            if (getAssessment().cogMonth != null) {
                if (getAssessment().cogMonth.equals(OPTION_YES)) {
                    mOptions[OPTION_CURRENT_MONTH].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else if (getAssessment().cogMonth.equals(OPTION_NO)) {
                    mOptions[OPTION_CURRENT_MONTH].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().cogDate != null) {
                if (getAssessment().cogDate.equals(OPTION_YES)) {
                    mOptions[OPTION_CURRENT_DATE].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else if (getAssessment().cogDate.equals(OPTION_NO)) {
                    mOptions[OPTION_CURRENT_DATE].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().cogDay != null) {
                if (getAssessment().cogDay.equals(OPTION_YES)) {
                    mOptions[OPTION_CURRENT_DAY].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else if (getAssessment().cogDay.equals(OPTION_NO)) {
                    mOptions[OPTION_CURRENT_DAY].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().cogYear != null) {
                if (getAssessment().cogYear.equals(OPTION_YES)) {
                    mOptions[OPTION_CURRENT_YEAR].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else if (getAssessment().cogYear.equals(OPTION_NO)) {
                    mOptions[OPTION_CURRENT_YEAR].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().cogTime != null) {
                if (getAssessment().cogTime.equals(OPTION_YES)) {
                    mOptions[OPTION_CURRENT_TIME].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else if (getAssessment().cogTime.equals(OPTION_NO)) {
                    mOptions[OPTION_CURRENT_TIME].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
        }

        setErrorScoreTexts();
    }

    /**
     * Counts YES answers from zero on each call, e.g. YES, YES, NO, YES, unanswered gives 3. It
     * then formats the current, baseline and change texts, and baseline and change fall back to
     * plain labels while mBaselineScore is null. The null checks let it run before onCreateView
     * has created the views.
     */
    private void setErrorScoreTexts() {
        mCurrentScore = 0;

        for (TwoOptionQuestionLine line : mOptions) {
            if (line != null && line.value().equals(TwoOptionQuestionLine.Option.YES)) {
                mCurrentScore++;
            }
        }

        if (tv_current != null) {
            if (mCurrentScore != null) {
                tv_current.setText(String.format(getString(R.string.current_score_dynamic), mCurrentScore));
            } else {
                tv_current.setText(getString(R.string.current_score));
            }
        }

        if (tv_baseline != null) {
            if (mBaselineScore != null) {
                tv_baseline.setText(String.format(getString(R.string.baseline_score_dynamic), mBaselineScore));
            } else {
                tv_baseline.setText(getString(R.string.baseline_score));
            }
        }

        if (tv_change != null) {
            // Change is current minus baseline, so current 3 against baseline 5 shows -2.
            if (mBaselineScore != null && mCurrentScore != null)
                tv_change.setText(String.format(getString(R.string.change_score_dynamic), mCurrentScore - mBaselineScore));
            else
                tv_change.setText(getString(R.string.change_score));
        }
    }

    /**
     * Scores the baseline the same way as the current answers, counting fields equal to 1, e.g.
     * month 1, date 1, day 0, year 1, time null gives 3. If the baseline is null or all five
     * fields are null the score becomes null rather than 0, which blanks the baseline and change
     * texts.
     */
    @Override
    public void setBaselineData(Assessment newBaselineAssessment) {
        baselineAssessment = newBaselineAssessment;
        if (newBaselineAssessment != null) {
            int score = 0;

            if (newBaselineAssessment.cogMonth != null && newBaselineAssessment.cogMonth.equals(OPTION_YES)) score += 1;
            if (baselineAssessment.cogDate != null && baselineAssessment.cogDate.equals(OPTION_YES)) score += 1;
            if (baselineAssessment.cogDay != null && baselineAssessment.cogDay.equals(OPTION_YES)) score += 1;
            if (baselineAssessment.cogYear != null && baselineAssessment.cogYear.equals(OPTION_YES)) score += 1;
            if (baselineAssessment.cogTime != null && baselineAssessment.cogTime.equals(OPTION_YES)) score += 1;
            boolean anySet = baselineAssessment.cogMonth != null || baselineAssessment.cogDate != null
                    || baselineAssessment.cogDay != null || baselineAssessment.cogYear != null
                    || baselineAssessment.cogTime != null;

            mBaselineScore = anySet ? score : null;

        } else {
            mBaselineScore = null;
        }
        setErrorScoreTexts();
    }

    /**
     * Scores the stored Assessment fields, not the on-screen lines, so it sees answers only after
     * populateAssessmentData has copied them. With a baseline, the result is normal when the score
     * is at least the baseline score (4 against 4 is normal, 3 against 4 is not), and abnormal if
     * the baseline had no answers. Without a baseline, only a full 5 counts as normal.
     */
    @Override
    public boolean isNormalResult() {
        int score = 0;

        if (getAssessment().cogMonth != null && getAssessment().cogMonth.equals(OPTION_YES)) score += 1;
        if (getAssessment().cogDate != null && getAssessment().cogDate.equals(OPTION_YES)) score += 1;
        if (getAssessment().cogDay != null && getAssessment().cogDay.equals(OPTION_YES)) score += 1;
        if (getAssessment().cogYear != null && getAssessment().cogYear.equals(OPTION_YES)) score += 1;
        if (getAssessment().cogTime != null && getAssessment().cogTime.equals(OPTION_YES)) score += 1;

        if (baselineAssessment != null) {
            return !(mBaselineScore == null || score < mBaselineScore);
        } else {
            return score > 4;
        }

    }

    /**
     * Copies only answered lines into the Assessment, so an unanswered question keeps whatever
     * value the field already had.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        if (mOptions[OPTION_CURRENT_MONTH].completed()) {
            assessment.cogMonth = mOptions[OPTION_CURRENT_MONTH].toInt();
        }
        if (mOptions[OPTION_CURRENT_DATE].completed()) {
            assessment.cogDate = mOptions[OPTION_CURRENT_DATE].toInt();
        }
        if (mOptions[OPTION_CURRENT_DAY].completed()) {
            assessment.cogDay = mOptions[OPTION_CURRENT_DAY].toInt();
        }
        if (mOptions[OPTION_CURRENT_YEAR].completed()) {
            assessment.cogYear = mOptions[OPTION_CURRENT_YEAR].toInt();
        }
        if (mOptions[OPTION_CURRENT_TIME].completed()) {
            assessment.cogTime = mOptions[OPTION_CURRENT_TIME].toInt();
        }
    }

    /**
     * Passes the jump count straight to the host listener.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Recomputes isComplete and the label from the five lines. Any answered NO marks the label
     * abnormal at once, even while others are unanswered, and NORMAL is set only when all five are
     * answered YES. If some are unanswered and none is NO, the label keeps whatever it last
     * showed.
     */
    @Override
    public void updateCompletionBar() {
        // Starts true and is cleared by any unanswered line; the inherited flag also gates
        // getSummaryValue.
        isComplete = true;
        if (mOptions != null) {
            if (mOptions[OPTION_CURRENT_MONTH] != null) {
                if (mOptions[OPTION_CURRENT_MONTH].completed()) {
                    if (mOptions[OPTION_CURRENT_MONTH].value().equals(TwoOptionQuestionLine.Option.NO)) {
                        setNormalAbnormalText(NormalAbnormal.ABNORMAL);
                    }
                    setErrorScoreTexts();
                } else {
                    isComplete = false;
                }
                if (mOptions[OPTION_CURRENT_DATE].completed()) {
                    if (mOptions[OPTION_CURRENT_DATE].value().equals(TwoOptionQuestionLine.Option.NO)) {
                        setNormalAbnormalText(NormalAbnormal.ABNORMAL);
                    }
                    setErrorScoreTexts();
                } else {
                    isComplete = false;
                }
                if (mOptions[OPTION_CURRENT_DAY].completed()) {
                    if (mOptions[OPTION_CURRENT_DAY].value().equals(TwoOptionQuestionLine.Option.NO)) {
                        setNormalAbnormalText(NormalAbnormal.ABNORMAL);
                    }
                    setErrorScoreTexts();
                } else {
                    isComplete = false;
                }
                if (mOptions[OPTION_CURRENT_YEAR].completed()) {
                    if (mOptions[OPTION_CURRENT_YEAR].value().equals(TwoOptionQuestionLine.Option.NO)) {
                        setNormalAbnormalText(NormalAbnormal.ABNORMAL);
                    }
                    setErrorScoreTexts();
                } else {
                    isComplete = false;
                }
                if (mOptions[OPTION_CURRENT_TIME].completed()) {
                    if (mOptions[OPTION_CURRENT_TIME].value().equals(TwoOptionQuestionLine.Option.NO)) {
                        setNormalAbnormalText(NormalAbnormal.ABNORMAL);
                    }
                    setErrorScoreTexts();
                } else {
                    isComplete = false;
                }
                // Stops before the NORMAL check and the logging while any question is still open.
                if (!isComplete) return;
                if (mOptions[OPTION_CURRENT_MONTH].value().equals(TwoOptionQuestionLine.Option.YES) &&
                        mOptions[OPTION_CURRENT_DATE].value().equals(TwoOptionQuestionLine.Option.YES) &&
                        mOptions[OPTION_CURRENT_DAY].value().equals(TwoOptionQuestionLine.Option.YES) &&
                        mOptions[OPTION_CURRENT_YEAR].value().equals(TwoOptionQuestionLine.Option.YES) &&
                        mOptions[OPTION_CURRENT_TIME].value().equals(TwoOptionQuestionLine.Option.YES)) {
                    setNormalAbnormalText(NormalAbnormal.NORMAL);
                }
                if (isComplete) {
                    fieldLogging(TAG);
                }
            }

        }
    }

    /**
     * ABNORMAL gets the bg_red background and anything else bg_iron; the drawable is loaded with a
     * null theme.
     */
    private void setNormalAbnormalText(NormalAbnormal normalAbnormal) {
        if (normalAbnormal.equals(NormalAbnormal.ABNORMAL)) {
            tv_normal_abnormal.setText(R.string.generic_option_abnormal);
            tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_red, null));
        } else {
            tv_normal_abnormal.setText(R.string.generic_option_normal);
            tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_iron, null));
        }
    }

    /**
     * Uses an em dash for unknown cells. The baseline shows whenever a baseline score exists, but
     * current and change only once every question is answered, e.g. baseline 5 with a complete
     * current 4 gives 5, 4, -1.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String baseline = AssessmentNewActivity1.EM_DASH;
        String current = AssessmentNewActivity1.EM_DASH;
        String change = AssessmentNewActivity1.EM_DASH;

        if (mBaselineScore != null) {
            baseline = String.valueOf(mBaselineScore);
        }
        if (mCurrentScore != null&&isComplete) {
            current = String.valueOf(mCurrentScore);
        }
        if (mBaselineScore != null && mCurrentScore != null&&isComplete) {
            change = String.valueOf(mCurrentScore - mBaselineScore);
        }
        return new SummaryValue(baseline, current, change);
    }

}
