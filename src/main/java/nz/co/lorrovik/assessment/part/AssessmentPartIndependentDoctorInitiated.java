package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * This class is used to add data to independent doctor initiated field.
 */

public class AssessmentPartIndependentDoctorInitiated extends AssessmentPart {

    // Reference variable to the host activity event listener
    private AssessmentPartListener assessmentPartListener;
    private final String TAG = this.getClass().getSimpleName();
    private TwoOptionQuestionLine independentDoctorInitiatedYesOrNo;
    private RadioGroupFromEnum<IndependentDoctorInitiatedDetailEnum> independentDoctorInitiatedDetailOptions;
    private RegularEditText tv_notes;

    /*=============================================
                Lifecycle callbacks
     ==============================================*/

    // This container Activity must implement this interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host Activity that does not implement AssessmentPartListener fails here at attach
            // time, with a message naming the context, rather than failing later on a null
            // listener.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement AssessmentPartListener");
        }
    }

    /**
     * The system calls this when creating the layout for
     * the fragment. At the end, we must return the root of the layout.
     * Here we will inflate the views from XML and connect the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_independent_doctor_initiated_input_frag, container, false);
        initViews(rootView);
        addData();
        return rootView;
    }

    /**
     * This method is used to initialization and UI data of the widgets in
     * an asx_part_independent_doctor_initiated_input_frag UI layout
     * and connect the listener.
     */
    private void initViews(View view) {

        // Listener has to be added before data is added to show the completion bar.
        independentDoctorInitiatedYesOrNo = view.findViewById(R.id.independent_doctor_initiated_options);
        independentDoctorInitiatedYesOrNo.setChangedListener(mOptionsUpdater);

        independentDoctorInitiatedDetailOptions = view.findViewById(R.id.independent_doctor_initiated_detail_check_box);
        // One radio button is created per enum constant, in declaration order, so reordering or
        // adding constants changes the options the user sees.
        independentDoctorInitiatedDetailOptions.createRadioButtons(IndependentDoctorInitiatedDetailEnum.class);

        TextView tv_save = view.findViewById(R.id.tv_save);
        tv_notes = view.findViewById(R.id.tv_notes);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host to move forward by one assessment part.
                continueClicked(1);
            }
        });
    }

    /*=============================================
                    override public methods
     ==============================================*/

    /**
     * This method is used to take user interface values and use it to populate
     * data for saving/updating of the assessment.
     */
    @Override
    public void populateAssessmentData(Assessment target) {
        // The yes/no answer is always written, even when the question has not been answered; the
        // stored value is whatever toBoolean() gives for that state.
        target.nrlIndependentDoctorInitiated = independentDoctorInitiatedYesOrNo.toBoolean();

        // The detail is written only when an option is selected; otherwise target keeps any value
        // it already held, so nothing here clears an earlier detail.
        if (independentDoctorInitiatedDetailOptions.completed()) {
            target.nrlIndependentDoctorInitiatedDetail = independentDoctorInitiatedDetailOptions.getStringValue();
        }

        // Empty notes leave the earlier value on target untouched, in the same way as the detail
        // option.
        if (!TextUtils.isEmpty(tv_notes.getText())) {
            target.nrlIndependentDoctorInitiatedDetailOther = tv_notes.getText().toString();
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {

        // The completion status of this assessment Section is based on the completion of
        // the first TwoOptionQuestionLine.
        isComplete = independentDoctorInitiatedYesOrNo.completed();
        // Logging runs on every change while the part is complete, so it can fire more than once
        // per visit.
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /*=============================================
                Methods that do stuff
     ==============================================*/

    private void addData() {
    }

    public Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    /**
     * Each constant supplies the string resource used as its radio button label through
     * getResId().
     */
    private enum IndependentDoctorInitiatedDetailEnum implements EnumWithResource {
        INCIDENT_ALREADY_NOTED_SAME_DECISION(R.string.nrl_assessment_independent_doctor_initiated_incident_already_noted_same_decision),
        INCIDENT_NOT_SEEN_NRL_ESCALATED(R.string.nrl_assessment_independent_doctor_initiated_incident_already_noted_nrl_escalated),
        INCIDENT_NOT_SEEN_BY_CLUB(R.string.nrl_assessment_independent_doctor_initiated_incident_incident_not_seen_by_club);
        private final int resId;

        IndependentDoctorInitiatedDetailEnum(int resId) {

            this.resId = resId;
        }

        @Override
        public int getResId() {
            return this.resId;
        }
    }
}
