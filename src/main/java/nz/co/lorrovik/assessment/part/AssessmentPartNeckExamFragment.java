/*
 * Shows a neck examination screen with three yes/no questions and a free-text comment, and copies
 * the answers into the shared Assessment. The host context must implement AssessmentPartListener,
 * which onAttach checks, and the Continue view passes it a jump of 1. Every answer change runs
 * updateCompletionBar, which sets the inherited isComplete flag. getSummaryValue then uses that
 * flag to decide whether to score the current assessment against the baseline one.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartNeckExamFragment extends AssessmentPart
{

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener          assessmentPartListener;
    private TextView tv_continue;
    private TextView tv_comments;

    /**
     * These constants index mOptions, so each question keeps the same slot between initViews,
     * updateCompletionBar and the read-back in populateAssessmentData.
     */
    private final int NECK_PAIN_FREE_AT_REST      = 0;
    private final int NECK_PAIN_FREE_WHEN_ACTIVE  = 1;
    private final int NECK_NORMAL_LIMB            = 2;

    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[3];
    /**
     * One Runnable is shared by all three question widgets, so any answer change re-checks
     * completion for the whole part.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    private Assessment mAssessment;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that does not implement the listener fails here at attach, with a message
            // naming the context, rather than at the first Continue click.
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch ( ClassCastException e )
        {
            throw new ClassCastException( context.toString() + " must implement AssessmentPartListener" );
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView( inflater, container, savedInstanceState);
        // The Assessment is fetched from the application here, and populateAssessmentData later
        // writes the answers into this cached object.
        mAssessment = MainApplication.getAssessment();

        View layout = inflater.inflate( R.layout.asx_part_neck_exam_frag, container, false );
        initViews( layout);

        tv_continue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                continueClicked(1);
            }
        });

        return layout;
    }

    private void initViews( View layout)
    {
        mOptions[NECK_PAIN_FREE_AT_REST     ] = (TwoOptionQuestionLine) layout.findViewById( R.id.assessment_neck_que_2);
        mOptions[NECK_PAIN_FREE_WHEN_ACTIVE ] = (TwoOptionQuestionLine) layout.findViewById( R.id.assessment_neck_que_3);
        mOptions[NECK_NORMAL_LIMB           ] = (TwoOptionQuestionLine) layout.findViewById( R.id.assessment_neck_que_4);
        // Listeners are set only after all three slots are filled; a view id missing from the
        // layout would leave a null slot and throw here.
        for (TwoOptionQuestionLine option: mOptions) {
            option.setChangedListener(mOptionsUpdater);
        }
        tv_comments = (TextView) layout.findViewById( R.id.tv_comments_content);
        tv_continue = (TextView) layout.findViewById( R.id.tv_continue);

    }


    @Override
    public void populateAssessmentData( Assessment assessment)
    {
        // The comment text is copied every time, but each yes/no field is written only once
        // answered, so an unanswered question leaves the stored value as it was; YES becomes true
        // and any other option false.
        mAssessment.neckExamComment = tv_comments.getText().toString();
        if (mOptions[NECK_PAIN_FREE_AT_REST].value() != null) mAssessment.neckExamPainFreeAtRest       = (mOptions[NECK_PAIN_FREE_AT_REST].value() == TwoOptionQuestionLine.Option.YES);
        if (mOptions[NECK_PAIN_FREE_WHEN_ACTIVE].value() != null) mAssessment.neckExamPainFreeMovement     = (mOptions[NECK_PAIN_FREE_WHEN_ACTIVE].value() == TwoOptionQuestionLine.Option.YES);
        if (mOptions[NECK_NORMAL_LIMB].value() != null) mAssessment.neckExamLimbStrengthAndSensationNormal   = (mOptions[NECK_NORMAL_LIMB].value() == TwoOptionQuestionLine.Option.YES);
    }


    @Override
    protected void continueClicked(Integer numberToJump)
    {
        assessmentPartListener.onContinueClicked(numberToJump);
    }


    @Override
    public void updateCompletionBar()
    {
        // isComplete starts true and any unanswered question clears it, so fieldLogging runs only
        // once all three questions have answers.
        isComplete = true;
        for (TwoOptionQuestionLine option: mOptions) {
            if (!option.completed()) { isComplete = false; }
        }

        if ( !isComplete )
        {
            return;
        }
        fieldLogging(TAG);
    }


    @Override
    public AssessmentPart.SummaryValue getSummaryValue(){
        // Each of the three values stays EM_DASH unless a score can be computed for it.
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String newValue = AssessmentNewActivity1.EM_DASH;
        String diffValue= AssessmentNewActivity1.EM_DASH;
        Assessment baseline = getBaselineAssessment();
        Assessment current = getAssessment();
        Integer baselineScore = null;
        Integer newScore = null;
        if(baseline!=null){
            // The baseline score counts true answers, with null counting as 0: for example true,
            // null and false give 1.
            baselineScore = 0;
            baselineScore += baseline.neckExamPainFreeAtRest !=null && baseline.neckExamPainFreeAtRest?1:0;
            baselineScore += baseline.neckExamPainFreeMovement !=null && baseline.neckExamPainFreeMovement?1:0;
            baselineScore += baseline.neckExamLimbStrengthAndSensationNormal !=null && baseline.neckExamLimbStrengthAndSensationNormal?1:0;
            baselineValue = String.valueOf(baselineScore);
        }
        // The current score and the difference are computed only when the part is complete; the
        // difference is new minus baseline, so new 3 against baseline 1 gives "2", and it stays a
        // dash if either score is missing.
        if(isComplete){
            if(current!=null && current.balanceTandemErrors >=0){
                newScore = 0;
                newScore += current.neckExamPainFreeAtRest != null && current.neckExamPainFreeAtRest ?1:0;
                newScore += current.neckExamPainFreeMovement !=null && current.neckExamPainFreeMovement ?1:0;
                newScore += current.neckExamLimbStrengthAndSensationNormal !=null && current.neckExamLimbStrengthAndSensationNormal ?1:0;
                newValue = String.valueOf(newScore);
            }
            if(baselineScore!=null && newScore !=null){
                diffValue = String.valueOf(newScore-baselineScore);
            }
        }

        return new AssessmentPart.SummaryValue(baselineValue,newValue,diffValue);
    }


}
