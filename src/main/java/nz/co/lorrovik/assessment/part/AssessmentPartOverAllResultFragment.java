package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.AlertBuilder;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Final overall-result step. A yes/no answer on confirmed concussion, then one reason group that
 * matches that answer. Earlier assessment answers may preselect these on resume.
 */
public class AssessmentPartOverAllResultFragment extends AssessmentPart {
    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;
    private boolean playerHasConcussion = false;
    /**
     * Free-text reasons typed into a dialog after the user picks a reason. Each stays null until
     * OK is pressed on that reason's dialog. populateAssessmentData writes at most one of them
     * into the notes.
     */
    private String reasonsForOverRule_IMMEDIATE_REMOVAL;
    private String reasonsForOverRule_ABNORMAL_HIA2;
    private String reasonsForOverRule_ABNORMAL_HIA3;
    private String reasonsForOverRule_CLINICAL_SUSPICION;


    // Two-option line to choose whether player has confirmed concussion (yes/no)
    private TwoOptionQuestionLine mOverallResultOptions;

    // Group of RadioButtons to show if player has confirmed concussion
    private RadioGroupFromEnum<OverallDiagnosisConcussionConfirmedReasons> mOverallResultOptionsYes;

    // Group of RadioButtons to show if player has not confirmed concussion
    private RadioGroupFromEnum<OverallDiagnosisConcussionNotConfirmedReasons> mOverallResultOptionsNo;

    private TextView tv_continue;

    // Enumerated values for the nz.co.lorrovik.widget.RadioGroup
    private enum OverallDiagnosisConcussionConfirmedReasons implements EnumWithResource {
        IMMEDIATE_REMOVAL("IMMEDIATE_REMOVAL", R.string.hia3_concussion_concussion_confirmed_yes_reason_criteria_1_identified),
        ABNORMAL_HIA2("ABNORMAL_HIA2", R.string.hia3_concussion_concussion_confirmed_yes_reason_abnormal_hia2),
        ABNORMAL_HIA3("ABNORMAL_HIA3", R.string.hia3_concussion_concussion_confirmed_yes_reason_abnormal_hia3),
        CLINICAL_SUSPICION("CLINICAL_SUSPICION", R.string.hia3_concussion_concussion_confirmed_yes_reason_clinical_suspicion);

        final String mJsonVal;
        final int mResId;

        OverallDiagnosisConcussionConfirmedReasons(String jsonVal, int resId) {
            mJsonVal = jsonVal;
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }

        @Override
        public String toString() { return mJsonVal; }
    }

    // Enum values for the nz.co.lorrovik.widget.RadioGroup
    private enum OverallDiagnosisConcussionNotConfirmedReasons implements EnumWithResource {
        NO_EVIDENCE("NO_EVIDENCE", R.string.hia3_concussion_concussion_not_confirmed_no_evidence);

        final String mJsonVal;
        final int mResId;

        OverallDiagnosisConcussionNotConfirmedReasons(String jsonVal, int resId) {
            mJsonVal = jsonVal;
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }

        @Override
        public String toString() { return mJsonVal; }
    }

    // Show/hide subsequent fields depending on if overall confirmation is selected
    private void updateOverallResultsOptions() {

        // Check if either radio button of the TwoQuestionRadioGroup has been selected
        if (mOverallResultOptions.completed()) {
            // Clear both subsequent RadioGroup selections for this animation (in case the user has
            // selected something in the YES section, then gone up and changed their mind)
            mOverallResultOptionsYes.clearCheck();
            // Both groups are cleared before the visibility switch. This stops a stale reason in
            // the hidden group from staying checked, for example after changing a YES answer to
            // NO.
            mOverallResultOptionsNo.clearCheck();

            // One animation instance is loaded per call and played on whichever reason group
            // becomes visible.
            final Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

            // User has indicated YES, show YES subsequent group
            if (mOverallResultOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
                mOverallResultOptionsYes.setVisibility(View.VISIBLE);
                mOverallResultOptionsNo.setVisibility(View.GONE);
                mOverallResultOptionsYes.startAnimation(a);


            }
            // User has indicated NO, show NO subsequent group
            else {
                mOverallResultOptionsYes.setVisibility(View.GONE);
                mOverallResultOptionsNo.setVisibility(View.VISIBLE);
                mOverallResultOptionsNo.startAnimation(a);
            }


        }
        // User has not completed either main radio button
        else {
            // Hide both subsequent RadioGroups
            mOverallResultOptionsYes.setVisibility(View.GONE);
            mOverallResultOptionsNo.setVisibility(View.GONE);
        }
    }

    // Update the subsequent options and the completion bar at bottom of screen
    private Runnable mOptionsUpdater = () -> {
        // Visibility is updated before the completion check, so the bar reads the group states
        // this call has just cleared.
        updateOverallResultsOptions();
        updateCompletionBar();
    };

