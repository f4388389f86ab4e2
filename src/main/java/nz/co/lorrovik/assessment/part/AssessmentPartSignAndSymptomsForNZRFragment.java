/*
 * Shows a checklist of thirteen sign-and-symptom checkboxes as one assessment step and copies
 * their ticked states into an Assessment. onCreateView inflates the layout, then initViews builds
 * the boxes from the private enum and changes the title for two protocol ids, and clickListeners
 * wires the continue button. Ticking a box or pressing continue marks the part complete through
 * updateCompletionBar, and continue then forwards a jump of 1 to the host captured in onAttach.
 * populateAssessmentData finds each box by adding its enum ordinal to the index of the group's
 * first item, so enum order and child order must match.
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
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartSignAndSymptomsForNZRFragment extends AssessmentPart {
    /**
     * Taken from the runtime class, so a subclass would log under its own simple name; passed to
     * fieldLogging on every completion update.
     */
    private String TAG = this.getClass().getSimpleName();
    private TextView tv_save, tv_title_label;
    /**
     * The host Context itself, assigned in onAttach; continueClicked dereferences it, so it needs
     * the fragment to be attached first.
     */
    private AssessmentPartListener assessmentPartListener;
    /**
     * Assigned in initViews; its children are the checkboxes that populateAssessmentData reads
     * back by position.
     */
    private RadioGroupFromEnum<SignAndSymptomsForNZREnum> signOfConcussionOptions;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public AssessmentPartSignAndSymptomsForNZRFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here at attach time with a
            // message naming the context, not later on the first continue press.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Only delegates; this class adds no menu behaviour.
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.asx_part_sign_and_symptoms_frag, container, false);


        // initViews must run before clickListeners, which reads tv_save; swapping them gives a
        // NullPointerException.
        initViews(view);
        clickListeners();


        return view;
    }

    private void initViews(View view) {
        tv_save = view.findViewById(R.id.tv_continue);
        tv_title_label = view.findViewById(R.id.tv_startsin);
        signOfConcussionOptions = view.findViewById(R.id.sign_of_suspected_concussion_options);
        // The call returns the group, so the change listener is chained onto it; every later
        // change to the boxes runs helmetStrikeOptionsChangeListener.
        signOfConcussionOptions.createRadioButtons(SignAndSymptomsForNZREnum.class)
                .setChangedListener(helmetStrikeOptionsChangeListener);
        // Only the RS2 and ACC_PROTOCOL ids swap in the alternative title; any other protocol
        // keeps the layout's text.
        if (ProtocolType.RS2.getProtocolTypeId().equals(getAssessment().protocolId)
        || ProtocolType.ACC_PROTOCOL.getProtocolTypeId().equals(getAssessment().protocolId)) {
            tv_title_label.setText(R.string.if_any_following_nzr);
        }
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completion is set before moving on, so the part counts as complete even when no
                // box is ticked.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    /**
     * Set at construction, so it is already non-null when initViews registers it.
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
        // When completed() is false the assessment is left untouched.
        if (signOfConcussionOptions.completed()) {

            // Each box sits at startingIndex plus its ordinal; for example, with a startingIndex
            // of 1, CLEARLY_DAZED (ordinal 3) is read from child 4. A child that is not a
            // CustomFontCheckBox throws ClassCastException.
            int startingIndex = signOfConcussionOptions.getIndexOfFirstItem();
            if (startingIndex > -1) {
                assessment.signsAndSymptomsHeadache = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.HEADACHE.ordinal())).isChecked();
                assessment.signsAndSymptomsDizziness = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.DIZZINESS.ordinal())).isChecked();
                assessment.signsAndSymptomsBalanceProblems = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.BALANCE_PROBLEMS.ordinal())).isChecked();
                assessment.signsAndSymptomsFeelingSlowedDown = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.FEELING_SLOW_DOWN.ordinal())).isChecked();
                assessment.signsAndSymptomsDrowsiness = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.DROWSINESS.ordinal())).isChecked();
                assessment.signsAndSymptomsPressureInHead = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.PRESSURE_IN_HEAD.ordinal())).isChecked();
                assessment.signsAndSymptomsMoreEmotional = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.MORE_EMOTIONAL.ordinal())).isChecked();
                assessment.signsAndSymptomsBlurredVision = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.BLURRED_VISION.ordinal())).isChecked();
                assessment.signsAndSymptomsSensitivityToLight = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.SENSITIVITY_TO_LIGHT.ordinal())).isChecked();
                assessment.signsAndSymptomsFatigueOrLowEnergy = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.FATIGUE_OR_LOW_ENERGY.ordinal())).isChecked();
                assessment.signsAndSymptomsDiffConcentrating = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.DIFFICULTY_CONCENTRATING.ordinal())).isChecked();
                assessment.signsAndSymptomsClearlyDazed = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.CLEARLY_DAZED.ordinal())).isChecked();
                // Only these thirteen fields are written; other sign-and-symptom fields on the
                // assessment keep whatever values they already held.
                assessment.signsAndSymptomsPrecaution = ((CustomFontCheckBox) signOfConcussionOptions.getChildAt(startingIndex + SignAndSymptomsForNZREnum.NO_SYMPTOMS_PRECAUTION.ordinal())).isChecked();
            } else {
                // A result of -1 means the group has no items, so there is nothing to map.
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }
        }

    }

    /**
     * Pass the continue request on to the listener
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        // The value is forwarded unchanged; the continue button always passes 1.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Mark this part as complete and log its fields
     */
    @Override
    public void updateCompletionBar() {
        // The flag is set whatever boxes are ticked, and it is never cleared here.
        isComplete = true;
        fieldLogging(TAG);
    }

    /**
     * this part provides no summary value
     */
    @Override
    public SummaryValue getSummaryValue() {
        // Callers receive null for this part.
        return null;
    }

    /**
     * Declaration order fixes each ordinal and so the child offset read in populateAssessmentData;
     * a new constant also needs its own line there.
     */
    private enum SignAndSymptomsForNZREnum implements EnumWithResource {
        HEADACHE(R.string.signs_and_symptoms_criteria_2),
        DIZZINESS(R.string.signs_and_symptoms_criteria_4),
        FEELING_SLOW_DOWN(R.string.signs_and_symptoms_criteria_8_nzr),
        CLEARLY_DAZED(R.string.signs_and_symptoms_criteria_25_nzr),
        BALANCE_PROBLEMS(R.string.signs_and_symptoms_criteria_5_nzr),
        MORE_EMOTIONAL(R.string.signs_and_symptoms_criteria_11_nzr),
        BLURRED_VISION(R.string.signs_and_symptoms_criteria_12_nzr),
        FATIGUE_OR_LOW_ENERGY(R.string.signs_and_symptoms_criteria_17_nzr),
        DROWSINESS(R.string.signs_and_symptoms_criteria_9_nzr),
        DIFFICULTY_CONCENTRATING(R.string.signs_and_symptoms_criteria_24),
        PRESSURE_IN_HEAD(R.string.signs_and_symptoms_criteria_10),
        SENSITIVITY_TO_LIGHT(R.string.signs_and_symptoms_criteria_14_nzr),
        NO_SYMPTOMS_PRECAUTION(R.string.signs_and_symptoms_criteria_26_nzr);


        /**
         * Label string resource for the constant's box, exposed through getResId.
         */
        final int mResId;
        SignAndSymptomsForNZREnum(int resId) {
            this.mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }

}
