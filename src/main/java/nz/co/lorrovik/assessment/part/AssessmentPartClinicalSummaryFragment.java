/*
 * Drives the HIA2 clinical summary screen, which has one enum-backed radio group for the overall
 * result and one for whether concussion is diagnosed to date. On resume, if no summary is chosen
 * yet, the summary is filled from the activity's normal or abnormal result, and the diagnosis is
 * then derived from the summary and the activity's HIA1 criterion check. Three summary options ask
 * for a free-text reason in a dialog, and each reason is kept in its own field. The continue
 * button hands off to the host listener, and populateAssessmentData copies both choices, plus the
 * reason for the selected option, into the Assessment.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.WRHia2CompletedAndResultOrReasonYes;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.AlertBuilder;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartClinicalSummaryFragment extends AssessmentPart {

    /**
     * Passed to fieldLogging once both groups have a selection.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Host activity, cast in onAttach; continueClicked forwards to it.
     */
    private AssessmentPartListener assessmentPartListener;

    private TextView tv_continue;
    private RadioGroupFromEnum<WRHia2CompletedAndResultOrReasonYes> mHia2ClinicalSummaryOptions;
    private RadioGroupFromEnum<WRHia2DiagnosisToDate> mHia2ClinicalSummaryDiagnosisToDateOptions;

    /**
     * Reasons typed for the three summary options that ask for one. Each stays null until its
     * dialog's OK is pressed, and keeps its text if the user later picks another option.
     */
    private String reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION = null;
    private String reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT = null;
    private String reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS = null;

    /**
     * Runs on every change of the summary group. Reason dialogs open only when isUserInteraction()
     * is true, but completion and diagnosis are refreshed in either case. As a result, the
     * diagnosis is re-derived after each summary change, replacing any manual diagnosis choice.
     */
    private Runnable mClinicalSummaryOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            if (isUserInteraction()) {
                if (mHia2ClinicalSummaryOptions.completed()) {
                    if (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The text is read only on OK; closing the dialog any other way
                                // leaves the previous reason, or null.
                                reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    } else if (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    } else if (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                }
            }
            updateCompletionBar();
            autoFillDiagnosis();
        }
    };

    /**
     * Diagnosis changes only affect completion and never feed back into the summary.
     */
    private Runnable mClinicalSummaryDiagnosisChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rethrown with the host's description so that a host without the listener fails at attach
        // time.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_clinical_summary_frag, container, false);

        initViews(view);
        clickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while no summary is chosen, so a manual choice is kept when the fragment
        // comes back.
        if (!mHia2ClinicalSummaryOptions.completed()) {
            autoFillSummary();
            autoFillDiagnosis();
        }
    }

    /**
     * Picks YES_NORMAL when the activity reports a normal result and
     * YES_ABNORMAL_CONFIRMED_CONCUSSION otherwise, then derives the diagnosis from that choice.
     */
    private void autoFillSummary() {

        AssessmentNewActivity1 activity = ((AssessmentNewActivity1)getActivity());
        if (activity.assessmentResultIsNormal()){
            addSelectionForRadioGroupFromEnum(mHia2ClinicalSummaryOptions, WRHia2CompletedAndResultOrReasonYes.YES_NORMAL);
            autoFillDiagnosis();
        }else{
            addSelectionForRadioGroupFromEnum(mHia2ClinicalSummaryOptions, WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_CONFIRMED_CONCUSSION);
            autoFillDiagnosis();
        }
    }

    /**
     * Concussion is confirmed if the activity flags HIA1 criterion 1, or if the summary is either
     * the clinical-suspicion option or confirmed concussion. For example, no criterion 1 with
     * summary YES_NORMAL gives NO_CONCUSSION_NOT_CONFIRMED, while
     * YES_ABNORMAL_CONFIRMED_CONCUSSION gives YES_CONCUSSION_CONFIRMED. An unset summary counts as
     * no indication.
     */
    private void autoFillDiagnosis() {
        AssessmentNewActivity1 activity = ((AssessmentNewActivity1)getActivity());
        boolean concussionIndicated = mHia2ClinicalSummaryOptions.getSingleValue() != null && (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION) || mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_CONFIRMED_CONCUSSION));
        if (activity.criteria1IdentifiedAtHia1() || concussionIndicated){
            addSelectionForRadioGroupFromEnum(mHia2ClinicalSummaryDiagnosisToDateOptions, WRHia2DiagnosisToDate.YES_CONCUSSION_CONFIRMED);
        }else{
            addSelectionForRadioGroupFromEnum(mHia2ClinicalSummaryDiagnosisToDateOptions, WRHia2DiagnosisToDate.NO_CONCUSSION_NOT_CONFIRMED);
        }
    }

    private void initViews(View view) {
        // Raw casts: the layout ids must refer to RadioGroupFromEnum views, and the buttons are
        // generated from the enum classes.
        mHia2ClinicalSummaryOptions = (RadioGroupFromEnum) view.findViewById(R.id.hia2_clinical_summary);
        mHia2ClinicalSummaryOptions.createRadioButtons(WRHia2CompletedAndResultOrReasonYes.class).setChangedListener(mClinicalSummaryOptionsChangeListener);

        mHia2ClinicalSummaryDiagnosisToDateOptions = (RadioGroupFromEnum) view.findViewById(R.id.hia2_clinical_summary_diagnosis_to_date);
        mHia2ClinicalSummaryDiagnosisToDateOptions.createRadioButtons(WRHia2DiagnosisToDate.class).setChangedListener(mClinicalSummaryDiagnosisChangeListener);

        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        // While the flag is false, the summary listener skips every reason dialog and only
        // refreshes completion and diagnosis.
        setUserInteraction(false);
    }

    private void clickListeners(){
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks only when a summary is chosen but the diagnosis is not. With no summary
                // chosen, continue still goes ahead.
                if (!mHia2ClinicalSummaryDiagnosisToDateOptions.completed() && mHia2ClinicalSummaryOptions.completed()){
                    Toast.makeText(getContext(), R.string.assessment_clinical_summary_diagnosis_date_not_complete, Toast.LENGTH_LONG).show();
                } else {
                    continueClicked(1);
                }
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Expects both groups to have a selection, since getSingleValue() is dereferenced
        // directly; the summary is stored as its enum's toString().
        assessment.wrHia2CompletedAndResultOrReason = mHia2ClinicalSummaryOptions.getSingleValue().toString();
        // Null or empty notes become "", so the appends below never start from null.
        if (TextUtils.isEmpty(assessment.generalNotes)) {
            assessment.generalNotes = "";
        }

        // Only the reason entered for the currently selected option is appended, and it ends
        // with ", ". For example, notes "" and reason "x" give "<label>: x, ".
        if (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION) && reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION != null){
            String reason = getResources().getString(WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION.getResId());
            assessment.generalNotes = assessment.generalNotes + reason + ": " + reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION + ", ";
        }else if (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT) && reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT != null){
            String reason = getResources().getString(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT.getResId());
            assessment.generalNotes = assessment.generalNotes + reason + ": " + reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT + ", ";
        }else if (mHia2ClinicalSummaryOptions.getSingleValue().equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS) && reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS!= null){
            String reason = getResources().getString(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS.getResId());
            assessment.generalNotes = assessment.generalNotes + reason + ": " + reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS + ", ";
        }

        // Any diagnosis other than YES_CONCUSSION_CONFIRMED stores false.
        if (mHia2ClinicalSummaryDiagnosisToDateOptions.getSingleValue().equals(WRHia2DiagnosisToDate.YES_CONCUSSION_CONFIRMED)){
            assessment.wrHia2ConcussionDiagnosisToDate = true;
        }else{
            assessment.wrHia2ConcussionDiagnosisToDate = false;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Recomputed from scratch on each call, so clearing either group sets isComplete back to
        // false; fieldLogging runs only when both groups are chosen.
        isComplete = true;
        if (!mHia2ClinicalSummaryOptions.completed()) {
            isComplete = false;
        }

        if (!mHia2ClinicalSummaryDiagnosisToDateOptions.completed()) {
            isComplete = false;
        }

        if (!isComplete) {
            return;
        }

        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * Choices for the diagnosis group, each carrying the string resource used as its label.
     */
    private enum WRHia2DiagnosisToDate implements EnumWithResource {
        YES_CONCUSSION_CONFIRMED(R.string.assessment_clinical_summary_diagnosis_date_confirmed),
        NO_CONCUSSION_NOT_CONFIRMED(R.string.assessment_clinical_summary_diagnosis_date_not_confirmed);

        final int mResId;

        WRHia2DiagnosisToDate(int resId) {
            mResId = resId;
        }

        public int getResId() {
            return mResId;
        }
    }
}
