/*
 * Shows a single radio group built from OutcomeEnum and saves the chosen outcome's numeric code
 * into the Assessment. onAttach captures the host as AssessmentPartListener, and the continue
 * button sends it an increment of 1. Every change in the radio group runs updateCompletionBar,
 * which sets the inherited isComplete flag. getSummaryValue then turns that flag into an em dash
 * or a checkmark.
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

public class AssessmentPartOutcomeFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();

    private RadioGroupFromEnum<OutcomeEnum> outcomeRadioOptions;

    private AssessmentPartListener assessmentPartListener;

    private TextView tv_continue;

    private TextView tv_current;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try{
            // Failing here, at attach time, exposes a host that lacks AssessmentPartListener
            // before any continue click can try to use it.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_outcome_frag, container, false);
        // initViews must finish before the view is returned, because later calls use
        // outcomeRadioOptions without checking it.
        initViews(view);
        addData();

        return view;
    }

    private void initViews(View view) {

        outcomeRadioOptions = view.findViewById(R.id.outcome_radios);
        // The change Runnable is registered on the group, so choosing an option immediately
        // recomputes isComplete.
        outcomeRadioOptions .createRadioButtons(OutcomeEnum.class).setChangedListener(mOptionsUpdater);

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
        // Unlike a name-based part, this saves the constant's integer code; for example,
        // OUTCOME_REMOVAL_REQUIRED writes 2. The codes are fixed in the constructor, so reordering
        // the constants leaves the stored numbers unchanged.
        assessment.nrlOutcome = outcomeRadioOptions.getSingleValue().getValue();
    }

    protected void continueClicked(Integer increment) {
        assessmentPartListener .onContinueClicked(increment);
    }

    private void addData() {

    }

    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    public void updateCompletionBar() {
        // Because the flag is recomputed from completed() on every change, it tracks the current
        // state, and fieldLogging fires on each change that leaves the flag true.
        isComplete = outcomeRadioOptions.completed();
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * Only the image changes: it is the checkmark string when complete and otherwise the em dash,
     * as both texts always are.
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
     * Each constant pairs a label resource with an explicit code from 0 to 4. The codes are what
     * gets persisted, so a new constant needs an unused code and existing codes should not be
     * renumbered.
     */
    public enum OutcomeEnum implements EnumWithResource {
        OUTCOME_CLEAR_DIAGNOSIS(R.string.outcome_clear_diagnosis, 0),
        OUTCOME_HIGH_SUSPICION_OF_CONCUSSION(R.string.outcome_high_suspicion_of_concussion, 1),
        OUTCOME_REMOVAL_REQUIRED(R.string.outcome_removal_required, 2),
        OUTCOME_NO_CRITERIA_FOR_REMOVAL(R.string.outcome_no_criteria_for_removal, 3),
        OUTCOME_SERIOUS_HEAD_NECK_INJURY(R.string.outcome_serious_head_neck_injury, 4);

        private int resId;
        private int value;

        OutcomeEnum(int resId, int value){
            this.resId = resId;
            this.value = value;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public int getValue() {
            return value;
        }
    }

}
