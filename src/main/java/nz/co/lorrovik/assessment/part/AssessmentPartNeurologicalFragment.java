/*
 * Shows a neurological screen with three yes/no questions, plus two read-only results (finger-nose
 * and tandem gait) taken from the assessment, and a Normal/Abnormal badge. onCreateView and
 * onResume both find the views, load the two earlier results through addData, and register the
 * Continue click. Each answer change runs updateCompletionBar, which sets isComplete and
 * normalResult and redraws the badge. populateAssessmentData writes the answers and normalResult
 * into the assessment. isNormalResult and getSummaryValue score the stored fields rather than the
 * widgets, so answers only count once they have been written into the assessment.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartNeurologicalFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;
    private TextView               tv_normal_abnormal, tv_continue, tv_cervial_spine_result, tv_finger_nose_result, tv_tandem_gait_result;
    private LinearLayout           normal_abnormal_container;
    private final int              NECK_PAIN_FREE_PASSIVE_MOVEMENT = 0;
    private final int              OPTION_READ_ALOUD = 1;
    private final int              OPTION_CHECK_DOUBLE_VISION = 2;
    /**
     * This value is an Integer, so addData compares it with equals against the boxed
     * noseTestResult.
     */
    private final Integer NOSE_TEST_RESULT_SUCCESS = 1;
    private View mView;
    /**
     * These two flags are derived in addData from the assessment's earlier test results.
     * normalResult starts true and is recalculated in updateCompletionBar.
     */
    private boolean noseTestPassed           = false;
    private boolean tandemGaitSucceeded 	 = false;
    private boolean normalResult             = true;

    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[3];
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch ( ClassCastException e )
        {
            throw new ClassCastException( context.toString() + " must implement AssessmentPartListener" );
        }
    }

    /**
     * On resume this finds the views again in the view inflated by onCreateView and reloads the
     * nose and gait results from the assessment. It then recomputes the badge, so the screen
     * follows the assessment's current values each time the fragment returns.
     */
    @Override
    public void onResume(){
        super.onResume();
        initViews(mView);
        addData();
        updateCompletionBar();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView( inflater, container, savedInstanceState);

        mView = inflater.inflate( R.layout.asx_part_neurological_frag, container, false );
        initViews(mView);

        // Baseline-type assessments hide the Normal/Abnormal box, although updateCompletionBar
        // still sets its text.
        if(AssessmentType.isBaselineType(getAssessment().assessmentTypeID)){
            normal_abnormal_container.setVisibility(View.GONE);
        }

        // Change listeners are registered only here; onResume finds the same widgets again from
        // mView, so they keep these listeners.
        for (TwoOptionQuestionLine option: mOptions) {
           option.setChangedListener(mOptionsUpdater);
        }
        addData();


        return mView;
    }

    private void initViews( View layout)
    {
        tv_cervial_spine_result = (TextView) layout.findViewById( R.id.neurological_screen_cervical_spine_result);
        tv_finger_nose_result = (TextView) layout.findViewById( R.id.neurological_screen_finger_nose_result);
        tv_tandem_gait_result = (TextView) layout.findViewById( R.id.neurological_screen_tandem_gait_result);
        tv_continue = (TextView) layout.findViewById( R.id.tv_continue);
        normal_abnormal_container = (LinearLayout) layout.findViewById( R.id.normal_abnormal_container);
        tv_normal_abnormal     = (TextView) layout.findViewById( R.id.tv_normal_abnormal);
        mOptions[NECK_PAIN_FREE_PASSIVE_MOVEMENT] = (TwoOptionQuestionLine) layout.findViewById( R.id.neurological_screen_cervical_spine);
        mOptions[OPTION_READ_ALOUD] = (TwoOptionQuestionLine) layout.findViewById( R.id.neurological_screen_read_aloud);
        mOptions[OPTION_CHECK_DOUBLE_VISION] = (TwoOptionQuestionLine) layout.findViewById( R.id.neurological_screen_without_double_vision);

        tv_continue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                continueClicked(1);
            }
        });
    }

    private void addData()
    {
        // Only a result equal to 1 counts as passed; a null or any other number shows No.
        if (getAssessment().noseTestResult != null && getAssessment().noseTestResult.equals(NOSE_TEST_RESULT_SUCCESS))
        {
            noseTestPassed = true;
            tv_finger_nose_result.setText(R.string.generic_option_yes);
        }
        else {
            noseTestPassed = false;
            tv_finger_nose_result.setText(R.string.generic_option_no);
        }

        // The gait flag changes only when the field is non-null, so a null keeps the previous
        // value, which starts false.
        if(getAssessment().balanceGaitSucceeded != null){
            if (getAssessment().balanceGaitSucceeded) {
                tandemGaitSucceeded = true;
            } else {
                tandemGaitSucceeded = false;
            }
        }
        if(tandemGaitSucceeded) {
            tv_tandem_gait_result.setText(R.string.generic_option_yes);
        }
        else{
            tv_tandem_gait_result.setText(R.string.generic_option_no);
        }
    }
    private void setNormalAbnormalText(NormalAbnormal normalAbnormal)
    {
        // ABNORMAL gets a red background, and anything else shows Normal on the iron background.
        if ( normalAbnormal.equals( NormalAbnormal.ABNORMAL))
        {
            tv_normal_abnormal.setText( R.string.generic_option_abnormal);
            tv_normal_abnormal.setBackground( getResources().getDrawable( R.drawable.bg_red, null));
        }
        else
        {
            tv_normal_abnormal.setText( R.string.generic_option_normal);
            tv_normal_abnormal.setBackground( getResources().getDrawable( R.drawable.bg_iron, null));
        }
    }

    @Override
    public boolean isNormalResult(){
        // This counts five checks: three stored answers (null counts as not normal) and the two
        // flags. For example, three true answers with nose passed and gait failed give 4, which
        // returns false.
        int normalCount = 0;
        if (getAssessment().neuroPatientCanReadAloudAndFollowInstructions != null)
        {
            normalCount += getAssessment().neuroPatientCanReadAloudAndFollowInstructions ? 1 : 0;
        }
        if (getAssessment().neuroPatientCanLookSideToSideUpAndDown != null)
        {
            normalCount += getAssessment().neuroPatientCanLookSideToSideUpAndDown ? 1 : 0;
        }
        if (getAssessment().neckExamPainFreeCervicalSpineMovement != null)
        {
            normalCount += getAssessment().neckExamPainFreeCervicalSpineMovement ? 1 : 0;
        }

        normalCount += tandemGaitSucceeded ? 1 : 0;
        normalCount += noseTestPassed ? 1 : 0;

        return normalCount == 5;
    }

    @Override
    public void populateAssessmentData( Assessment assessment)
    {
        // Each answered question is written through toBoolean, and an unanswered one leaves its
        // field untouched. neuroScreenNormal is always overwritten with the last value that
        // updateCompletionBar computed.
        if (mOptions[NECK_PAIN_FREE_PASSIVE_MOVEMENT].completed()) assessment.neckExamPainFreeCervicalSpineMovement = mOptions[NECK_PAIN_FREE_PASSIVE_MOVEMENT].toBoolean();
        if (mOptions[OPTION_READ_ALOUD].completed()) assessment.neuroPatientCanReadAloudAndFollowInstructions  = mOptions[OPTION_READ_ALOUD].toBoolean();
        if (mOptions[OPTION_CHECK_DOUBLE_VISION].completed()) assessment.neuroPatientCanLookSideToSideUpAndDown  = mOptions[OPTION_CHECK_DOUBLE_VISION].toBoolean();

        assessment.neuroScreenNormal = normalResult;

    }

    @Override
    protected void continueClicked(Integer numberToJump)
    {
        assessmentPartListener.onContinueClicked(numberToJump);
    }


    @Override
    public void updateCompletionBar()
    {
        // Each unanswered question clears isComplete, and each NO answer, or a failed nose or gait
        // result, clears normalResult. normalResult becomes true again only when all five are
        // positive, so unanswered questions leave it as it was. For example, at first open with
        // nothing answered and both tests passed, it stays at its initial true and the badge shows
        // Normal.
        isComplete = true;

        if (mOptions[OPTION_READ_ALOUD].completed()) {
            if (mOptions[OPTION_READ_ALOUD].value().equals(TwoOptionQuestionLine.Option.NO)) normalResult = false;
        } else {
            isComplete = false;
        }

        if (mOptions[OPTION_CHECK_DOUBLE_VISION].completed()) {
            if (mOptions[OPTION_CHECK_DOUBLE_VISION].value().equals(TwoOptionQuestionLine.Option.NO)) normalResult = false;
        } else {
            isComplete = false;
        }

        if (mOptions[NECK_PAIN_FREE_PASSIVE_MOVEMENT].completed()) {
            if (mOptions[NECK_PAIN_FREE_PASSIVE_MOVEMENT].value().equals(TwoOptionQuestionLine.Option.NO)) normalResult = false;
        } else {
            isComplete = false;
        }

        if(!noseTestPassed || !tandemGaitSucceeded){
            normalResult = false;
        }

        // Unanswered options have no value yet, so compare from the constant side
        if (TwoOptionQuestionLine.Option.YES.equals(mOptions[OPTION_READ_ALOUD].value()) &&
                TwoOptionQuestionLine.Option.YES.equals(mOptions[OPTION_CHECK_DOUBLE_VISION].value()) &&
                TwoOptionQuestionLine.Option.YES.equals(mOptions[NECK_PAIN_FREE_PASSIVE_MOVEMENT].value()) &&
                noseTestPassed &&
                tandemGaitSucceeded) {
            normalResult = true;
        }

        // The badge is redrawn on every call, even while the part is incomplete.
        if(normalResult){
            setNormalAbnormalText(NormalAbnormal.NORMAL);
        }
        else{
            setNormalAbnormalText(NormalAbnormal.ABNORMAL);

        }
        // Field logging happens only after all three questions are answered.
        if (!isComplete)
        {
            return;
        }
        if ( isComplete )
        {
            fieldLogging(TAG);
        }
    }


    @Override
    public SummaryValue getSummaryValue() {
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String newValue = AssessmentNewActivity1.EM_DASH;
        String diffValue= AssessmentNewActivity1.EM_DASH;
        Assessment baseline = getBaselineAssessment();
        Assessment current = getAssessment();
        Integer baselineScore = null;
        Integer newScore = null;
        // A baseline score exists only when all five baseline fields are present, and any positive
        // noseTestResult counts as a pass. For example, a baseline of 4 against a current score of
        // 5 gives a difference of "1".
        if(baseline!=null && baseline.neckExamPainFreeCervicalSpineMovement != null && baseline.noseTestResult !=null &&
                baseline.balanceGaitSucceeded !=null && baseline.neuroPatientCanReadAloudAndFollowInstructions !=null &&
                baseline.neuroPatientCanLookSideToSideUpAndDown !=null){
            baselineScore = 0;
            baselineScore += baseline.neckExamPainFreeCervicalSpineMovement ?1:0;
            baselineScore += baseline.noseTestResult > 0 ?1:0;
            baselineScore += baseline.balanceGaitSucceeded ?1:0;
            baselineScore += baseline.neuroPatientCanReadAloudAndFollowInstructions ?1:0;
            baselineScore += baseline.neuroPatientCanLookSideToSideUpAndDown ?1:0;
            baselineValue = String.valueOf(baselineScore);
        }
        // The current score also needs all five fields stored, so a complete part whose answers
        // were never written into the assessment still shows a dash.
        if(isComplete){
            if(current != null && current.neckExamPainFreeCervicalSpineMovement != null && current.noseTestResult !=null &&
                    current.balanceGaitSucceeded !=null && current.neuroPatientCanReadAloudAndFollowInstructions !=null &&
                    current.neuroPatientCanLookSideToSideUpAndDown !=null){
                newScore = 0;
                newScore += current.neckExamPainFreeCervicalSpineMovement ?1:0;
                newScore += current.noseTestResult > 0 ?1:0;
                newScore += current.balanceGaitSucceeded ?1:0;
                newScore += current.neuroPatientCanReadAloudAndFollowInstructions ?1:0;
                newScore += current.neuroPatientCanLookSideToSideUpAndDown ?1:0;
                newValue = String.valueOf(newScore);
            }
            if(baselineScore!=null && newScore !=null){
                diffValue = String.valueOf(newScore-baselineScore);
            }
        }

        return new AssessmentPart.SummaryValue(baselineValue,newValue,diffValue);

    }
}
