/*
 * Records who requested and who completed an HIA assessment, using radio groups built from
 * HIARequestedByEnum and HIACompletedByEnum. When the view is created, addData pre-checks the
 * buttons that match strings already stored on the assessment. Each selection change reruns
 * updateCompletionBar, which marks the part complete only when both groups have a selection.
 * populateAssessmentData writes each chosen constant back as its JSON string through toString, the
 * same strings addData matches, so a saved choice is restored when the part is reopened. The
 * continue button forwards index 1 to the host listener.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartHia1SummaryActionByFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;

    // Views
    private TextView tv_continue;

    private RadioGroupFromEnum<HIARequestedByEnum> mRequestByOptions;
    private RadioGroupFromEnum<HIACompletedByEnum> mCompletedByOptions;

    //region ================================================ Lifecycle ==============================================
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement AssessmentPartListener fails here at attach time with
            // a clearer message.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_hia1_summary_action_by_frag, container, false);

        initViews(rootView);
        // Must follow initViews, because addData reads the two radio groups that initViews
        // creates.
        addData();

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return rootView;
    }

    //endregion

    //region ================================================ PRIVATE ================================================

    private void initViews(View rootView) {
        mRequestByOptions = rootView.findViewById(R.id.hia_summary_request_by);
        mRequestByOptions.createRadioButtons(HIARequestedByEnum.class).setChangedListener(mChangeListener);

        mCompletedByOptions = rootView.findViewById(R.id.hia_summary_complete_by);
        mCompletedByOptions.createRadioButtons(HIACompletedByEnum.class).setChangedListener(mChangeListener);

        tv_continue = rootView.findViewById(R.id.tv_continue);
    }

    // pre-selects the radio buttons from the values already stored in the assessment
    private void addData() {
        // Without an assessment there are no stored values to pre-select.
        if (getAssessment() == null) {
            return;
        }


        if (getAssessment().assessmentRequestedBy != null) {
            for (HIARequestedByEnum enumItem : HIARequestedByEnum.values()) {
                // Matching uses toString, which returns the JSON string rather than the constant
                // name. For example, stored "PHYSIO" matches REQUESTED_PHYSIO.
                if (getAssessment().assessmentRequestedBy.equals(enumItem.toString())) {
                    int childIndex = mRequestByOptions.getIndexOfFirstItem();
                    // The child is found as first-item index plus ordinal, so the buttons must
                    // appear in declaration order. For example, a first index of 1 and
                    // REQUESTED_PHYSIO (ordinal 1) give child 2, and reordering the constants
                    // would check the wrong button.
                    final RadioButton hiaRequestByRadioButton = (RadioButton) mRequestByOptions.getChildAt(childIndex + enumItem.ordinal());
                    // post queues the check on the button's message queue, so it runs after this
                    // method and onCreateView have returned.
                    hiaRequestByRadioButton.post(new Runnable() {
                        @Override
                        public void run() {
                            hiaRequestByRadioButton.setChecked(true);
                        }
                    });
                    // Stops after the first matching constant.
                    break;
                }
            }
        }

        if (getAssessment().assessmentCompletedBy != null) {
            for (HIACompletedByEnum enumItem : HIACompletedByEnum.values()) {
                if (getAssessment().assessmentCompletedBy.equals(enumItem.toString())) {
                    int childIndex = mCompletedByOptions.getIndexOfFirstItem();
                    final RadioButton hiaCompleteByRadioButton = (RadioButton) mCompletedByOptions.getChildAt( childIndex + enumItem.ordinal());
                    hiaCompleteByRadioButton.post(new Runnable() {
                        @Override
                        public void run() {
                            hiaCompleteByRadioButton.setChecked(true);
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * toString returns mJsonString, while Enum.valueOf still expects the constant name. Converting
     * a stored string back therefore needs a loop over values(), as addData does.
     */
    private enum HIARequestedByEnum implements EnumWithResource
    {
        REQUESTED_TEAM_DOCTOR(R.string.assessment_hia_temp_subs_requested_by_team_doc, "TEAM_DOCTOR"),
        REQUESTED_PHYSIO(R.string.assessment_hia_temp_subs_requested_by_physio, "PHYSIO"),
        REQUESTED_MATCH_DOCTOR(R.string.assessment_hia_temp_subs_requested_by_mdd, "MATCH_DOCTOR"),
        REQUESTED_TOURNAMENT_DOCTOR(R.string.assessment_hia_temp_subs_requested_by_tournament_doctor, "TOURNAMENT_DOCTOR"),
        REQUESTED_REFEREE(R.string.assessment_hia_temp_subs_requested_by_ref, "REFEREE");

        final int mResId;
        final String mJsonString;
        HIARequestedByEnum(int resId, String jsonString)
        {
            mResId = resId;
            mJsonString = jsonString;
        }
        public int getResId()
        {
            return mResId;
        }

        @Override
        public String toString()
        {
            return mJsonString;
        }
    }

    private enum HIACompletedByEnum implements EnumWithResource
    {
        COMPLETED_TEAM_DOCTOR(R.string.assessment_hia_completed_by_team_medic, "TEAM_DOCTOR"),
        COMPLETED_MATCH_DOCTOR(R.string.assessment_hia_completed_by_mdd, "MATCH_DOCTOR"),
        COMPLETED_TOURNAMENT_DOCTOR(R.string.assessment_hia_completed_by_tournament_doctor, "TOURNAMENT_DOCTOR"),
        COMPLETED_ASSISTANT_TEAM_DOCTOR(R.string.assessment_hia_completed_by_assistant_team_medic, "ASSISSTANT_TEAM_DOCTOR");

        final int mResId;
        final String mJsonString;
        HIACompletedByEnum(int resId, String jsonString)
        {
            mResId = resId;
            mJsonString = jsonString;
        }
        public int getResId()
        {
            return mResId;
        }

        @Override
        public String toString()
        {
            return mJsonString;
        }
    }
    //endregion

    //region ================================================ AssessmentPart Impl ================================================
    public void populateAssessmentData(Assessment data) {
        // The stored strings come from toString, so they are the JSON strings that addData
        // compares against.
        data.assessmentRequestedBy = mRequestByOptions.getSingleValue().toString();
        data.assessmentCompletedBy = mCompletedByOptions.getSingleValue().toString();
    }

    protected void continueClicked(Integer index) {
        assessmentPartListener.onContinueClicked(index);
    }

    public void updateCompletionBar() {
        // Completion requires a selection in both groups, and logging happens only in that case.
        isComplete = true;

        if (! mRequestByOptions.completed()) {
            isComplete = false;
        }

        if (! mCompletedByOptions.completed()) {
            isComplete = false;
        }

        if (! isComplete) {
            return;
        } else {
            fieldLogging(TAG);
        }
    }

    //endregion

    private Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }
}
