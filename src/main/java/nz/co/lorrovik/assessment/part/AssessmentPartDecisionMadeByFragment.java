/*
 * Collects two answers for an assessment: a yes/no question on whether a video review was
 * performed, and a single choice of how the decision was made, offered as radio buttons generated
 * from DecisionMadeByEnum. Changes to either widget run updateCompletionBar through
 * mOptionsUpdater, which marks the part complete once both are answered. populateAssessmentData
 * then copies the two answers into the Assessment, and the continue button hands control back to
 * the host listener.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartDecisionMadeByFragment extends AssessmentPart {
    /**
     * Host activity captured in onAttach; continueClicked passes the jump count to it.
     */
    private AssessmentPartListener assessmentPartListener;
    private String TAG = getClass().getSimpleName();
    private TextView tv_continue;

    private TwoOptionQuestionLine videoReviewedYesOrNot;
    /**
     * Its buttons come from DecisionMadeByEnum, and getSingleValue returns the selected constant.
     */
    private RadioGroupFromEnum<DecisionMadeByEnum> decisionMadeByOptions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_decision_made_by_frag, container, false);

        initViews(view);

        addData();

        return view;
    }

    private void initViews(View view) {
        videoReviewedYesOrNot = (TwoOptionQuestionLine) view.findViewById(R.id.video_reviewed_or_not_options);
        // The raw cast assigns the view to the typed field; the element type is set only by the
        // createRadioButtons call below.
        decisionMadeByOptions = (RadioGroupFromEnum) view.findViewById(R.id.decision_made_by_check_box);
        // The radio buttons are built from the enum, in declaration order. Both the decision
        // choice and the video answer re-run the completion check.
        decisionMadeByOptions.createRadioButtons(DecisionMadeByEnum.class).setChangedListener(mOptionsUpdater);
        videoReviewedYesOrNot.setChangedListener(mOptionsUpdater);

        // The continue action is bound to the view with id tv_save.
        tv_continue = (TextView) view.findViewById(R.id.tv_save);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });
    }

    private void addData() {
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Both fields are written on every call without checking completed(), so they take
        // whatever the widgets hold at that moment; nrlDecision gets the enum's numeric code, not
        // its ordinal.
        assessment.videoReviewPerformed = videoReviewedYesOrNot.toInt();
        assessment.nrlDecision = decisionMadeByOptions.getSingleValue().getValue();
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Complete only when both the yes/no line and the radio group are answered; field logging
        // then runs on each change while complete.
        isComplete = (videoReviewedYesOrNot.completed() && decisionMadeByOptions.completed()
        );

        if(isComplete)
            fieldLogging(TAG);
    }

    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public SummaryValue getSummaryValue() {
        // This part contributes no baseline, current or change values, so it returns null.
        return null;
    }

    /**
     * Each choice pairs a label resource with the integer code stored in nrlDecision: 1 clinical
     * exam, 2 video alone, 3 both combined.
     */
    public enum DecisionMadeByEnum implements EnumWithResource {
        CLINICAL_EXAM(R.string.decision_clinical_exam, 1),
        VIDEO_ALONE(R.string.decision_video_alone, 2),
        COMBINATION_CLINICAL_AND_VIDEO(R.string.decision_clinical_and_video, 3);

        private int resId;
        private int value;

        DecisionMadeByEnum(int id, int val) {
            resId = id;
            value = val;
        }

        public int getResId() {
            return resId;
        }

        public int getValue() {
            return value;
        }
    }
}
