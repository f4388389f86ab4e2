/*
 * Shows a radio group built from every assessment mode and lets the user choose which modes to
 * run. Modes listed in the abnormal results handed to the setter are pre-selected when the view is
 * created. Immediate memory and delayed recall are kept selected or deselected together, using a
 * flag shared by the pre-selection code and the change listener. On continue, the completion state
 * is checked and the selected set goes to the host listener, which picks the target modes. When
 * the assessment is filled in, every mode and the selected modes are written as comma-joined
 * strings, along with the source id and scenario.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.enums.AssessmentModesEnum;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartWRBaselineModeListFragment extends AssessmentPart {
    private final String TAG = getClass().getSimpleName();
    private RadioGroupFromEnum<AssessmentModesEnum> assessmentModesOptions;
    private TextView tv_save;

    private AssessmentPartListener assessmentPartListener;
    /**
     * Starts as an empty list so pre-selection has nothing to add if the setter is never called;
     * the setter may replace it with null, which setAbnormalModesChecked checks for.
     */
    private List<AssessmentModeResult> abnormalModes;
    private final Set<AssessmentModesEnum> selectedAssessmentModesOptions = new HashSet<>();

    /**
     * True while immediate memory and delayed recall are both selected, so the change listener can
     * tell whether a change is an addition or a removal of one of the pair.
     */
    private boolean immediateMemOrDelayedRecallSelected = false;
    private Integer sourceAsxId;
    private ModeScenarioEnum modeScenario;

    public AssessmentPartWRBaselineModeListFragment() {
        this.abnormalModes = new ArrayList<>();
    }


    // Stores the hosting context as the listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails if the host does not implement the interface; it is rethrown with a
        // message naming the host.
        try {
            /*only works if the parent implement the interface,
            * making sure they implement the interface*/
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException castException) {
            /* The activity does not implement the listener. */
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    /**
     * In the update scenario LONG_SYMPTOMS is always added first. Each abnormal result is then
     * matched by comparing its mode name with an enum constant's toString; a name that matches no
     * branch adds nothing. Every addition is guarded by a contains check, so a mode that is
     * already selected is not added again.
     */
    private void setAbnormalModesChecked() {
        if (ModeScenarioEnum.UPDATE.equals(this.modeScenario) && !assessmentModesOptions.getSelection().contains(AssessmentModesEnum.LONG_SYMPTOMS)) {
            addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.LONG_SYMPTOMS);
        }

        if (abnormalModes != null) {
            for (AssessmentModeResult mode : abnormalModes) {
                if (AssessmentModesEnum.LONG_SYMPTOMS.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.LONG_SYMPTOMS)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.LONG_SYMPTOMS);
                    }
                } else if (AssessmentModesEnum.IMMEDIATE_MEMORY.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.IMMEDIATE_MEMORY)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.IMMEDIATE_MEMORY);
                    }
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.DELAYED_RECALL)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.DELAYED_RECALL);
                    }
                    immediateMemOrDelayedRecallSelected = true;
                } else if (AssessmentModesEnum.COGNITIVE_ORIENTATION.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.COGNITIVE_ORIENTATION)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.COGNITIVE_ORIENTATION);
                    }
                } else if (AssessmentModesEnum.CONCENTRATION.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.CONCENTRATION)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.CONCENTRATION);
                    }
                } else if (AssessmentModesEnum.NECK_EXAM.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.NECK_EXAM)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.NECK_EXAM);
                    }
                } else if (AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG);
                    }
                } else if (AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG);
                    }
                } else if (AssessmentModesEnum.BALANCE_STANCE_TANDEM.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.BALANCE_STANCE_TANDEM)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.BALANCE_STANCE_TANDEM);
                    }
                } else if (AssessmentModesEnum.NEUROLOGICAL.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.NEUROLOGICAL)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.NEUROLOGICAL);
                    }
                } else if (AssessmentModesEnum.DELAYED_RECALL.toString().equals(mode.getModeName())) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.IMMEDIATE_MEMORY)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.IMMEDIATE_MEMORY);
                    }
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.DELAYED_RECALL)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.DELAYED_RECALL);

                    }
                    immediateMemOrDelayedRecallSelected = true;
                }
            }
        }
    }

    /**
     * Must be called before onCreateView, because the view is pre-selected from these values
     * there; populateAssessmentData and updateCompletionBar read the source id and scenario later.
     */
    public void setAbnormalModesAndSourceAsxId(List<AssessmentModeResult> abnormalModes, Integer sourceAsxId, ModeScenarioEnum modeScenario) {
       this.abnormalModes = abnormalModes;
       this.sourceAsxId = sourceAsxId;
       this.modeScenario = modeScenario;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_assessment_mode_list_frag, container, false);

        initViews(view);
        clickListeners();

        // Runs after initViews, because the radio buttons it selects are created there.
        setAbnormalModesChecked();

        return view;
    }


    // Initialize the views in the layout
    private void initViews(View view) {
        tv_save = view.findViewById(R.id.tv_save);

        assessmentModesOptions = view.findViewById(R.id.assessment_modes_options);
        // The changed listener is the runnable that keeps immediate memory and delayed recall
        // paired.
        assessmentModesOptions.createRadioButtons(AssessmentModesEnum.class)
                .setChangedListener(mOptionsUpdater);

        tv_save.setText(R.string.continue_button);
    }

    // Handles button clicking
    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The completion check runs first, including the forced LONG_SYMPTOMS selection in
                // the update scenario, so the jump sees that selection. The jump itself is made
                // whatever the completion result.
                updateCompletionBar(); // check the state of completion
                asxJumpToTheTargetModes(assessmentModesOptions.getSelection());
            }
        });
    }


    @Override
    public void populateAssessmentData(Assessment assessment) {
        // modes always lists every enum value, while modesUsed lists only the selected ones. Two
        // selected modes give their two toString values with one comma between them and none at
        // the end. An empty selection gives an empty string. The order follows the set returned by
        // getSelection.
        assessment.modes = Arrays.stream(AssessmentModesEnum.values())
                .map(ame-> ame.toString())
                .collect(Collectors.joining(","));

        assessment.modesUsed = assessmentModesOptions.getSelection()
                .stream()
                .map(ame-> ame.toString())
                .collect(Collectors.joining(","));

        // A null id or scenario leaves the assessment's existing value untouched.
        if (sourceAsxId != null) {
            assessment.sourceAsxId = sourceAsxId;
        }

        if (modeScenario != null) {
            assessment.modeScenario = modeScenario.toString();
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Hands the whole selected set to the host, which decides which mode parts to show next.
     */
    protected void asxJumpToTheTargetModes(Set<AssessmentModesEnum> assessmentModes) {
        assessmentPartListener.asxJumpToTheTargetModes(assessmentModes);
    }

    /**
     * isComplete is false only when the radio group reports it is not completed. In the update
     * scenario, a missing LONG_SYMPTOMS selection is not an error: a toast explains that it is
     * compulsory, the mode is added, and the part still counts as complete. Fields are logged only
     * when the part is complete.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = true;

        if (!assessmentModesOptions.completed()) {
            isComplete = false;
        } else if (ModeScenarioEnum.UPDATE.equals(this.modeScenario) && !assessmentModesOptions.getSelection().contains(AssessmentModesEnum.LONG_SYMPTOMS)) {
            Toast.makeText(getContext(), R.string.assessment_mode_long_symptom_compulsory, Toast.LENGTH_LONG).show();
            addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.LONG_SYMPTOMS);
        }
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    // Keeps immediate memory and delayed recall selected or deselected together
    private final Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            // While the flag is false, selecting either mode of the pair adds the other and sets
            // the flag.
            if (!immediateMemOrDelayedRecallSelected) {
                if (assessmentModesOptions.getSelection().contains(AssessmentModesEnum.IMMEDIATE_MEMORY)) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.DELAYED_RECALL)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.DELAYED_RECALL);
                    }
                    immediateMemOrDelayedRecallSelected = true;
                }
                if (assessmentModesOptions.getSelection().contains(AssessmentModesEnum.DELAYED_RECALL)) {
                    if (!assessmentModesOptions.getSelection().contains(AssessmentModesEnum.IMMEDIATE_MEMORY)) {
                        addSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.IMMEDIATE_MEMORY);
                    }
                    immediateMemOrDelayedRecallSelected = true;
                }
            } else {
                // While the flag is true, a selection holding just one of the pair means the user
                // removed the other, so the remaining one is removed too and the flag is cleared.
                // Example: with both selected, unchecking delayed recall leaves immediate memory
                // alone, so this branch removes it. The next check then finds neither mode
                // selected and does nothing.
                if (assessmentModesOptions.getSelection().contains(AssessmentModesEnum.IMMEDIATE_MEMORY) && !assessmentModesOptions.getSelection().contains(AssessmentModesEnum.DELAYED_RECALL)) {
                    removeSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.IMMEDIATE_MEMORY);
                    immediateMemOrDelayedRecallSelected = false;
                }
                if (assessmentModesOptions.getSelection().contains(AssessmentModesEnum.DELAYED_RECALL) && !assessmentModesOptions.getSelection().contains(AssessmentModesEnum.IMMEDIATE_MEMORY)) {
                    removeSelectionForRadioGroupFromEnum(assessmentModesOptions, AssessmentModesEnum.DELAYED_RECALL);
                    immediateMemOrDelayedRecallSelected = false;
                }
            }
        }
    };
}
