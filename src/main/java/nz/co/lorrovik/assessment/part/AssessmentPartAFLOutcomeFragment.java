/*
 * Fragment step that shows the assessment outcome: one of three choices chosen automatically from
 * answers already stored in the shared Assessment. Every time the fragment resumes, autoFill
 * re-enables the options and reads the structural-injury flag and sixteen removal-from-play reason
 * strings. It selects the matching outcome and then makes the other options unclickable. A user
 * change to the group only triggers a toast saying the outcome is derived. populateAssessmentData
 * writes the selected value back as text. The continue button asks the host AssessmentPartListener
 * to show part 1.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartAFLOutcomeFragment extends AssessmentPart {
    /**
     * Tag passed to fieldLogging once the part is complete.
     */
    private String TAG = this.getClass().getSimpleName();

    private TextView tv_current, tv_continue;

    private RadioGroupFromEnum<AFLOutcomeEnum> outcomeRadioOptions ;

    private AssessmentPartListener assessmentPartListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement AssessmentPartListener; otherwise attaching fails with a
            // ClassCastException naming the context.
            this.assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    /* UI SECTION */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.asx_part_afl_outcome_frag, container, false);
        initViews(v);
        addData();
        return v;
    }
     /* END UI SECTION */

    private void initViews(View v) {

        outcomeRadioOptions = (RadioGroupFromEnum) v.findViewById(R.id.outcome_radios);
        // Options are generated from AFLOutcomeEnum; the change listener only shows a toast and
        // does not alter the selection itself.
        outcomeRadioOptions.createRadioButtons(AssessmentPartAFLOutcomeFragment.AFLOutcomeEnum.class)
        .setChangedListener(mOptionsUpdater);



        tv_continue = (TextView) v.findViewById(R.id.tv_save);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the completion-driven parts, this press does not refresh the completion
                // state before navigating.
                continueClicked(1);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Running the derivation on every resume recomputes the outcome from the latest stored
        // answers, after the views from onCreateView exist.
        autoFill();
    }

    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getContext(), "The outcome cannot be changed, it is based on answers given in the assessment", Toast.LENGTH_LONG).show();

        }
    };

    private void autoFill(){

        // Re-enables every option first so a previous pass cannot leave the group disabled before
        // the new selection is made.
        for(int i =0; i<outcomeRadioOptions.getChildCount(); i++){
            outcomeRadioOptions.getChildAt(i).setEnabled(true);
        }

        // A structural head or neck injury flag of 1 selects REMOVAL_PER_NEGATIVE_DIAGNOSIS
        // outright; this branch never reaches the locking loop below.
        if(getAssessment().structuralHeadOrNeckInjuryPresent==1){
            try {
                addSelectionForRadioGroupFromEnum(outcomeRadioOptions, AssessmentPartAFLOutcomeFragment.AFLOutcomeEnum.REMOVAL_PER_NEGATIVE_DIAGNOSIS);
            }catch(Exception e){}
        }
        else{
            // The outcome is derived only when all sixteen reason fields are set; if any one is
            // null nothing is selected and no option is locked.
            if(getAssessment().aflRemovalFromPlayReasonLossOfConsciousness!=null &&
                    getAssessment().aflRemovalFromPlayReasonNoProtectiveActionInFall!=null &&
                    getAssessment().aflRemovalFromPlayReasonImpactSeizureTonicPosturing!=null &&
                    getAssessment().aflRemovalFromPlayReasonBalanceDisturbance!=null &&
                    getAssessment().aflRemovalFromPlayReasonDazedBlankNotNormalSelf!=null &&
                    getAssessment().aflRemovalFromPlayReasonBehaviourChange!=null &&
                    getAssessment().aflRemovalFromPlayReasonConfusionDisorientation!=null &&
                    getAssessment().aflRemovalFromPlayReasonMemoryImpairment!=null &&
                    getAssessment().aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms!=null &&
                    (getAssessment().aflRemovalFromPlayReasonLossOfResponsiveness!=null &&
                            getAssessment().aflRemovalFromPlayReasonPossibleTonicPosturing!=null &&
                            getAssessment().aflRemovalFromPlayReasonPossibleBalanceDisturbance!=null &&
                            getAssessment().aflRemovalFromPlayReasonClinicalUncertainty!=null &&
                            getAssessment().aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall!=null &&
                            getAssessment().aflRemovalFromPlayReasonPossibleDazedBlankStare!=null &&
                            getAssessment().aflRemovalFromPlayReasonPossibleBehaviourChange!=null)){

                // Each value is compared as text with the name of
                // AFLRemoveFromPlayReasonDetailEnum.NO; all nine primary reasons must match it to
                // move on to the seven possible signs.
                if(getAssessment().aflRemovalFromPlayReasonLossOfConsciousness.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonNoProtectiveActionInFall.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonImpactSeizureTonicPosturing.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonBalanceDisturbance.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonDazedBlankNotNormalSelf.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonBehaviourChange.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonConfusionDisorientation.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonMemoryImpairment.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()) &&
                        getAssessment().aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())){
                    // All seven possible signs equal to NO give NO_REMOVAL; any one that differs,
                    // e.g. only ClinicalUncertainty not being NO, gives REMOVAL_FOR_SCAT.
                    if((getAssessment().aflRemovalFromPlayReasonLossOfResponsiveness.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())&&
                            getAssessment().aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())&&
                            getAssessment().aflRemovalFromPlayReasonPossibleTonicPosturing.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())&&
                            getAssessment().aflRemovalFromPlayReasonPossibleBalanceDisturbance.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())&&
                            getAssessment().aflRemovalFromPlayReasonPossibleDazedBlankStare.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())&&
                            getAssessment().aflRemovalFromPlayReasonPossibleBehaviourChange.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString())&&
                            getAssessment().aflRemovalFromPlayReasonClinicalUncertainty.contentEquals(AssessmentPartAFLRemovalFromPlayReasonFragment. AFLRemoveFromPlayReasonDetailEnum.NO.toString()))){
                        try {
                            addSelectionForRadioGroupFromEnum(outcomeRadioOptions, AssessmentPartAFLOutcomeFragment.AFLOutcomeEnum.NO_REMOVAL);
                        }catch(Exception e){}
                    }
                    else{
                        try {
                            addSelectionForRadioGroupFromEnum(outcomeRadioOptions, AssessmentPartAFLOutcomeFragment.AFLOutcomeEnum.REMOVAL_FOR_SCAT);
                        }catch(Exception e){}
                    }

                }
                else{
                    // Reached when any of the nine primary reasons is not NO, whatever the
                    // possible signs say.
                    try {
                        addSelectionForRadioGroupFromEnum(outcomeRadioOptions, AssessmentPartAFLOutcomeFragment.AFLOutcomeEnum.REMOVAL_PER_NEGATIVE_DIAGNOSIS);
                    }catch(Exception e){}

                }

                // Makes every option except the current single value unclickable, so only the
                // derived outcome remains active; the loop at the top of this method only
                // re-enables options, so clickability set here is not restored there.
                for(int i=0;i<outcomeRadioOptions.getChildCount();i++){
                    if(!outcomeRadioOptions.getChildAt(i).equals(outcomeRadioOptions.getSingleValue())){
                        outcomeRadioOptions.getChildAt(i).setClickable(false);
                    }
                }
            }
        }

    }

    private void addData(){

    }


    /* STORE DATA */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Stores the text form of the group's current single value as the outcome action.
        assessment.aflOutcomeAction = outcomeRadioOptions.getSingleValue().toString();
    }

    @Override
    protected void continueClicked(Integer partToJumpTo) {
        assessmentPartListener.onContinueClicked(partToJumpTo);
    }

    /* COMPLETION STATUS */
    @Override
    public void updateCompletionBar() {
        // Complete exactly when the group reports a selection; fields are logged only in that
        // case.
        isComplete=outcomeRadioOptions.completed();
        if(isComplete){
            fieldLogging(TAG);
        }
    }

    /* SUMMARY */
    @Override
    public SummaryValue getSummaryValue() {
        // Left and right columns are always an em dash; only the middle column reflects
        // completion.
        String summaryLeftLabelString = AssessmentNewActivity1.EM_DASH;
        String summaryMiddleLabelString = AssessmentNewActivity1.EM_DASH;
        String summaryRightLabelString = AssessmentNewActivity1.EM_DASH;

        String leftSideString = summaryLeftLabelString;
        // Shows the checkmark string when isComplete was last set true by updateCompletionBar,
        // otherwise an em dash.
        String middleString = isComplete ? getString(R.string.generic_checkmark) : summaryMiddleLabelString;
        String rightSideString = summaryRightLabelString;
        return new SummaryValue(leftSideString, middleString, rightSideString);
    }

    /* ENUMS */

    public enum AFLOutcomeEnum implements EnumWithResource {
        REMOVAL_PER_NEGATIVE_DIAGNOSIS(R.string.afl_outcome_clear_diagnosis),
        REMOVAL_FOR_SCAT(R.string.afl_outcome_removal_required),
        NO_REMOVAL(R.string.afl_outcome_no_criteria_for_removal);

        private int resId;

        AFLOutcomeEnum(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

}
