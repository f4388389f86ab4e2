/*
 * Runs the finger-to-nose step of an assessment. Two two-option questions record which arm was
 * tested and whether the task was completed, and the completion answer sets a current score of 1
 * (yes) or 0 (no). Every answer change runs mOptionsUpdater, which recomputes that score, redraws
 * the baseline/current/change texts and calls updateCompletionBar to re-evaluate completion and
 * the normal/abnormal label. setBaselineData provides the baseline score the texts compare
 * against, and populateAssessmentData writes the answers into an Assessment. getSummaryValue reads
 * only the stored assessments, not the on-screen fields.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.Side;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartFingerToNoseFragment extends AssessmentPart {

    /**
     * Passed to fieldLogging once both questions are answered.
     */
    private String TAG = this.getClass().getSimpleName();

    private RelativeLayout container_bottom;

    private TextView tv_baseline;
    private TextView tv_current;
    private TextView tv_change;

    private LinearLayout normal_abnormal_container;
    private TextView tv_normal_abnormal;

    private AssessmentPartListener assessmentPartListener;

    /**
     * Null means no answer yet, and setErrorScoreTexts then shows the plain label instead of a
     * number.
     */
    private Integer mCurrentScore;
    private Integer mBaselineScore;

    /**
     * These two indices fix the slot of each question in mOptions, and onCreateView fills the
     * slots.
     */
    private final int OPTION_ARM_TESTED = 0;
    private final int OPTION_PASS_FAIL = 1;

    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[2];

    //region ================================================ Lifecycle ==============================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement AssessmentPartListener fails here at attach time with
            // a clearer message, not later on the first continue click.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_finger_to_nose_frag, container, false);

        // Must run before the baseline check below, because that check uses
        // normal_abnormal_container, which initViews assigns.
        initViews(rootView);

        // if it's a baseline session - hide the Normal/Abnormal text
        if (AssessmentType.isBaselineType(getAssessment().assessmentTypeID)) {
            normal_abnormal_container.setVisibility(View.GONE);
        }

        mOptions[OPTION_ARM_TESTED] = rootView.findViewById(R.id.nose_test_which_arm);
        mOptions[OPTION_PASS_FAIL] = rootView.findViewById(R.id.nose_test_task_completed);

        // Both lookups above must find their widgets, or this loop throws on a null line.
        for (TwoOptionQuestionLine line : mOptions) {
            line.setChangedListener(mOptionsUpdater);
        }

        // Draws the initial texts, including a baseline score if setBaselineData ran before the
        // view was created.
        setErrorScoreTexts();

        container_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setBaselineData does not redraw the texts itself, so they are refreshed here when the
        // fragment resumes.
        setErrorScoreTexts();
    }

    //endregion

    //region ================================================ PRIVATE ================================================

    private void setNormalAbnormalText(NormalAbnormal normalAbnormal) {
        // Any value other than ABNORMAL falls through to the normal text on the iron background.
        if (normalAbnormal.equals(NormalAbnormal.ABNORMAL)) {
            tv_normal_abnormal.setText(R.string.generic_option_abnormal);
            tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_red, null));
        } else{
            tv_normal_abnormal.setText(R.string.generic_option_normal);
            tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_iron, null));
        }
    }

    private void setErrorScoreTexts() {

        // Each text view is null-checked, so a text view that was not found is skipped instead of
        // throwing.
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
        if (tv_change != null) {
            // The change is current minus baseline. For example, current 0 and baseline 1 format
            // -1 into change_score_dynamic.
            if (mBaselineScore != null && mCurrentScore != null)
                tv_change.setText(String.format(getString(R.string.change_score_dynamic), mCurrentScore - mBaselineScore));
            else
                tv_change.setText(getString(R.string.change_score));
        }
    }

    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            // update current score
            if (mOptions[OPTION_PASS_FAIL].value().equals(TwoOptionQuestionLine.Option.NO)) {
                mCurrentScore = 0;
            } else if (mOptions[OPTION_PASS_FAIL].value().equals(TwoOptionQuestionLine.Option.YES)) {
                mCurrentScore = 1;
            }

            // update scores details text
            setErrorScoreTexts();

            // update the completion bar
            updateCompletionBar();
        }
    };

    private void initViews(View rootView) {
        container_bottom = rootView.findViewById(R.id.container_bottom);

        tv_baseline = rootView.findViewById(R.id.tv_baseline);
        tv_current = rootView.findViewById(R.id.tv_current);
        tv_change = rootView.findViewById(R.id.tv_change);

        normal_abnormal_container = rootView.findViewById(R.id.normal_abnormal_container);
        tv_normal_abnormal = rootView.findViewById(R.id.tv_normal_abnormal);

    }

    //endregion

    //region ================================================ AssessmentPart Impl ================================================

    public void setBaselineData(Assessment baseline) {
        // A baseline without noseTestResult keeps the earlier mBaselineScore. Only a null baseline
        // clears it.
        if (baseline != null) {
            if (baseline.noseTestResult != null) {
                mBaselineScore = baseline.noseTestResult;
            }
        } else {
            mBaselineScore = null;
        }
    }

    public void populateAssessmentData(Assessment data) {
        if (mOptions != null) {
            // Only toInt() == 1 maps to LEFT, and any other result is stored as RIGHT. The result
            // likewise becomes 1 only for toInt() == 1 and 0 otherwise.
            Side side = mOptions[OPTION_ARM_TESTED].toInt() == 1? Side.LEFT : Side.RIGHT;
            data.noseTestArmSideID = side.getJsonId();

            data.noseTestResult = mOptions[OPTION_PASS_FAIL].toInt() == 1? 1 : 0;
        }
    }

    protected void continueClicked(Integer index) {
        assessmentPartListener.onContinueClicked(index);
    }

    public void updateCompletionBar() {
        // Completion needs both questions answered. A NO answer shows ABNORMAL at once, even if
        // the arm is still unanswered, while NORMAL is set only after the early return is passed
        // with a YES answer.
        isComplete = true;

        if (mOptions[OPTION_PASS_FAIL].completed()) {
            if (mOptions[OPTION_PASS_FAIL].value().equals(TwoOptionQuestionLine.Option.NO)) {
                setNormalAbnormalText(NormalAbnormal.ABNORMAL);
            }
        } else {
            isComplete = false;
        }

        if (! mOptions[OPTION_ARM_TESTED].completed()) {
            isComplete = false;
        }

        if (! isComplete) {
            return;
        }

        if (mOptions[OPTION_ARM_TESTED].completed() && mOptions[OPTION_PASS_FAIL].value().equals(TwoOptionQuestionLine.Option.YES)) {
            setNormalAbnormalText(NormalAbnormal.NORMAL);
        }

        if (isComplete) fieldLogging(TAG);
    }

    //endregion

    @Override
    public SummaryValue getSummaryValue() {
        // Each field stays an em dash unless a score can be derived below.
        String baselineString = AssessmentNewActivity1.EM_DASH;
        String currentString = AssessmentNewActivity1.EM_DASH;
        String changeString = AssessmentNewActivity1.EM_DASH;

        Integer baselineScore = null;
        Integer currentScore = null;

        Assessment baseline = getBaselineAssessment();
        Assessment current = getAssessment();

        if (baseline != null) {
            if (baseline.noseTestResult != null) {
                baselineScore = 0;

                // Any positive stored result counts as 1, and zero or negative counts as 0. For
                // example, baseline 1 and current 0 give the change "-1".
                baselineScore += baseline.noseTestResult > 0? 1 : 0;

                baselineString = String.valueOf(baselineScore);
            }
        }

        // The baseline string is filled whether or not the part is complete, but the current and
        // change strings only when it is.
        if (isComplete) {
            if (current != null) {
                if (current.noseTestResult != null) {
                    currentScore = 0;

                    currentScore += current.noseTestResult > 0? 1 : 0;

                    currentString = String.valueOf(currentScore);
                }
            }

            if (baselineScore != null && currentScore != null) {
                changeString = String.valueOf(currentScore - baselineScore);
            }
        }

        return new SummaryValue(baselineString, currentString, changeString);
    }
}
