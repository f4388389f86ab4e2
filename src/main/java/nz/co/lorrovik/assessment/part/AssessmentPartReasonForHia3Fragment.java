/*
 * Asks why HIA3 is being done, as a single choice among three reasons, and stores the answer on
 * the Assessment. onAttach keeps the host as the AssessmentPartListener. onCreateView inflates the
 * layout and wires up the radio group and the continue button. Each selection change recomputes
 * completion. populateAssessmentData turns the choice into three integer fields, and
 * getSummaryValue reports the isComplete flag that updateCompletionBar last set.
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
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartReasonForHia3Fragment extends AssessmentPart {
    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;

    /**
     * Value written to each reason field that was not chosen; the chosen reason's field gets its
     * jsonId instead.
     */
    private final int UNSELECTED_VALUE_OF_REASON_FOR_HIA3 = 0;

    private RadioGroupFromEnum<ReasonForHia3> mReasonForHia3;
    private TextView tv_continue;

    private enum ReasonForHia3 implements EnumWithResource {
        /**
         * Every constant carries jsonId 1, so the three stored fields act as flags: the chosen
         * reason's field reads 1 and the other two read 0.
         */
        FOLLOW_UP_OF_HIA1_HIA2(1, R.string.assessment_hia3_reason_follow_up_of_hia1_hia2),
        PLAYER_DEVELOPED_SYMPTOMS_DAY(1, R.string.assessment_hia3_reason_player_developed_symptoms_day),
        REQUESTED_FOLLOWING_VIDEO_REVIEW(1, R.string.assessment_hia3_reason_requested_following_video_review);

        private final int jsonId;
        final int mResId;

        ReasonForHia3(int jsonId, int resId) {
            this.jsonId = jsonId;
            this.mResId = resId;
        }

        public int getJsonId() {
            return jsonId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }


    // Update the completion bar at bottom of screen
    private Runnable mOptionsUpdater = () -> {
        updateCompletionBar();
    };

    private Runnable mChangeListener = ()->{
        updateCompletionBar();
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement AssessmentPartListener, or attaching fails with a
            // ClassCastException naming the context; continueClicked depends on this field.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout. The boolean parameter should always be false, because the fragment
        // will be attached to its parent activity
        final View v =  inflater.inflate(R.layout.asx_part_hia3_reason_for_hia3, container, false);

        // Assign all the views, and set the listener
        initViews(v);


        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue asks the listener to move forward by 1 part.
                continueClicked(1);
            }
        });

        return v;
    }


    private void initViews(final View v) {

        mReasonForHia3 = v.findViewById(R.id.reason_for_hia3);
        mReasonForHia3.createRadioButtons(ReasonForHia3.class);
        // Recomputes completion on every selection, so the summary checkmark tracks the current
        // choice.
        mReasonForHia3.setChangedListener(new Runnable() {
            @Override
            public void run() {
                updateCompletionBar();
            }
        });



        tv_continue = v.findViewById(R.id.tv_continue);
    }




    @Override
    public void populateAssessmentData(final Assessment a) {

        // Add the data for the selected radio
        if (mReasonForHia3.getSingleValue().equals(ReasonForHia3.FOLLOW_UP_OF_HIA1_HIA2)) {
            a.reasonForHia3FollowUpHia1or2 = mReasonForHia3.getSingleValue().getJsonId();
            a.reasonForHia3DevelopedSymptomsAfterGame = UNSELECTED_VALUE_OF_REASON_FOR_HIA3;
            a.reasonForHia3RequestedPostVideoReview = UNSELECTED_VALUE_OF_REASON_FOR_HIA3;
        } else if (mReasonForHia3.getSingleValue().equals(ReasonForHia3.PLAYER_DEVELOPED_SYMPTOMS_DAY)) {
            a.reasonForHia3DevelopedSymptomsAfterGame = mReasonForHia3.getSingleValue().getJsonId();
            a.reasonForHia3FollowUpHia1or2 = UNSELECTED_VALUE_OF_REASON_FOR_HIA3;
            a.reasonForHia3RequestedPostVideoReview = UNSELECTED_VALUE_OF_REASON_FOR_HIA3;
        } else if (mReasonForHia3.getSingleValue().equals(ReasonForHia3.REQUESTED_FOLLOWING_VIDEO_REVIEW)) {
            a.reasonForHia3RequestedPostVideoReview = mReasonForHia3.getSingleValue().getJsonId();
            a.reasonForHia3FollowUpHia1or2 = UNSELECTED_VALUE_OF_REASON_FOR_HIA3;
            a.reasonForHia3DevelopedSymptomsAfterGame = UNSELECTED_VALUE_OF_REASON_FOR_HIA3;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Determine if the required fields for this part of the assessment have been completed
     */
    @Override
    public void updateCompletionBar() {
       // The part counts as complete as soon as any reason is chosen; no other field is required.
       isComplete = true;

        if (!mReasonForHia3.completed()) {
            isComplete = false;
        }

        // fieldLogging runs only once the part is complete, not on every change.
        if (!isComplete) {return;}

        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // Only the middle value varies: a checkmark when isComplete is true, otherwise an em dash
        // like the other two.
        return new SummaryValue(AssessmentNewActivity1.EM_DASH,
                isComplete? getString(R.string.generic_checkmark) : AssessmentNewActivity1.EM_DASH,
                AssessmentNewActivity1.EM_DASH);
    }
}