    // This gets triggered when a RadioButton is selected
    private Runnable mChangeListener = () -> {
        // Check if user made this change, or if it was done programmatically
        if (isUserInteraction()) {

            //the reasons text for the overall result conclusion selected section is not compulsory but
            //only needs to be inputted when you select anything but "NO EVIDENCE".
            if (mOverallResultOptionsYes.completed()) {
                // Only programmatic checks are skipped here. Each reason the user picks opens its
                // own input dialog. A cancelled dialog leaves that reason's text unchanged, so the
                // text from an earlier OK stays in place.
                if (mOverallResultOptionsYes.getSingleValue().equals(OverallDiagnosisConcussionConfirmedReasons.IMMEDIATE_REMOVAL)) {
                    final AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_IMMEDIATE_REMOVAL = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }
                if (mOverallResultOptionsYes.getSingleValue().equals(OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA2)) {
                    final AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_ABNORMAL_HIA2 = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }
                if (mOverallResultOptionsYes.getSingleValue().equals(OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA3)) {
                    final AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_ABNORMAL_HIA3 = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }
                if (mOverallResultOptionsYes.getSingleValue().equals(OverallDiagnosisConcussionConfirmedReasons.CLINICAL_SUSPICION)) {
                    final AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_CLINICAL_SUSPICION = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }
            }
        }
        // This runs for both user and programmatic changes, so autofill also refreshes completion.
        updateCompletionBar();

    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity has to implement AssessmentPartListener. Otherwise attaching fails
            // immediately instead of failing later when the listener is called.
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
        final View v =  inflater.inflate(R.layout.asx_part_hia3_overallresult_frag, container, false);

        // Assign all the views, and set the listener
        initViews(v);


        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return v;
    }

    // Checks some top level responses to auto-populated relevant boolean fields
    private void autoFill() {

        // If criteria one is identified at hia1, autofill results as yes (immediate removal)
        if (assessmentPartListener.criteria1IdentifiedAtHia1()) {
            playerHasConcussion = true;
            mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            // The YES group is shown and cleared before the reason is added, because
            // updateOverallResultsOptions clears both groups.
            updateOverallResultsOptions();
            addSelectionForRadioGroupFromEnum(mOverallResultOptionsYes, OverallDiagnosisConcussionConfirmedReasons.IMMEDIATE_REMOVAL);
        }

        // If hia2 results are abnormal and they have confirmed concussion, autofill results as yes
        // (abnormal hia2)
        if (assessmentPartListener.hia2AbnormalConcussionConfirmed()) {
            playerHasConcussion = true;
            mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            updateOverallResultsOptions();
            addSelectionForRadioGroupFromEnum(mOverallResultOptionsYes, OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA2);
        }

        // If they have positive clinical suspicion in hia2, autofill results as yes
        if (assessmentPartListener.hia2ClinicalSuspicion()) {
            playerHasConcussion = true;
            mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            updateOverallResultsOptions();
            addSelectionForRadioGroupFromEnum(mOverallResultOptionsYes, OverallDiagnosisConcussionConfirmedReasons.CLINICAL_SUSPICION);
        }

        // If they have positive clinical suspicion in hia1, autofill results as yes
        // (Clinical suspicion)
        if (assessmentPartListener.hia1ClinicalSuspicion()) {
            playerHasConcussion = true;
            mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            updateOverallResultsOptions();
            addSelectionForRadioGroupFromEnum(mOverallResultOptionsYes, OverallDiagnosisConcussionConfirmedReasons.CLINICAL_SUSPICION);
        }

        // If their result for hia3 was 'YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION' and
        // autofill results as yes (Clinical suspicion)
        if (getAssessment().wrHia3CompletedAndResultOrReason != null &&
                getAssessment().wrHia3CompletedAndResultOrReason.equals(
                        AssessmentPartResultOfHia3Fragment.WRHia3CompletedAndResultOrReason.
                                YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION.toString())) {

            playerHasConcussion = true;
            mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            updateOverallResultsOptions();
            addSelectionForRadioGroupFromEnum(mOverallResultOptionsYes, OverallDiagnosisConcussionConfirmedReasons.CLINICAL_SUSPICION);
        }

        // If their result for hia3 was 'YES_ABNORMAL_CONFIRMED_CONCUSSION' and
        // autofill results as yes (abnormal hia3)
        if (getAssessment().wrHia3CompletedAndResultOrReason != null &&
                getAssessment().wrHia3CompletedAndResultOrReason.equals(
                        AssessmentPartResultOfHia3Fragment.WRHia3CompletedAndResultOrReason.
                                YES_ABNORMAL_CONFIRMED_CONCUSSION.toString())) {

            playerHasConcussion = true;
            mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            updateOverallResultsOptions();
            addSelectionForRadioGroupFromEnum(mOverallResultOptionsYes, OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA3);
        }

            // If they haven't confirmed concussion based on the results, autofill as 'no' (no evidence)
            if (!playerHasConcussion) {
                mOverallResultOptions.setYesNo(TwoOptionQuestionLine.Option.NO);
                updateOverallResultsOptions();
                addSelectionForRadioGroupFromEnum(mOverallResultOptionsNo, OverallDiagnosisConcussionNotConfirmedReasons.NO_EVIDENCE);
        }
    }




