/*
 * Shows a red-flag checklist and a free-text clinical notes field, and copies both into an
 * Assessment. The checklist reuses the RedFlags enum from the suspected-concussion red flags
 * fragment. onCreateView inflates the layout, builds one option per RedFlags constant and wires
 * the save button. The button recomputes completion, then asks the host activity, captured in
 * onAttach, to move on one part. The part always reports itself complete, so updateCompletionBar
 * only logs. populateAssessmentData either maps each checkbox to its own boolean field or calls
 * clearRedFlags when the group is not completed.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionRedFlagsFragment.RedFlags;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartRedFlagsFragment extends AssessmentPart {

    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;
    private RadioGroupFromEnum<RedFlags> redFlagsOptions;
    private EditText redFlagsClinicalNotes;
    private TextView tv_save;

    /**
     * Registered on the option group, so any red-flag change triggers updateCompletionBar.
     */
    private Runnable redFlagsOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host without AssessmentPartListener fails here with an explicit message, before
            // the save button can call into it.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_redflags_frag, container, false);

        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        // Get References to the views
        tv_save = (TextView) view.findViewById(R.id.tv_continue);
        redFlagsOptions = (RadioGroupFromEnum<RedFlags>) view.findViewById(R.id.suspected_concussion_red_flag_options);
        // The per-flag lookups in populateAssessmentData assume the generated options follow the
        // ordinal order of RedFlags.
        redFlagsOptions.createRadioButtons(RedFlags.class).setChangedListener(redFlagsOptionsChangeListener);
        redFlagsClinicalNotes = (EditText) view.findViewById(R.id.redFlagsClinicalNotes);

        // This part labels its button with the save text rather than continue, but the action is
        // the same one-part jump.
        tv_save.setText(R.string.lbl_save);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

        // Each red flag is stored as a true/false from its checkbox once the group is completed,
        // so unchecked flags are written explicitly as false; with none checked, all are cleared.
        if (redFlagsOptions.completed()) {
            // Get the array position
            int itemIndex = redFlagsOptions.getIndexOfFirstItem();

            // No radio buttons .. Shouldn't be possible, but just in case throw an exception
            if (itemIndex <= -1) {
                // Without option views the ordinal offsets below would address the wrong children,
                // so the method fails at once instead.
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }

            // Each flag is read from the child at the first option's index plus the flag's
            // ordinal. With the first option at child 0, a flag of ordinal 3 reads child 3. A view
            // there that is not a CustomFontCheckBox fails the cast.
            assessment.redFlagsNeckPain = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.COMPLAINS_OF_NECK_PAIN.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsDeterioratingConsciousness = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.DETERIORATING_CONSCIOUS_STATE.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsDoubleVision = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.DOUBLE_VISION.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsIncreasedConfusionIrritability = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.INCREASED_CONFUSION_OR_IRRITABILITY.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsSeizureConvulsion = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.SEIZURE_OR_CONVULSION.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsSevereIncreasingHeadache = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.SEVERE_OR_INCREASING_HEADACHE.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsVomiting = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.REPEATED_VOMITING.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsWeaknessTinglingBurningLimbs = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.WEAKNESS.ordinal()) + itemIndex)).isChecked();
            assessment.redFlagsBehaviouralChanges = ((CustomFontCheckBox)redFlagsOptions.getChildAt((RedFlags.UNUSUAL_BEHAVIOUR_CHANGE.ordinal()) + itemIndex)).isChecked();
        } else {
            clearRedFlags(assessment);
        }

        // Notes are written only when non-empty, so emptying the field keeps whatever notes the
        // assessment already held.
        if (redFlagsClinicalNotes.getText().length() > 0) {
            assessment.redFlagsClinicalNotes = redFlagsClinicalNotes.getText().toString();
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // No input is required: isComplete is set to true unconditionally, and fieldLogging runs
        // on every call.
        isComplete = true;


        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }
}
