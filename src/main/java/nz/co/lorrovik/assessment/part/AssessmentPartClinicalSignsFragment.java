/*
 * Shows three yes/no clinical-sign questions and stores each as an Integer 1 or 0 in the
 * Assessment. onCreateView finds the lines, attaches a shared completion callback to each, then
 * restores earlier answers from the current assessment through addData. Completion needs all three
 * questions answered. populateAssessmentData writes all three fields every time through toInt,
 * whether or not they are answered, and Continue passes a jump of 1 to the host activity.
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
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartClinicalSignsFragment extends AssessmentPart {
    private String TAG = getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;
    private TextView tv_continue;

    private final int OPTION_EMOTIONAL = 0;
    private final int OPTION_DROWSY_CONCENTRATING_REMEMBERING = 1;
    private final int OPTION_DOCTOR_PERFORM_HIA = 2;

    /**
     * Stored Integer values compared by equals when restoring, so a boxed 1 matches
     * CLINICAL_SIGNS_YES.
     */
    private final int CLINICAL_SIGNS_YES = 1;
    private final int CLINICAL_SIGNS_NO = 0;

    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[3];

    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    private Runnable mOptionsUpdater = new Runnable() {
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragView = inflater.inflate(R.layout.asx_part_clinical_signs_frag, container, false);
        initViews(fragView);
        // Must follow initViews, because it writes into the lines that initViews puts in mOptions.
        addData();

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return fragView;
    }

    /**
     * Returns no summary value for this part.
     */
    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    private void initViews(View fragView) {
        tv_continue = (TextView) fragView.findViewById(R.id.tv_continue);

        mOptions[OPTION_EMOTIONAL] = (TwoOptionQuestionLine) fragView.findViewById(R.id.clinical_signs_emotional);
        mOptions[OPTION_DROWSY_CONCENTRATING_REMEMBERING] = (TwoOptionQuestionLine) fragView.findViewById(R.id.clinical_signs_drowsy_concentrating_remembering);
        mOptions[OPTION_DOCTOR_PERFORM_HIA] = (TwoOptionQuestionLine) fragView.findViewById(R.id.clinical_signs_doctor_performing_hia);

        // Every line shares one callback, so any answer change re-checks all three.
        for (TwoOptionQuestionLine line : mOptions) {
            line.setChangedListener(mOptionsUpdater);
        }
    }

    private void addData() {
        if (getAssessment() != null) {
            if (getAssessment().clinicalSignEmotional != null) {
                // Any stored value other than 1 shows NO. For example, 0 gives NO and 2 also gives
                // NO, while null leaves the line unanswered.
                if (getAssessment().clinicalSignEmotional.equals(CLINICAL_SIGNS_YES)) {
                    mOptions[OPTION_EMOTIONAL].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[OPTION_EMOTIONAL].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().clinicalSignPoorConcentration != null) {
                if (getAssessment().clinicalSignPoorConcentration.equals(CLINICAL_SIGNS_YES)) {
                    mOptions[OPTION_DROWSY_CONCENTRATING_REMEMBERING].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[OPTION_DROWSY_CONCENTRATING_REMEMBERING].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            // The doctor-suspects-concussion field is shown on the line indexed by
            // OPTION_DOCTOR_PERFORM_HIA.
            if (getAssessment().clinicalDoctorSuspectsConcussionDespiteNegativeHia != null) {
                if (getAssessment().clinicalDoctorSuspectsConcussionDespiteNegativeHia.equals(CLINICAL_SIGNS_YES)) {
                    mOptions[OPTION_DOCTOR_PERFORM_HIA].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[OPTION_DOCTOR_PERFORM_HIA].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Unlike the restore path, all three fields are overwritten every time; what an unanswered
        // line yields depends on toInt.
        assessment.clinicalSignEmotional = mOptions[OPTION_EMOTIONAL].toInt();
        assessment.clinicalSignPoorConcentration = mOptions[OPTION_DROWSY_CONCENTRATING_REMEMBERING].toInt();
        assessment.clinicalDoctorSuspectsConcussionDespiteNegativeHia = mOptions[OPTION_DOCTOR_PERFORM_HIA].toInt();
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Complete only when all three lines are answered. For example, with two answered and one
        // left blank the part stays incomplete.
        isComplete = true;

        if (!mOptions[OPTION_EMOTIONAL].completed()) {
            isComplete = false;
        }
        if (!mOptions[OPTION_DROWSY_CONCENTRATING_REMEMBERING].completed()) {
            isComplete = false;
        }
        if (!mOptions[OPTION_DOCTOR_PERFORM_HIA].completed()) {
            isComplete = false;
        }

        if (isComplete) { fieldLogging(TAG); }
    }
}