    private void initViews(final View v) {

        mOverallResultOptions = v.findViewById(R.id.hia3_overall_result_completed_or_not);
        mOverallResultOptions.setChangedListener(mOptionsUpdater);

        mOverallResultOptionsYes = v.findViewById(R.id.hia3_overall_result_completed_yes);
        mOverallResultOptionsYes.createRadioButtons(OverallDiagnosisConcussionConfirmedReasons.class);
        mOverallResultOptionsYes.setChangedListener(mChangeListener);

        mOverallResultOptionsNo = v.findViewById(R.id.hia3_overall_result_completed_no);
        mOverallResultOptionsNo.createRadioButtons(OverallDiagnosisConcussionNotConfirmedReasons.class);
        mOverallResultOptionsNo.setChangedListener(mChangeListener);

        tv_continue = v.findViewById(R.id.tv_continue);
        // setUserInteraction(false) means the autofill selections made in onResume do not trigger
        // the reason dialogs in mChangeListener.
        setUserInteraction(false);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Autofill runs only while no result is chosen, so manual changes made on this screen are
        // kept when the fragment resumes.
        if (!mOverallResultOptions.completed()) {
            autoFill();
        }
    }


    @Override
    public void populateAssessmentData(final Assessment a) {

        a.overallDiagnosticConcussionConfirmed = mOverallResultOptions.toInt();

        // Player has confirmed concussion
        if (mOverallResultOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {

            // generalNotes is normalised to "" so that appending does not add the text "null" in
            // front of the note.
            if (TextUtils.isEmpty(a.generalNotes)) {
                a.generalNotes = "";
            }

            a.overallDiagnosticConcussionConfirmedReasons = mOverallResultOptionsYes.getStringValue();

            // Only the text for the selected reason, if any, is appended, as "<reason label>:
            // <text>, ". The text is appended on every call, so calling this more than once
            // repeats the note.
            final OverallDiagnosisConcussionConfirmedReasons selected = mOverallResultOptionsYes.getSingleValue();
            if (reasonsForOverRule_IMMEDIATE_REMOVAL != null && OverallDiagnosisConcussionConfirmedReasons.IMMEDIATE_REMOVAL.equals(selected)){
                String json = getResources().getString(OverallDiagnosisConcussionConfirmedReasons.IMMEDIATE_REMOVAL.getResId());
                a.generalNotes += json + ": " + reasonsForOverRule_IMMEDIATE_REMOVAL + ", ";
            } else if (reasonsForOverRule_ABNORMAL_HIA2 != null && OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA2.equals(selected)){
                String json = getResources().getString(OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA2.getResId());
                a.generalNotes += json + ": " + reasonsForOverRule_ABNORMAL_HIA2 + ", ";
            } else if (reasonsForOverRule_ABNORMAL_HIA3 != null && OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA3.equals(selected)){
                String json = getResources().getString(OverallDiagnosisConcussionConfirmedReasons.ABNORMAL_HIA3.getResId());
                a.generalNotes += json + ": " + reasonsForOverRule_ABNORMAL_HIA3 + ", ";
            } else if (reasonsForOverRule_CLINICAL_SUSPICION != null && OverallDiagnosisConcussionConfirmedReasons.CLINICAL_SUSPICION.equals(selected)){
                String json = getResources().getString(OverallDiagnosisConcussionConfirmedReasons.CLINICAL_SUSPICION.getResId());
                a.generalNotes += json + ": " + reasonsForOverRule_CLINICAL_SUSPICION + ", ";
            }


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
        isComplete = true;

        // The step counts as complete only when a yes/no answer is given and the group matching
        // that answer has a selection.
        if (!mOverallResultOptions.completed()) {
            isComplete = false;
        } else {
            if (mOverallResultOptions.value() == TwoOptionQuestionLine.Option.NO) {
                if (!mOverallResultOptionsNo.completed()) {
                    isComplete = false;
                }
            } else {
                if (!mOverallResultOptionsYes.completed()) {
                    isComplete = false;
                }
            }
        }

        // Field logging happens only when the step is complete.
        if (!isComplete) {return;}

        fieldLogging(TAG);
    }




    @Override
    public SummaryValue getSummaryValue() {
        // Only the middle summary column reflects state, showing a checkmark when complete. The
        // others are always a dash.
        return new SummaryValue(AssessmentNewActivity1.EM_DASH,
                isComplete? getString(R.string.generic_checkmark) : AssessmentNewActivity1.EM_DASH,
                AssessmentNewActivity1.EM_DASH);
    }
}
