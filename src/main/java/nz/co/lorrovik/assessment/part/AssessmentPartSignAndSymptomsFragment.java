/*
 * Shows a checklist of twenty-four sign-and-symptom checkboxes as one assessment step and writes
 * their ticked states into an Assessment. onCreateView inflates the layout and calls initViews,
 * which builds one box per enum constant and relabels the continue button, then clickListeners,
 * which wires that button. Any change to a box, and each continue press, marks the part complete
 * via updateCompletionBar; continue then asks the host activity, captured in onAttach, to jump
 * forward by 1. populateAssessmentData locates each box by adding the constant's ordinal to the
 * group's first item index, so the enum's declaration order and the child order must agree.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartSignAndSymptomsFragment extends AssessmentPart {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name; handed to
     * fieldLogging on each completion update.
     */
    private String TAG = this.getClass().getSimpleName();
    private TextView tv_save, tv_label;
    /**
     * Holds the host Context cast in onAttach; continueClicked calls it, so any continue before
     * attach would fail with a NullPointerException.
     */
    private AssessmentPartListener assessmentPartListener;
    /**
     * Assigned in initViews; its children are read back by position in populateAssessmentData.
     */
    private RadioGroupFromEnum<SignAndSymptomsEnum> signOfConcussionOptions;

    /**
     * Android needs a public no-argument constructor to recreate the fragment, so keep it.
     */
    public AssessmentPartSignAndSymptomsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host lacks the interface, the rethrown exception names the context, so the
            // mistake shows at attach rather than on a later button press.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Pure delegation; this fragment adds nothing to menu visibility.
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the fragment manager places the returned view into
        // the container itself.
        View view = inflater.inflate(R.layout.asx_part_sign_and_symptoms_frag, container, false);


        // Order matters: clickListeners uses tv_save, which only exists after initViews has looked
        // it up.
        initViews(view);
        clickListeners();


        return view;
    }

    private void initViews(View view) {
        tv_save = view.findViewById(R.id.tv_continue);
        signOfConcussionOptions = view.findViewById(R.id.sign_of_suspected_concussion_options);
        // createRadioButtons returns the group, so the change listener is attached in the same
        // chain and fires on every later box change.
        signOfConcussionOptions.createRadioButtons(SignAndSymptomsEnum.class)
                .setChangedListener(helmetStrikeOptionsChangeListener);
        // Overrides the layout's button text; unlike the NZR variant, this one never changes a
        // title according to the protocol.
        tv_save.setText(R.string.lbl_save);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completion is recorded before the jump, so pressing continue with nothing ticked
                // still marks the part complete.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    /**
     * Created with the instance, so it is non-null by the time initViews registers it.
     */
    private Runnable helmetStrikeOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    /**
     * populate the data based on the fields in the fragment input
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // If completed() reports false, nothing is written and the assessment keeps its prior
        // values.
        if (signOfConcussionOptions.completed()) {

            // Child index is startingIndex plus ordinal. For example, with startingIndex 0,
            // HEADACHE (ordinal 12) is child 12 and DIFFICULTY_CONCENTRATING (ordinal 23) is child
            // 23. A child of any other type than CustomFontCheckBox throws ClassCastException at
            // the cast.
            int startingIndex = signOfConcussionOptions.getIndexOfFirstItem();
            if (startingIndex > -1) {
                assessment.signsAndSymptomsLossOfConsciousness = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.LOSS_OF_CONSCIOUSNESS.ordinal())).isChecked();
                assessment.signsAndSymptomsHeadache = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.HEADACHE.ordinal())).isChecked();
                assessment.signsAndSymptomsSeizureConvulsion = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.SEIZURE_OR_CONCULSION.ordinal())).isChecked();
                assessment.signsAndSymptomsDizziness = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.DIZZINESS.ordinal())).isChecked();
                assessment.signsAndSymptomsBalanceProblems = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.BALANCE_PROBLEMS.ordinal())).isChecked();
                assessment.signsAndSymptomsConfusion = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.CONFUSION.ordinal())).isChecked();
                assessment.signsAndSymptomsNauseaOrVomiting = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.NAUSEA_OR_VOMITING.ordinal())).isChecked();
                assessment.signsAndSymptomsFeelingSlowedDown = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.FEELING_SLOW_DOWN.ordinal())).isChecked();
                assessment.signsAndSymptomsDrowsiness = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.DROWSINESS.ordinal())).isChecked();
                assessment.signsAndSymptomsPressureInHead = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.PRESSURE_IN_HEAD.ordinal())).isChecked();
                assessment.signsAndSymptomsMoreEmotional = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.MORE_EMOTIONAL.ordinal())).isChecked();
                assessment.signsAndSymptomsBlurredVision = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.BLURRED_VISION.ordinal())).isChecked();
                assessment.signsAndSymptomsIrritability = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.IRRITABILITY.ordinal())).isChecked();
                assessment.signsAndSymptomsSensitivityToLight = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.SENSITIVITY_TO_LIGHT.ordinal())).isChecked();
                assessment.signsAndSymptomsSadness = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.SADNESS.ordinal())).isChecked();
                assessment.signsAndSymptomsAmnesia = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.AMNESIA.ordinal())).isChecked();
                assessment.signsAndSymptomsFatigueOrLowEnergy = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.FATIGUE_OR_LOW_ENERGY.ordinal())).isChecked();
                assessment.signsAndSymptomsFeelingLikeInFog = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.FEELING_IN_A_FOG.ordinal())).isChecked();
                assessment.signsAndSymptomsNervousAnxious = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.NERVOUS_OR_ANXIOUS.ordinal())).isChecked();
                assessment.signsAndSymptomsNeckPain = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.NECK_PAIN.ordinal())).isChecked();
                assessment.signsAndSymptomsDontFeelRight = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.DONT_FEEL_RIGHT.ordinal())).isChecked();
                assessment.signsAndSymptomsSensitivityToNoise = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.SENSITVITY_TO_NOISE.ordinal())).isChecked();
                assessment.signsAndSymptomsDiffRemembering = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.DIFFICULTY_REMEMBERING.ordinal())).isChecked();
                // All twenty-four constants are read exactly once, so every field this screen owns
                // is overwritten on each call.
                assessment.signsAndSymptomsDiffConcentrating = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsEnum.DIFFICULTY_CONCENTRATING.ordinal())).isChecked();
            } else {
                // -1 signals a group with no items, which leaves no boxes to read.
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }
        }

    }

    /**
     * Pass the continue request on to the listener
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        // Passed through unchanged; the only caller shown is the continue button, which always
        // passes 1.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Mark this part as complete and log its fields
     */
    @Override
    public void updateCompletionBar() {
        // The flag becomes true unconditionally and is not reset anywhere here.
        isComplete = true;
        fieldLogging(TAG);
    }

    /**
     * this part provides no summary value
     */
    @Override
    public SummaryValue getSummaryValue() {
        // This part contributes no summary; callers get null.
        return null;
    }

    /**
     * The twelve constants using odd-numbered criteria strings are declared first, then the twelve
     * even-numbered ones; this order sets each ordinal and therefore which child
     * populateAssessmentData reads. Moving a constant moves its box and its mapping together, but
     * a new constant also needs a line there.
     */
    private enum SignAndSymptomsEnum implements EnumWithResource {
        LOSS_OF_CONSCIOUSNESS(R.string.signs_and_symptoms_criteria_1),
        SEIZURE_OR_CONCULSION(R.string.signs_and_symptoms_criteria_3),
        BALANCE_PROBLEMS(R.string.signs_and_symptoms_criteria_5),
        NAUSEA_OR_VOMITING(R.string.signs_and_symptoms_criteria_7),
        DROWSINESS(R.string.signs_and_symptoms_criteria_9),
        MORE_EMOTIONAL(R.string.signs_and_symptoms_criteria_11),
        IRRITABILITY(R.string.signs_and_symptoms_criteria_13),
        SADNESS(R.string.signs_and_symptoms_criteria_15),
        FATIGUE_OR_LOW_ENERGY(R.string.signs_and_symptoms_criteria_17),
        NERVOUS_OR_ANXIOUS(R.string.signs_and_symptoms_criteria_19),
        DONT_FEEL_RIGHT(R.string.signs_and_symptoms_criteria_21),
        DIFFICULTY_REMEMBERING(R.string.signs_and_symptoms_criteria_23),
        HEADACHE(R.string.signs_and_symptoms_criteria_2),
        DIZZINESS(R.string.signs_and_symptoms_criteria_4),
        CONFUSION(R.string.signs_and_symptoms_criteria_6),
        FEELING_SLOW_DOWN(R.string.signs_and_symptoms_criteria_8),
        PRESSURE_IN_HEAD(R.string.signs_and_symptoms_criteria_10),
        BLURRED_VISION(R.string.signs_and_symptoms_criteria_12),
        SENSITIVITY_TO_LIGHT(R.string.signs_and_symptoms_criteria_14),
        AMNESIA(R.string.signs_and_symptoms_criteria_16),
        FEELING_IN_A_FOG(R.string.signs_and_symptoms_criteria_18),
        NECK_PAIN(R.string.signs_and_symptoms_criteria_20),
        SENSITVITY_TO_NOISE(R.string.signs_and_symptoms_criteria_22),
        DIFFICULTY_CONCENTRATING(R.string.signs_and_symptoms_criteria_24);


        /**
         * Resource id of the box label, returned by getResId.
         */
        final int mResId;
        SignAndSymptomsEnum(int resId) {
            this.mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }



}
