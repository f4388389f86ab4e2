/*
 * Shows a single radio group built from NrlHiaDiagnosisEnum and writes the chosen constant's name
 * into the Assessment. onAttach captures the host as AssessmentPartListener, and the continue
 * button sends it an increment of 1. onCreateView wires the group, and each change in the group
 * runs updateCompletionBar. That method refreshes the inherited isComplete flag, which
 * getSummaryValue reads to choose between an em dash and a checkmark.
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

public class AssessmentPartNrlHiaDiagnosisFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();

    private RadioGroupFromEnum<NrlHiaDiagnosisEnum> dignosisRadioOptions;

    private AssessmentPartListener assessmentPartListener;

    private TextView tv_continue;

    private TextView tv_current;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try{
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_nrl_hia_diagnosis_frag, container, false);
        // The view must be bound here, before it is returned, because populateAssessmentData and
        // updateCompletionBar both dereference dignosisRadioOptions.
        initViews(view);
        addData();

        return view;
    }

    private void initViews(View view) {

        dignosisRadioOptions = view.findViewById(R.id.diagnosis_radios);
        // Registering mOptionsUpdater means every selection change re-evaluates completion.
        dignosisRadioOptions.createRadioButtons(NrlHiaDiagnosisEnum.class).setChangedListener(mOptionsUpdater);

        tv_continue = view.findViewById(R.id.tv_save);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                continueClicked(1);
            }
        });

    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // The enum does not override toString, so this stores the constant's name, for example
        // NOT_DIAGNOSED.
        assessment.nrlHiaDiagnosis = dignosisRadioOptions.getSingleValue().toString();
    }

    protected void continueClicked(Integer increment) {
        assessmentPartListener .onContinueClicked(increment);
    }

    private void addData() {

    }

    /**
     * This is one shared instance, created at construction, so it already exists when initViews
     * registers it.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    public void updateCompletionBar() {
        // The flag is reassigned on every change, so it can return to false. fieldLogging runs on
        // each change that leaves the flag true, not only the first one.
        isComplete = dignosisRadioOptions.completed();
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * The primary and secondary texts are always the em dash; only the image slot switches to the
     * checkmark string once the part is complete.
     */
    public SummaryValue getSummaryValue() {
        String primaryText = AssessmentNewActivity1.EM_DASH;
        String secondaryText = AssessmentNewActivity1.EM_DASH;
        String image = AssessmentNewActivity1.EM_DASH;
        if (isComplete){
            image = getString(R.string.generic_checkmark);
        }
        return new SummaryValue(primaryText, image, secondaryText);
    }

    /**
     * These are the options for the diagnosis radio group; each constant supplies its string
     * resource through getResId.
     */
    public enum NrlHiaDiagnosisEnum implements EnumWithResource {
        DIAGNOSED_LAST_MATCH_NORMAL_SCAT(R.string.diagnosis_last_match_normal_scat),
        DIAGNOSED_LAST_MATCH_SYMPTOMS_CONTINUE(R.string.diagnosis_last_match_symptoms_continue),
        DIAGNOSED_AT_FOLLOW_UP(R.string.diagnosis_at_follow_up),
        NOT_DIAGNOSED(R.string.diagnosis_not_diagnosed);

        private int resId;

        NrlHiaDiagnosisEnum(int resId){
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }


    }

}
